/*
 * Launches an activity that is looked up by class name at run time, hands it the request data, and
 * passes its outcome back to the web page. onActivityResult accepts only request code 2001 with
 * RESULT_OK, reads the string extra under FINSH_CODE_KEY and, when the entity has a non-blank
 * callback and the request comes from a web view page, calls that JavaScript function with that
 * code and the passthrough data.
 */
package com.common.router.command.wechat;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.entity.wechat.GotoWeChatCommandEntity;
import com.common.webview.custom.BaiTiaoWebView;
import com.framework.utils.LogUtil;
import com.framework.utils.StringUtil;

import org.json.JSONObject;

/**
 * 调用微信小程序的指令，结果通过 onActivityResult 回调给网页
 */
public class GotoWeChatCommand extends Command<GotoWeChatCommandEntity> {

    private static final int REQUEST_WECHATPAY = 2001;
    private static final String FINSH_CODE_KEY = "wx_pay_finsh_code";

    static {
        register(GotoWeChatCommand.class, GotoWeChatCommandEntity.class, new int[]{26});
        register(GotoWeChatCommand.class, GotoWeChatCommandEntity.class, new String[]{"/app/goto_wechat_mini"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "/app/goto_wechat_mini";
    }

    @Override
    public void start() {
        Class<?> wechatEntryClazz = null;
        try {
            wechatEntryClazz = Class.forName("com.welriza.xyfq.wxapi.WXEntryActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // If the lookup failed, nothing is launched and no result ever comes back.
        if (wechatEntryClazz != null) {
            Intent intent = new Intent(request.getActivity(), wechatEntryClazz);
            intent.putExtra("wx_go_to_wechat_data_key", request.getData());
            request.startActivityForResult(intent, REQUEST_WECHATPAY);

        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean result = false;
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_WECHATPAY) {
            String finshCode = data.getStringExtra(FINSH_CODE_KEY);
            LogUtil.Log("WXPAY", "WXPAY RESULT :" + finshCode);
            String callback = request.getData().getWechatmini().getCallback();
            if (!StringUtil.isBlank(callback) && request.isWebViewPage()) {
                BaiTiaoWebView webView = request.getWebViewPage().getWebView();
                // For callback onPay, code 0 and passthrough x this loads
                // javascript:onPay("0","x"); both arguments go through toJsString first.
                webView.loadUrl("javascript:" + callback + "(" + toJsString(finshCode) + "," + toJsString(request.getData().getWechatmini().getPassthroughData()) + ")");
            }
            result = true;
        }
        return result;
    }

    private static String toJsString(String value) {
        return JSONObject.quote(String.valueOf(value)).replace("%", "\\u0025");
    }
}
