/*
 * Saves strings to one private SharedPreferences file, stamping a fixed version tag on every save.
 * Reads return a stored value only while the tag matches, otherwise an empty string.
 */
package com.galvovo.mcc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class CacheManager {

    private static final String cachePrimaryKey = "CacheManager";
    private static final String versionName = "versionName";

    public static void saveAPICache(Context context, String key, String value) {

        SharedPreferences pre = context.getSharedPreferences(cachePrimaryKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();
        edit.putString(key, value);
        // Each save rewrites the shared tag, so it covers every key in the file.
        edit.putString(versionName, "2.1.0");
        edit.apply();
    }

    public static String getAPICache(Context context, String key) {
        String cacheVersionName = getVersionName(context);

        // If nothing was ever saved, the tag reads as "", the check fails and the read returns "".
        if (TextUtils.equals(cacheVersionName, "2.1.0")) {
            SharedPreferences pre = context.getSharedPreferences(cachePrimaryKey, Context.MODE_PRIVATE);
            return pre.getString(key, "");
        } else {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        SharedPreferences pre = context.getSharedPreferences(cachePrimaryKey, Context.MODE_PRIVATE);
        return pre.getString(versionName, "");
    }
}
