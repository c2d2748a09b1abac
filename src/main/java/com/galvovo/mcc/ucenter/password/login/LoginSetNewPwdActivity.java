/*
 * Takes a new login password during password recovery and submits it with the phone and code
 * received through loginParams, then opens the success screen if the reset works. The next button
 * is enabled only while the trimmed text passes the helper's password check, and the click checks
 * the untrimmed text again before sending. Both outcomes are recorded as analytics events before
 * the jump or the toast.
 */
package com.galvovo.mcc.ucenter.password.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.param.HttpLoadingCall;
import com.galvovo.mcc.repository.http.param.user.ResetPwdRequestBean;
import com.galvovo.mcc.ucenter.LoginJumpHelper;
import com.galvovo.mcc.ucenter.register.BaseLoginActivity;
import com.galvovo.mcc.ucenter.register.RegisterLoginHelper;
import com.evneren.mall.utils.CommonCallBack;

/**
 * 设置新的登录密码
 */
public class LoginSetNewPwdActivity extends BaseLoginActivity {
    @BindView(R.id.login_setPwd_pwd_et)
    EditText etPwd;
    @BindView(R.id.login_setPwd_pwd_show_iv)
    ImageView ivPwdShow;
    @BindView(R.id.login_setPwd_pwd_next)
    TextView btNext;

    /**
     * Set only by loginParams; toSetNewPwd sends both as received, so they stay null if
     * loginParams never ran.
     */
    private String phoneNumber;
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
        // The show/hide icon follows whether the password field is empty, and each edit recomputes
        // the next button state.
        RegisterLoginHelper.textEmptyChangedListener(etPwd, ivPwdShow);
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
            case R.id.login_setPwd_close_iv://关闭
                LoginJumpHelper.closeRegisterLognFlow();
                break;
            case R.id.login_setPwd_back_iv://返回
                onBackPressed();
                break;
            case R.id.login_setPwd_pwd_show_iv:
                RegisterLoginHelper.enabledShowPwd(etPwd, ivPwdShow, etPwd.getTransformationMethod());//显示隐藏密码输入框内容
                break;
            case R.id.login_setPwd_pwd_next://下一步
                toSetNewPwd();
                break;
            default:
                break;
        }
    }

    /**
     * 设置新的密码
     */
    private void toSetNewPwd() {
        String password = etPwd.getText().toString();
        // The click path checks the raw text, so a password with surrounding spaces is sent as
        // typed.
        if (RegisterLoginHelper.checkLoginPwd(LoginSetNewPwdActivity.this, password)) {
            ResetPwdRequestBean bean = new ResetPwdRequestBean();
            bean.setCode(verifyCode);
            bean.setPhone(phoneNumber);
            bean.setPassword(password);
            HttpApi.user().resetPwd(LoginSetNewPwdActivity.this, bean, new HttpLoadingCall<String>(LoginSetNewPwdActivity.this) {
                @Override
                public void success(int code, String message, String data) {
                    // The same event is sent on both outcomes with a different result string, so
                    // success and failure are counted under one event.
                    BuriedPointCount.sendEvent(R.array.bpc_LoginFind_loginfind_complete1, R.string.bpc_LoginFind_result_success);
                    // Only the phone number goes forward; the verification code is not passed to
                    // the success screen.
                    LoginJumpHelper.toSetNewLoginPasswordSuccess(LoginSetNewPwdActivity.this,phoneNumber);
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
     * 根据输入状态修改按钮的状态
     */
    private void checkEndableToSetPwd() {
        String password = etPwd.getText().toString().trim();
        // Null context here, as in the retrieve screen's enable check; the result only drives the
        // button.
        boolean isEndable = RegisterLoginHelper.checkLoginPwd(null, password);
        btNext.setEnabled(isEndable);
    }
}
