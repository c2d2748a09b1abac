/*
 * Opens a payment screen and reports its result code to a JavaScript function in the hosting web
 * view. The request code 8001 pairs the two halves: start passes it to startActivityForResult, and
 * onActivityResult only acts when that same code returns with RESULT_OK. The callback name and the
 * passthrough data both come from the request's entity. escapeJs makes each value safe inside a
 * single-quoted JavaScript string literal.
 */
package com.galvovo.mcc.common.router.command.pay;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.pay.WxPayCommandEntity;
import com.galvovo.mcc.common.webview.custom.BaiTiaoWebView;
import com.galvovo.utils.LogUtil;
import com.galvovo.utils.StringUtil;
import com.welriza.xyfq.wxapi.WXPayEntryActivity;

public class WxPayCallbackCommand extends Command<WxPayCommandEntity> {

    static {
        // The command is registered under a numeric type and, below, under a path; typeConvertPath
        // returns that same path.
        register(WxPayCallbackCommand.class, WxPayCommandEntity.class, new int[]{
            6001
        });

        register(WxPayCallbackCommand.class, WxPayCommandEntity.class, new String[]{
            "/pay/wxpay"
        });
    }

    @Override
    public void start() {
        Intent intent = new Intent(request.getActivity(), WXPayEntryActivity.class);
        intent.putExtra("wx_pay_data_key", request.getData());
        request.startActivityForResult(intent, 8001);
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/pay/wxpay";
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result is not handled here and yields false.
        if (resultCode == Activity.RESULT_OK && requestCode == 8001) {
            String code = data.getStringExtra("wx_pay_finsh_code");
            LogUtil.Log("WXPAY", "WXPAY CODE :" + code);
            String fun = request.getData().getCallback();
            // With no callback name, or no web view page to run it in, the code has nowhere to go,
            // so false is returned.
            if (!StringUtil.isBlank(fun) && request.isWebViewPage()) {
                BaiTiaoWebView baiTiaoWebView = request.getWebViewPage().getWebView();
                baiTiaoWebView.loadUrl("javascript:" + fun + "('" + escapeJs(code) + "','" + escapeJs(request.getData().getPassthroughData()) + "')");
                return true;
            }
        }
        return false;
    }

    private static String escapeJs(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }
}
