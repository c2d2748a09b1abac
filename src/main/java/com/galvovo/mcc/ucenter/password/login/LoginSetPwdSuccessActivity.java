/*
 * Closing screen of login-password recovery. It keeps the phone number received through
 * loginParams, then either closes the whole register-login flow or goes to password login with
 * that number.
 */
package com.galvovo.mcc.ucenter.password.login;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.mcc.ucenter.LoginJumpHelper;
import com.galvovo.mcc.ucenter.register.BaseLoginActivity;

/**
 * 设置新的登录密码成功
 */
public class LoginSetPwdSuccessActivity extends BaseLoginActivity {
    private String phoneNumber;

    @Override
    protected int getContentViewId() {
        return R.layout.login_set_new_pwd_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loginParams(String phoneNumber, String verifyCode) {
        // Only the phone is kept; the verification code is ignored on this screen.
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.login_setpwd_success_close, R.id.login_setpwd_success_tologin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_setpwd_success_close://关闭
                LoginJumpHelper.closeRegisterLognFlow();
                break;
            case R.id.login_setpwd_success_tologin://直接去登录
                // Passes the stored number on to password login; it is null if loginParams never
                // ran.
                LoginJumpHelper.toPasswordLogin(LoginSetPwdSuccessActivity.this,phoneNumber);
                break;
            default:
                break;
        }
    }
}
