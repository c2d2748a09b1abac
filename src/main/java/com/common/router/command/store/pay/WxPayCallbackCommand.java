/*
 * Hands a routed WX pay request to a payment entry activity found by class name and relays its
 * finish code to the caller. start() launches that activity with the request entity under request
 * code 8001. onActivityResult picks up the matching result and passes the code plus passthrough
 * data to a JavaScript callback in the web view. Only when no JS callback is sent does it go to
 * the Weex callback instead.
 */
package com.common.router.command.store.pay;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.entity.store.pay.WxPayCommandEntity;
import com.common.webview.custom.BaiTiaoWebView;
import com.framework.utils.LogUtil;
import com.framework.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信支付公共回调
 */

public class WxPayCallbackCommand extends Command<WxPayCommandEntity> {

    static {
        register(WxPayCallbackCommand.class, WxPayCommandEntity.class, new int[]{16001});
        register(WxPayCallbackCommand.class, WxPayCommandEntity.class, new String[]{"/pay/wxpay"});
    }

    @Override
    public void start() {

        Class<?> mWXEntryActivityClass = null;
        try {
            // The entry activity is looked up at runtime; if the class is absent, the stack trace
            // is printed and nothing is launched, so neither callback is ever called.
            mWXEntryActivityClass = Class.forName("com.welriza.xyfq.wxapi.WXPayEntryActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        if (mWXEntryActivityClass != null) {
            Intent intent = new Intent(request.getActivity(), mWXEntryActivityClass);
            intent.putExtra("wx_pay_data_key", request.getData());
            // 8001 must match the case in onActivityResult, otherwise the result is not relayed.
            request.startActivityForResult(intent, 8001);
        }
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/pay/wxpay";
    }

    /**
     * Same escaping as the Alipay command: turns a value into text fit for a single-quoted
     * JavaScript string, with null becoming "null".
     */
    private static String escapeJsString(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\x3c"); break;
                case '%': sb.append("\\x25"); break;
                case '\u2028': sb.append("\\").append("u2028"); break;
                case '\u2029': sb.append("\\").append("u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        // Canceled results and other request codes skip the switch and return false, so no
        // callback hears about them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8001: {
                    String code = data.getStringExtra("wx_pay_finsh_code");
                    LogUtil.Log("WXPAY", "WXPAY CODE :" + code);

                    String callback = request.getData().getCallback();
                    if (!StringUtil.isBlank(callback) && request.isWebViewPage()) {
                        BaiTiaoWebView webView = request.getWebViewPage().getWebView();
                        // Example: code 0 and passthrough x load javascript:cb('0','x'); returning
                        // true here means the Weex callback below is skipped.
                        webView.loadUrl("javascript:" + callback + "('" + escapeJsString(code) + "','" + escapeJsString(request.getData().getPassthroughData()) + "')");
                        return true;
                    }

                    // Reached only when no JS callback was sent; Weex receives the finish code
                    // under errCode next to the passthrough data.
                    if (request.getWeexCallback() != null) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("errCode", code);
                        params.put("passthroughData", request.getData().getPassthroughData());

                        request.getWeexCallback().invoke(params);
                        return true;
                    }
                    break;
                }
                default:
                    break;
            }
        }

        return false;
    }
}
