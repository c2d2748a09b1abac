package com.common.repository.share_preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the preference stores: one private SharedPreferences file per store, named by the
 * subclass.
 */
public abstract class SPBase {

    protected final SharedPreferences sp;

    protected SPBase(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected SharedPreferences.Editor edit() {
        return sp.edit();
    }

    /**
     * Removes every value of this store.
     */
    public void clear() {
        edit().clear().apply();
    }
}
