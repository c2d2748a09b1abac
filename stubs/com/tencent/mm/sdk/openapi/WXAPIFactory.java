// Stand-in for the old WeChat SDK (not served): WeChat is never installed, so the API reports
// support level 0, sends nothing, and no intent carries a WeChat response. Pay therefore ends as
// "not installed".
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NotInstalledApi();
    }

    private static final class NotInstalledApi implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            Log.d("WXAPIFactory", "registerApp " + appId + ": WeChat not installed");
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }
    }
}
