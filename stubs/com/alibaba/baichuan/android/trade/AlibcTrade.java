// Stand-in for the Alibaba Baichuan trade SDK (not served): no Taobao page can be opened, so
// show() answers the trade callback with a failure (nothing bought) on the main thread.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.Map;

public final class AlibcTrade {

    private static final int CODE_UNAVAILABLE = -1;

    private AlibcTrade() {
    }

    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> exParams,
                           final AlibcTradeCallback callback) {
        Log.d("AlibcTrade", "show " + page + " " + showParams + " " + taokeParams + " exParams=" + exParams);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(CODE_UNAVAILABLE, "Baichuan trade is not available");
                }
            }
        });
        return CODE_UNAVAILABLE;
    }
}
