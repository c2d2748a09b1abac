/*
 * Serves three entries behind the personal-verification guard. The ZMXY verify path fetches a URL
 * from the server and opens it in a web view, the automatic pay-password path picks between the
 * update and set screens, and the work verify path opens the work details screen. Only the ZMXY
 * branch is asynchronous; the other two start an activity at once. Types 1008, 2106 and 1002 map
 * one-to-one onto the three registered paths.
 */
package com.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.cc.zm.ZMVerifyUrlResponseBean;
import com.common.repository.http.param.cc.personal.ZhimaRequestBean;
import com.common.router.command.BaseCCCommand;
import com.common.router.entity.base.BaseCertificationCenterCommandEntity;
import com.framework.http.bean.HttpError;
import com.module.cc.work_info.LendWorkDetailsActivity;
import com.module.user.password.pay.SetPayPwdActivity;
import com.module.user.password.pay.UpdatePayPwdActivity;

public class CertificateCommand extends BaseCCCommand<BaseCertificationCenterCommandEntity> {
    static {
        register(CertificateCommand.class, BaseCertificationCenterCommandEntity.class, 1008, 2106, 1002);
        register(CertificateCommand.class, BaseCertificationCenterCommandEntity.class, "/certifice/zmxy/verify", "/user/password/pay/auto", "/certifice/work/verify");
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        String path;

        switch (getType()) {
            case 1008:
                path = "/certifice/zmxy/verify";
                break;
            case 2106:
                path = "/user/password/pay/auto";
                break;
            case 1002:
                path = "/certifice/work/verify";
                break;
            default:
                path = "";
        }

        return path;
    }

    @Override
    public void start() {
        // A failed guard returns before path() is read, so no request is sent and no screen is
        // started.
        if (!isShowVerifiedTip()) return;

        switch (path()) {
            case "/certifice/zmxy/verify":
                gotoZMXY();
                break;
            case "/user/password/pay/auto":
                gotoUpdatePayPass();
                break;
            case "/certifice/work/verify":
                gotoWorkInfo();
                break;
            default:
                break;
        }
    }

    private void gotoZMXY() {
        // The request bean is created empty, so the call carries nothing from the entity; the
        // outcome arrives later in the callback.
        HttpApi.cc().getZMVerifyUrl(request.getPage(), new ZhimaRequestBean(), new HttpCallback<ZMVerifyUrlResponseBean>() {
            @Override
            public void onSuccess(int code, String message, ZMVerifyUrlResponseBean data) {
                // A successful call with a null body is treated as a failure and shows a toast
                // instead of opening a page.
                if (data != null) {
                    gotoWebView(data.getUrl());
                } else {
                    request.showToast("芝麻信用授权信息获取失败");
                }
            }

            @Override
            public void onFailed(HttpError error) {
                if (error.getErrCode() == ERROR_CODE_NEED_REAL_NAME_CERTIFICATION) {
                    request.showToast(error.getErrMessage());
                } else {
                    request.showToast(error.getErrMessage());
                }
            }
        });
    }

    public static final int ERROR_CODE_NEED_REAL_NAME_CERTIFICATION = -1;

    private void gotoUpdatePayPass() {
        // Status 1 opens the update screen; any other value, including 0, opens the set-password
        // screen.
        if (request.getData().getVerify_info().getReal_pay_pwd_status() == 1) {
            Intent intent = new Intent(request.getActivity(), UpdatePayPwdActivity.class);
            request.startActivity(intent);
        } else {
            Intent intent = new Intent(request.getActivity(), SetPayPwdActivity.class);
            request.startActivity(intent);
        }
    }

    private void gotoWorkInfo() {
        Intent intent = new Intent(request.getActivity(), LendWorkDetailsActivity.class);
        request.startActivity(intent);
    }
}
