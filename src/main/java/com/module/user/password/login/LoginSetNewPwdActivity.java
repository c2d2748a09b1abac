/*
 * Runs the second step of password recovery. It keeps the phone and code handed over through
 * loginParams, lets the user type a new password with a show/hide toggle, and sends all three to
 * resetPwd. The next button is enabled only while checkLoginPwd accepts the trimmed password.
 * Pressing it checks the raw text again with this activity before the request. Success logs a
 * completion event and opens the success screen for the same phone; failure logs a fail event and
 * shows the server message as a toast.
 */
package com.module.user.password.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.BuriedPointCount;
import com.common.repository.http.HttpApi;
import com.common.repository.http.param.HttpLoadingCall;
import com.common.repository.http.param.user.ResetPwdRequestBean;
import com.framework.http.bean.HttpError;
import com.main.app.R;
import com.module.user.LoginJumpHelper;
import com.module.user.register.BaseLoginActivity;
import com.module.user.register.CommonCallBack;
import com.module.user.register.RegisterLoginHelper;

/**
 * 找回密码,第二步 ，设置新密码
 */
public class LoginSetNewPwdActivity extends BaseLoginActivity {

    @BindView(R.id.login_setPwd_pwd_et)
    EditText etPwd;
    @BindView(R.id.login_setPwd_pwd_show_iv)
    ImageView ivPwdShow;
    @BindView(R.id.login_setPwd_pwd_next)
    TextView btNext;

    /**
     * Set by loginParams and used unchanged in the reset request.
     */
    private String phoneNumber;
    /**
     * SMS code from the first step, sent with the new password.
     */
    private String verifyCode;

    @Override
    protected int getContentViewId() {
        return R.layout.login_set_new_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loginParams(String phoneNumber, String verifyCode) {
        this.phoneNumber = phoneNumber;
        this.verifyCode = verifyCode;
    }

    @Override
    public void initListener() {
        RegisterLoginHelper.easyTextChangedListener(etPwd, new CommonCallBack<String>() {
            @Override
            public boolean callback(String data) {
                checkEndableToSetPwd();
                return false;
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.login_setPwd_close_iv, R.id.login_setPwd_back_iv, R.id.login_setPwd_pwd_show_iv, R.id.login_setPwd_pwd_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_setPwd_close_iv:
                LoginJumpHelper.closeRegisterLognFlow();
                break;
            case R.id.login_setPwd_back_iv:
                onBackPressed();
                break;
            case R.id.login_setPwd_pwd_show_iv:
                // Gives the helper the field, its toggle icon and the field's current
                // transformation method.
                RegisterLoginHelper.enabledShowPwd(etPwd, ivPwdShow, etPwd.getTransformationMethod());
                break;
            case R.id.login_setPwd_pwd_next:
                toSetNewPwd();
                break;
        }
    }

    private void toSetNewPwd() {
        String password = etPwd.getText().toString();
        if (RegisterLoginHelper.checkLoginPwd(this, password)) {
            ResetPwdRequestBean bean = new ResetPwdRequestBean();
            bean.setCode(verifyCode);
            bean.setPhone(phoneNumber);
            bean.setPassword(password);
            HttpApi.user().resetPwd(this, bean, new HttpLoadingCall<String>(this) {
                @Override
                public void success(int code, String index, String resp) {
                    // Both outcomes log the same event id, one with the success result string and
                    // one with the fail string.
                    BuriedPointCount.sendEvent(R.array.bpc_LoginFind_loginfind_complete1, R.string.bpc_LoginFind_result_success);
                    LoginJumpHelper.toSetNewLoginPasswordSuccess(LoginSetNewPwdActivity.this, phoneNumber);
                }
                @Override
                public void failed(HttpError error) {
                    BuriedPointCount.sendEvent(R.array.bpc_LoginFind_loginfind_complete1, R.string.bpc_LoginFind_result_fail);
                    showToast(error.getErrMessage());
                }
            });
        }
    }

    /**
     * 判断是否可点击登录按钮了
     */
    private void checkEndableToSetPwd() {
        // Uses a null first argument for the check, as the first step's live enable check does.
        String password = etPwd.getText().toString().trim();
        boolean isEndable = RegisterLoginHelper.checkLoginPwd(null, password);
        btNext.setEnabled(isEndable);
    }
}
