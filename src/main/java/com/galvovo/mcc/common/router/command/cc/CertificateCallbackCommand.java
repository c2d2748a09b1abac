/*
 * Handles type 1009 or path /certifice/moxie/alipay/verify, which first needs personal
 * verification and then branches on real_alipay_status. Unverified, pending and failed states
 * start the flow through MxFactory with the data's passthrough value. The verified state opens the
 * success page, and any other value is only logged. Results of that flow come back through
 * onActivityResult and are forwarded to MxFactory.
 */
package com.galvovo.mcc.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.certification_center.emailbills.MxFactory;
import com.galvovo.mcc.common.router.command.BaseCCCommand;
import com.galvovo.mcc.common.router.entity.cc.MoxieCommandEntity;
import com.socks.library.KLog;

/**
 * 关联支付宝，和认证完回调(需要二次跳转的)
 */
public class CertificateCallbackCommand extends BaseCCCommand<MoxieCommandEntity> {

    static {
        // 注册类型和类
        register(CertificateCallbackCommand.class, MoxieCommandEntity.class, new int[]{
                1009 });
        // 注册字符路径名和类
        register(CertificateCallbackCommand.class, MoxieCommandEntity.class, new String[]{
                "/certifice/moxie/alipay/verify"});
    }


    @NonNull
    @Override
    protected String typeConvertPath() {
        String path = "";
        switch (getType()) {
            case 1009:
                path = "/certifice/moxie/alipay/verify";
                break;
        }
        return path;
    }

    @Override
    public void start() {
        if (isShowVerifiedTip()) {
            switch (path()) {
                case "/certifice/moxie/alipay/verify":
                    gotoAlipay();
                    break;
            }
        }
    }

    private void gotoAlipay() {
        // Status 1, pending, still restarts the flow here, unlike the fund command, which shows a
        // waiting tip for its pending state.
        switch (request.getData().getVerify_info().getReal_alipay_status()) {
            case 0://未认证
            case 1://待认证
            case 2://认证失败
                MxFactory.gotoAlipay(request.getActivity(), request.getData().getMxDataPassthrough());
                break;
            case 3://已认证
                gotoCertificationSuccess("支付宝认证", "您的支付宝已认证成功");
                break;
            default:
                KLog.w("error icdk redit item status:" + request.getData().getVerify_info().getReal_alipay_status());
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isRun;
        // Only request code 1101 is forwarded; any other code returns false, marking the result as
        // not handled here.
        switch (requestCode) {
            case 1101:
                MxFactory.onActivityResult(request.getActivity(), requestCode, resultCode, data);
                isRun = true;
                break;
            default:
                isRun = false;
        }
        return isRun;
    }
}
