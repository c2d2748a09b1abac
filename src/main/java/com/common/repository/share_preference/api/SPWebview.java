/*
 * Caches a JavaScript string and a companion key_b value in a preferences file named "webview".
 * Each getter returns "" when nothing is saved.
 */
package com.common.repository.share_preference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.repository.share_preference.SPBase;

/**
 * Description:webview 相关数据获取保存用
 */

public class SPWebview extends SPBase {
    private static final String NAME = "webview";

    private static final String KEY_JS = "js";
    private static final String KEY_KEY_B = "key_b";

    public SPWebview(Context context) {
        super(context, NAME);
    }

    public String getJs() {
        return sp.getString(KEY_JS, "");
    }

    public String getKeyB() {
        return sp.getString(KEY_KEY_B, "");
    }

    /**
     * Both keys go through one editor and one apply(), so the pair is stored together; neither can
     * be set on its own.
     */
    public void setJSAndKeyB(String js, String keyB) {
        SharedPreferences.Editor editor = edit();

        editor.putString(KEY_JS, js);
        editor.putString(KEY_KEY_B, keyB);

        editor.apply();
    }
}
