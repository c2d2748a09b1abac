/*
 * Shows the final screen after a reset, where the one action label and its click depend on
 * UserCenter's login status. A logged-in user sees "完成" and is routed by a main-view command of
 * type 17. Otherwise the label reads "去登录" and the phone from loginParams is passed to the
 * password login screen. The close icon ends the whole login flow.
 */
package com.module.user.password.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.router.entity.MainViewCommandEntity;
import com.main.app.R;
import com.module.user.LoginJumpHelper;
import com.module.user.UserCenter;
import com.module.user.register.BaseLoginActivity;

/**
 * 设置密码成功后，跳转
 */
public class LoginSetPwdSuccessActivity extends BaseLoginActivity {
    @BindView(R.id.login_setpwd_success_tologin)
    TextView successToLogin;

    /**
     * Used only for the password-login jump; the verifyCode from loginParams is not kept.
     */
    private String phoneNumber;

    @Override
    protected int getContentViewId() {
        return R.layout.login_set_new_pwd_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if(UserCenter.instance().getLoginStatus()){
            successToLogin.setText("完成");
        }else{
            successToLogin.setText("去登录");
        }
    }

    @Override
    protected void loginParams(String phoneNumber, String verifyCode) {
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
            case R.id.login_setpwd_success_close:
                LoginJumpHelper.closeRegisterLognFlow();
                break;
            case R.id.login_setpwd_success_tologin:
                // The status is read again at click time, so the action follows the current
                // status, not the one used for the label.
                if(UserCenter.instance().getLoginStatus()){
                    MainViewCommandEntity cmd = new MainViewCommandEntity();
                    cmd.setType(17);
                    cmd.request().setPage(this).router();
                }else{
                    LoginJumpHelper.toPasswordLogin(this, phoneNumber);
                }
                break;
        }
    }
}
