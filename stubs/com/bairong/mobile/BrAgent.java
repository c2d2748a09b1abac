// Stand-in for the BaiRong anti-fraud SDK (not served): no device data is collected. brInit keeps
// the api code and answers on the main thread with an empty result; onFraud answers, on the main
// thread, {"code":true,"response":[{"af_swift_number","event"}]} for the event, the swift number
// made of the api code, the event and a running count ("apicode_event_n").
package com.bairong.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bairong.mobile.utils.CallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BrAgent {

    private static String apiCode = "";
    private static int swiftCount;

    private BrAgent() {
    }

    public static void brInit(Context context, String cid, final CallBack callBack) {
        Log.d("BrAgent", "brInit cid=" + cid);
        apiCode = cid;
        answer(new JSONObject(), callBack);
    }

    public static void onFraud(Context context, String event, CallBack callBack) {
        JSONObject result = new JSONObject();
        try {
            JSONObject check = new JSONObject().put("af_swift_number", apiCode + "_" + event + "_" + (++swiftCount)).put("event", event);
            result.put("code", true).put("response", new JSONArray().put(check));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(result, callBack);
    }

    private static void answer(final JSONObject result, final CallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.message(result, "");
                }
            }
        });
    }
}
