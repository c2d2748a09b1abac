// Stand-in for the Alibaba Baichuan trade SDK (not served): init succeeds locally and is logged;
// nothing talks to Taobao.
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public final class AlibcTradeSDK {

    private AlibcTradeSDK() {
    }

    /** The callback is answered later on the main thread, as an asynchronous init would be. */
    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        Log.d("AlibcTradeSDK", "asyncInit");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
