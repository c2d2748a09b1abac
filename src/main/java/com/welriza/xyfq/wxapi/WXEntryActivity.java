package com.welriza.xyfq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.router.entity.wechat.GotoWeChatCommandEntity;
import com.framework.utils.LogUtil;
import com.framework.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback activity: opens the mini program named by GotoWeChatCommand's entity and
 * answers RESULT_OK with WeChat's errCode (as a string) under wx_pay_finsh_code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXEntryActivity";
    private IWXAPI api;

    public static final String WX_GO_TO_WECHAT_DATA_KEY = "wx_go_to_wechat_data_key";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

        if (savedInstanceState == null) {
            gotoWeChat();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    public void gotoWeChat() {
        GotoWeChatCommandEntity commandEntity = (GotoWeChatCommandEntity) getIntent().getSerializableExtra(WX_GO_TO_WECHAT_DATA_KEY);
        if (commandEntity != null) {
            if (api.getWXAppSupportAPI() >= Build.LAUNCH_MINIPROGRAM_SUPPORTED_SDK_INT) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = commandEntity.getWechatmini().getUserName();
                req.path = commandEntity.getWechatmini().getPath();
                api.sendReq(req);
            } else {
                ToastUtil.show(getApplicationContext(), "您未安装最新版本微信，不支持打开微信小程序，请安装或升级微信版本");
                finishWith(BaseResp.ErrCode.ERR_UNSUPPORT);
            }
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.Log(TAG, "onLaunchMiniProgram, errCode = " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            finishWith(resp.errCode);
        }
    }

    private void finishWith(int errCode) {
        setResult(RESULT_OK, new Intent().putExtra(WXPayEntryActivity.WX_PAY_FINSH_CODE, "" + errCode));
        finish();
    }
}
