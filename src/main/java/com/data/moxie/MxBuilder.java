package com.data.moxie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.data.moxie.type.MxType;
import com.moxie.client.model.MxParam;

/**
 * Builds the Intent that opens the Moxie SDK for one kind of collection. setMxType must be called
 * before build. The passthrough data goes to Moxie as the user id, which Moxie returns with its
 * result to the server. The caller starts the Intent for a result; the SDK answers with a "result"
 * JSON extra.
 */
public class MxBuilder {

    /**
     * The SDK's entry screen.
     */
    private static final String MOXIE_ACTIVITY = "com.moxie.client.MainActivity";

    private final Activity activity;
    private final String passthrough;
    private MxType mxType;

    public MxBuilder(Activity activity, String passthrough) {
        this.activity = activity;
        this.passthrough = passthrough;
    }

    public MxBuilder setMxType(MxType mxType) {
        this.mxType = mxType;
        return this;
    }

    public Intent build() {
        if (mxType == null) {
            throw new IllegalStateException("setMxType must be called before build");
        }
        MxParam param = new MxParam();
        param.setFunction(mxType.getFunction());
        param.setUserId(passthrough);
        param.setApiKey(MxConfig.getApiKey());
        param.setThemeColor(MxConfig.THEME_COLOR);
        param.setQuitOnFail("NO");
        param.setQuitLoginDone("NO");
        mxType.config(param);

        Bundle bundle = new Bundle();
        bundle.putSerializable("param", param);
        Intent intent = new Intent();
        intent.setClassName(activity, MOXIE_ACTIVITY);
        intent.putExtras(bundle);
        return intent;
    }
}
