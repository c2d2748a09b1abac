/*
 * Serves three actions behind one personal verification guard in start: the ZM authorisation
 * (1008), the pay password screen (2106) and work information (1002). The ZM branch is
 * asynchronous. It asks the server for an authorisation URL and opens it in a web view only when
 * the success callback delivers data. The other two branches open native screens at once, and the
 * pay password branch chooses between update and first-time setup.
 */
package com.galvovo.mcc.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.certification_center.work_info.LendWorkDetailsActivity;
import com.galvovo.mcc.common.router.command.BaseCCCommand;
import com.galvovo.mcc.common.router.entity.base.BaseCertificationCenterCommandEntity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.cc.zm.ZMVerifyUrlResponseBean;
import com.galvovo.mcc.repository.http.param.cc.personal.ZhimaRequestBean;
import com.galvovo.mcc.ucenter.password.pay.SetPayPwdActivity;
import com.galvovo.mcc.ucenter.password.pay.UpdatePayPwdActivity;

public class CertificateCommand extends BaseCCCommand<BaseCertificationCenterCommandEntity> {

    static {
        // 注册类型和类
        register(CertificateCommand.class, BaseCertificationCenterCommandEntity.class, new int[]{
                1008,
                2106,
                1002});
        // 注册字符路径名和类
        register(CertificateCommand.class, BaseCertificationCenterCommandEntity.class, new String[]{
                "/certifice/zmxy/verify", "/user/password/pay/auto"
                , "/certifice/work/verify"});
    }


    @NonNull
    @Override
    protected String typeConvertPath() {
        String path = "";
        // Types outside the three registered ones give an empty path, which matches no case in
        // start.
        switch (getType()) {
            case 1008:
                path = "/certifice/zmxy/verify";
                break;
            case 2106:
                path = "/user/password/pay/auto";
                break;
            case 1002:
                path = "/certifice/work/verify";
        }
        return path;
    }

    @Override
    public void start() {
        if (isShowVerifiedTip()) {
            switch (path()) {
                case "/certifice/zmxy/verify":// 芝麻信用
                    gotoZMXY();
                    break;
                case "/user/password/pay/auto":// 支付密码
                    gotoUpdatePayPass();
                    break;
                case "/certifice/work/verify":// 工作信息认证
                    gotoWorkInfo();
                    break;
            }
        }
    }

    /**
     * Compared against the error code in onFailed; both outcomes of that check show the server's
     * error message.
     */
    public static final int ERROR_CODE_NEED_REAL_NAME_CERTIFICATION = -1;

    private void gotoZMXY() {
        // A new, empty ZhimaRequestBean is sent, and the request's page is passed along with it.
        HttpApi.cc().getZMVerifyUrl(request.getPage(), new ZhimaRequestBean(), new HttpCallback<ZMVerifyUrlResponseBean>() {
            @Override
            public void onSuccess(int code, String message, ZMVerifyUrlResponseBean data) {
                // A success callback with null data shows a failure toast instead of opening a
                // page.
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

    private void gotoUpdatePayPass() {
        // Status 1 opens the update screen; 0 or any other value opens the first-time setup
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
        // No work status check runs here, only the personal verification in start.
        Intent intent = new Intent(request.getActivity(), LendWorkDetailsActivity.class);
        request.startActivity(intent);
    }

}
