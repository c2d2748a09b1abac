/*
 * Starts the MxFactory.gotoAlipay flow for users who have passed personal verification, and passes
 * its activity result back to MxFactory. The alipay status picks the branch: 0, 1 and 2 start the
 * flow with the entity's passthrough data, 3 opens the success screen, and any other value is only
 * logged as a warning.
 */
package com.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.command.BaseCCCommand;
import com.common.router.entity.cc.MoxieCommandEntity;
import com.module.cc.emailbills.MxFactory;
import com.socks.library.KLog;

public class CertificateCallbackCommand extends BaseCCCommand<MoxieCommandEntity> {
    static {
        register(CertificateCallbackCommand.class, MoxieCommandEntity.class, 1009);
        register(CertificateCallbackCommand.class, MoxieCommandEntity.class, "/certifice/moxie/alipay/verify");
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        String path;

        switch (getType()) {
            case 1009:
                path = "/certifice/moxie/alipay/verify";
                break;
            default:
                path = "";
        }

        return path;
    }

    @Override
    public void start() {
        if (!isShowVerifiedTip()) return;

        switch (path()) {
            case "/certifice/moxie/alipay/verify":
                gotoAlipay();
                break;
            default:
                break;
        }
    }

    private void gotoAlipay() {
        switch (request.getData().getVerify_info().getReal_alipay_status()) {
            // Statuses 0 through 2 all start the flow, so a user at status 1 or 2 can run it again
            // rather than being blocked.
            case 0:
            case 1:
            case 2:
                MxFactory.gotoAlipay(request.getActivity(), request.getData().getMxDataPassthrough());
                break;
            case 3:
                gotoCertificationSuccess("支付宝认证", "您的支付宝已认证成功");
                break;
            default:
                KLog.w("error icdk redit item status:" + request.getData().getVerify_info().getReal_alipay_status());
                break;
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1101:
                MxFactory.onActivityResult(request.getActivity(), requestCode, resultCode, data);
                return true;
            default:
                return false;
        }
    }
}
