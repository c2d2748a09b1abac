/*
 * Launches four MxFactory flows, for mail bills, insurance, life insurance and the alipay path,
 * with no verification guard. Each numeric type maps to one path. start passes the data's
 * passthrough value to the matching MxFactory entry. onActivityResult forwards results for request
 * codes 1101 to 1104 back to MxFactory.
 */
package com.galvovo.mcc.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.certification_center.emailbills.MxFactory;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.cc.CertificationNotVerifyCommandEntity;

/**
 * 不需要进行前置条件认证(需要二次跳转)的
 */
public class CertificateNotVerifyCallbackCommand extends Command<CertificationNotVerifyCommandEntity> {

    static {
        // 注册类型和类
        register(CertificateNotVerifyCallbackCommand.class, CertificationNotVerifyCommandEntity.class, new int[]{
                4009, //邮箱
                4007,
                4008,
                4011 });
        // 注册字符路径名和类
        register(CertificateNotVerifyCallbackCommand.class, CertificationNotVerifyCommandEntity.class, new String[]{
                "/certifice/moxie/emailBills", "/certifice/moxie/insurance", "/certifice/moxie/lifeinsurance"
                , "/certifice/moxie/alipay"});
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        // 4011 maps to /certifice/moxie/alipay. It starts the same MxFactory flow as the 1009
        // command but skips that command's verification guard and status check.
        String path = "";
        switch (getType()) {
            case 4009:
                path = "/certifice/moxie/emailBills";
                break;
            case 4007:
                path = "/certifice/moxie/insurance";
                break;
            case 4008:
                path = "/certifice/moxie/lifeinsurance";
                break;
            case 4011:
                path = "/certifice/moxie/alipay";
        }
        return path;
    }

    @Override
    public void start() {
        // An empty or unknown path matches no case, so nothing is launched and no message is
        // shown.
        switch (path()) {
            case "/certifice/moxie/emailBills":// 邮箱账单
                MxFactory.gotoCollectEmailBills(request.getActivity(), request.getData().getMxDataPassthrough());
                break;
            case "/certifice/moxie/insurance":// 保险
                MxFactory.gotoInsurance(request.getActivity(), request.getData().getMxDataPassthrough());
                break;
            case "/certifice/moxie/lifeinsurance":// 人身保单
                MxFactory.gotoLifeInsurance(request.getActivity(), request.getData().getMxDataPassthrough());
                break;
            case "/certifice/moxie/alipay":// 支付宝认证
                MxFactory.gotoAlipay(request.getActivity(), request.getData().getMxDataPassthrough());
                break;
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isRun = false;
        // Codes 1101 to 1104 fall through to one forward; any other code returns false, so the
        // result is reported as not handled here.
        switch (requestCode) {
            case 1101:
            case 1102:
            case 1103:
            case 1104:
                MxFactory.onActivityResult(request.getActivity(), requestCode, resultCode, data);
                isRun = true;
                break;
        }
        return isRun;
    }
}
