// Stand-in for the BaiRong anti-fraud SDK (not served): init is logged and answered on the main
// thread with an empty result; no device data is collected.
package com.bairong.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bairong.mobile.utils.CallBack;

import org.json.JSONObject;

public final class BrAgent {

    private BrAgent() {
    }

    public static void brInit(Context context, String cid, final CallBack callBack) {
        Log.d("BrAgent", "brInit cid=" + cid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.message(new JSONObject(), "");
                }
            }
        });
    }
}
