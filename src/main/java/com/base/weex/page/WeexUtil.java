package com.base.weex.page;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.framework.page.Page;
import com.socks.library.KLog;
import com.taobao.weex.WXSDKInstance;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared handling of the Weex page activity and fragment.
 */
public class WeexUtil {

    /**
     * Broadcast action that Weex modules listen to for permission answers.
     */
    public static final String ACTION_REQUEST_PERMISSION = "requestPermission";

    private WeexUtil() {
    }

    /**
     * Render options: the bundle URL, which Weex pages read as their base for relative paths.
     */
    public static Map<String, Object> renderOptions(String url) {
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        return options;
    }

    public static void handleOnRequestPermissionsResult(Page page, int requestCode, String[] permissions, int[] grantResults) {
        Intent intent = new Intent(ACTION_REQUEST_PERMISSION);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("permissions", permissions);
        intent.putExtra("grantResults", grantResults);
        LocalBroadcastManager.getInstance(page.context()).sendBroadcast(intent);
    }

    public static void handleOnException(Page page, WXSDKInstance instance, String errCode, String msg) {
        KLog.e("weex render error, code:" + errCode + ", msg:" + msg);
        page.showToast("页面加载失败");
    }
}
