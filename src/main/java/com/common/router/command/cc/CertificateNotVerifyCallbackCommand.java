/*
 * Starts one of four MxFactory data-collection flows (email bills, insurance, life insurance,
 * alipay) for types 4009, 4007, 4008 and 4011 or their paths. Each flow gets the entity's
 * passthrough data. It extends Command directly, so none of the verification guards run first.
 * Results from these flows come back through onActivityResult, which hands them on to MxFactory.
 */
package com.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.entity.cc.CertificationNotVerifyCommandEntity;
import com.module.cc.emailbills.MxFactory;

/**
 * 未验证的可不过滤未验证项行为
 */
public class CertificateNotVerifyCallbackCommand extends Command<CertificationNotVerifyCommandEntity> {
    static {
        register(CertificateNotVerifyCallbackCommand.class, CertificationNotVerifyCommandEntity.class, 4009, 4007, 4008, 4011);
        register(CertificateNotVerifyCallbackCommand.class, CertificationNotVerifyCommandEntity.class, "/certifice/moxie/emailBills", "/certifice/moxie/insurance", "/certifice/moxie/lifeinsurance", "/certifice/moxie/alipay");
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        String path;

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
                break;
            default:
                path = "";
        }

        return path;
    }

    @Override
    public void start() {
        // Each case calls a different MxFactory entry with the same activity and passthrough data;
        // an empty path from an unregistered type starts nothing.
        switch (path()) {
            case "/certifice/moxie/emailBills":
                MxFactory.gotoCollectEmailBills(request.getActivity(), request.getData().getMxDataPassthrough());
                break;
            case "/certifice/moxie/insurance":
                MxFactory.gotoInsurance(request.getActivity(), request.getData().getMxDataPassthrough());
                break;
            case "/certifice/moxie/lifeinsurance":
                MxFactory.gotoLifeInsurance(request.getActivity(), request.getData().getMxDataPassthrough());
                break;
            case "/certifice/moxie/alipay":
                MxFactory.gotoAlipay(request.getActivity(), request.getData().getMxDataPassthrough());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // request codes of the Moxie flows
        switch (requestCode) {
            // Results for the four Moxie flows started here (1100, 1101, 1103, 1104) are consumed;
            // any other code returns false.
            case 1100:
            case 1101:
            case 1103:
            case 1104:
                // The raw request code, result code and intent are passed on unchanged, so
                // MxFactory handles each code itself; this method only chooses which codes reach
                // it.
                MxFactory.onActivityResult(request.getActivity(), requestCode, resultCode, data);
                return true;
            default:
                return false;
        }
    }
}
