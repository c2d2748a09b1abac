package com.data.moxie.type;

import com.moxie.client.model.MxParam;

/**
 * One kind of Moxie data collection: it names the SDK function and sets its own options.
 */
public abstract class MxType {

    /**
     * The Moxie task (function) name.
     */
    public abstract String getFunction();

    /**
     * Options of this kind beyond the function; none by default.
     */
    public void config(MxParam param) {
    }
}
