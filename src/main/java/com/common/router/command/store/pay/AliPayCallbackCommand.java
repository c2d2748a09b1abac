/*
 * Starts an Alipay SDK payment for a routed request and reports the result back to the page that
 * asked for it. start() asks for phone-state and storage permissions, then runs the blocking payV2
 * call on a new thread. That thread posts the result map to mHandler, which runs handleMessage on
 * the thread that created the command. There the passthrough data is added and the map goes to a
 * JavaScript callback in a web view page and to a Weex callback.
 */
package com.common.router.command.store.pay;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.common.router.Command;
import com.common.router.entity.store.pay.AliPayCommandEntity;
import com.common.webview.custom.BaiTiaoWebView;
import com.framework.utils.ConvertUtil;
import com.framework.utils.LogUtil;
import com.framework.utils.StringUtil;

import java.util.Map;

/**
 * 支付宝SDK公共回调接口
 */
public class AliPayCallbackCommand extends Command<AliPayCommandEntity> {

    private static final String TAG = "ali_pay_command";
    private static final int PERMISSIONS_REQUEST_CODE = 1002;

    static {
        register(AliPayCallbackCommand.class, AliPayCommandEntity.class, new int[]{6003});
        register(AliPayCallbackCommand.class, AliPayCommandEntity.class, new String[]{"/pay/alipay"});
    }

    @Override
    public void start() {
        // The permission request is asynchronous: the pay thread below starts at once and does not
        // wait for the user's answer.
        requestPermission();

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(request.getPage().activity());
                // payV2 blocks until the user finishes or leaves the payment, which is why it runs
                // off the calling thread; true asks the SDK to show its own loading view.
                Map<String, String> result = alipay.payV2(request.getData().getOrderInfo(), true);
                Log.i(TAG, result.toString());

                // The result is handed over as msg.obj under SDK_PAY_FLAG so the callback work
                // runs on the handler's thread, not on this worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressWarnings("unchecked")
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The SDK returns Map<String, String>; it is read as Map<String, Object> so a
                    // passthrough value of any type can be added, hence the unchecked warning
                    // suppression.
                    Map<String, Object> payResult = (Map<String, Object>) msg.obj;
                    payResult.put("passthroughData", request.getData().getPassthroughData());

                    String callback = request.getData().getCallback();
                    // The JS callback needs a function name and a web view page; the Weex check
                    // below is independent, so both can fire for one payment.
                    if (!StringUtil.isBlank(callback) && request.isWebViewPage()) {
                        BaiTiaoWebView webView = request.getWebViewPage().getWebView();
                        // Example: callback onPay and a result serialized as {"a":"1"} load
                        // javascript:onPay('{\"a\":\"1\"}'), so the page gets the JSON as one
                        // string argument.
                        webView.loadUrl("javascript:" + callback + "('" + escapeJsString(ConvertUtil.toJsonString(payResult)) + "')");
                    }

                    if (request.getWeexCallback() != null) {
                        request.getWeexCallback().invoke(payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/pay/alipay";
    }

    /**
     * Escapes a value for a single-quoted JavaScript string literal inside a javascript: URL; null
     * becomes the text "null" through String.valueOf. Example: it's "ok" becomes it\'s \"ok\".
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
                case '\u2028': sb.append("\\x2028".substring(0, 0)).append("\\").append("u2028"); break;
                // U+2028 and U+2029 end a line inside older JavaScript string literals, so they
                // are written as backslash-u escapes.
                case '\u2029': sb.append("\\").append("u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 请求读取电话状态等权限
     */
    private void requestPermission() {
        // The prompt is skipped only when both permissions are already granted; if either is
        // missing, both are requested together under PERMISSIONS_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(request.getPage().activity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(request.getPage().activity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            LogUtil.Log(TAG, "支付宝 SDK 已有所需的权限");
        } else {
            ActivityCompat.requestPermissions(request.getPage().activity(), new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE: {
                // An empty grant array means the permission dialog was interrupted, so it is
                // treated like a denial.
                if (grantResults.length == 0) {
                    request.showToast("无法获取支付宝 SDK 所需的权限, 请到系统设置开启");
                    return true;
                }

                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        request.showToast("无法获取支付宝 SDK 所需的权限, 请到系统设置开启");
                        return true;
                    }
                }

                // Only when every permission was granted does control reach this log and fall
                // through to the superclass, as other request codes do.
                LogUtil.Log(TAG, "支付宝 SDK 所需的权限已经正常获取");
                break;
            }
        }

        return super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
