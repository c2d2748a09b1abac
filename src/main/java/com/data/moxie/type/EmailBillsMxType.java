package com.data.moxie.type;

import com.moxie.client.model.MxParam;

/**
 * Credit-card bills from the user's mailbox.
 */
public class EmailBillsMxType extends MxType {

    @Override
    public String getFunction() {
        return "email";
    }

    @Override
    public void config(MxParam param) {
        // Mailbox import runs through the SDK channel.
        param.setSubType("sdk");
    }
}
