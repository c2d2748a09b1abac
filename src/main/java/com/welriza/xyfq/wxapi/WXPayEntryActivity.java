/*
 * Bridges the app and the WeChat SDK for payment: an intent carrying a serialized pay command
 * becomes a pay request sent to WeChat, and WeChat's answer returns through onResp, which passes
 * the error code back as an extra and closes the activity. The SDK handle created in onCreate is
 * shared by onNewIntent, gotoPay and the callbacks, so onCreate must run first.
 */
package com.welriza.xyfq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.common.router.entity.store.pay.WxPayCommandEntity;
import com.framework.utils.LogUtil;
import com.framework.utils.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements
        IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private IWXAPI api;

    public static final String WX_PAY_DATA_KEY = "wx_pay_data_key";

    public static final String WX_PAY_FINSH_CODE = "wx_pay_finsh_code";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Routes the intent to onReq or onResp when it is a WeChat callback.
        api.handleIntent(getIntent(), this);

        // A recreated activity has non-null state, so skipping here keeps the pay request from
        // being sent twice, for example after rotation.
        if (savedInstanceState == null) {
            gotoPay();
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replacing the intent first makes gotoPay read this intent rather than the one that
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);

        gotoPay();
    }

    public void gotoPay(){
        Intent intent = getIntent();
        WxPayCommandEntity commandEntity = (WxPayCommandEntity) intent.getSerializableExtra(WX_PAY_DATA_KEY);
        // With no command, as when the intent only carries WeChat's result, nothing is sent and
        // the activity stays open for onResp.
        if (commandEntity != null) {
            // minimum WeChat API level that supports payment
            boolean canpay = (api.getWXAppSupportAPI() >= 570425345);

            if (canpay) {
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = commandEntity.getPartnerid();
                req.prepayId = commandEntity.getPrepayid();
                req.packageValue = commandEntity.getPackagestr();
                req.nonceStr = commandEntity.getNoncestr();
                req.timeStamp = commandEntity.getTimestamp();
                req.sign = commandEntity.getSign();
                // The outcome arrives later through onResp.
                api.sendReq(req);
            } else {
                ToastUtil.show(getApplicationContext(), "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
                // No setResult here, so the caller gets RESULT_CANCELED and no finish code.
                finish();
            }
        }
    }

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.Log(TAG, "onPayFinish, errCode = " + resp.errCode);

        // 5: pay command response
        if (resp.getType() == 5) {
            // RESULT_OK whatever errCode is, so callers must read WX_PAY_FINSH_CODE, which
            // holds errCode as a string; errCode 0 becomes "0".
            int resultCode = RESULT_OK;
            Intent intent = new Intent()
                    .putExtra(WX_PAY_FINSH_CODE, "" + resp.errCode);
            setResult(resultCode, intent);
            finish();
        }
    }
}
