package com.data.bairong;

import android.content.Context;
import android.util.Log;

import com.bairong.mobile.BrAgent;
import com.bairong.mobile.utils.CallBack;

import org.json.JSONObject;

/**
 * Device-risk (BaiRong) collection for an event type: 0 register, 1 login, 2 lend. The agent is
 * set to the account's api code, collects for the event and answers with its JSON result (null when it failed,
 * with a message).
 */
public class BaiRongWrapper {

    private static final String TAG = "BaiRongWrapper";

    private static final String[] EVENTS = {"register", "login", "lend"};

    public interface Callback {
        void onFraudMessage(JSONObject result);
    }

    public static void sendInfoToBr(Context context, int type, String apiCode, final Callback callback) {
        String event = type >= 0 && type < EVENTS.length ? EVENTS[type] : String.valueOf(type);
        Log.d(TAG, "collect event=" + event + " apicode=" + apiCode);
        BrAgent.brInit(context.getApplicationContext(), apiCode, null);
        BrAgent.onFraud(context.getApplicationContext(), event, new CallBack() {
            @Override
            public void message(JSONObject json, String message) {
                if (json == null) {
                    Log.w(TAG, "no result: " + message);
                }
                if (callback != null) {
                    callback.onFraudMessage(json);
                }
            }
        });
    }
}
