/*
 * Collects a phone number and SMS code for recovering the login password and checks the code with
 * the server. On success it passes both values to the set-new-password step through
 * LoginJumpHelper. A RegisterLoginHelper keyed "KEY_RETRIEVE_PWD" handles the send-code countdown
 * and SMS reading; it is created in initView and released in onDestroy, and loginParams relies on
 * it already existing. Every edit to either field re-runs the helper's validators to enable or
 * disable the confirm button.
 */
package com.galvovo.mcc.ucenter.password.login;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.galvovo.mcc.repository.http.param.user.GetFindPwdVerifyRequestBean;
import com.galvovo.mcc.ucenter.LoginJumpHelper;
import com.galvovo.mcc.ucenter.register.BaseLoginActivity;
import com.galvovo.mcc.ucenter.register.RegisterLoginHelper;
import com.evneren.mall.utils.CommonCallBack;

/**
 * 找回登录密码
 */
public class LoginRetrievePwdActivity extends BaseLoginActivity {

    @BindView(R.id.login_phone_et)
    EditText etPhone;
    @BindView(R.id.login_phone_clear_iv)
    ImageView ivPhoneClear;
    @BindView(R.id.login_phone_code_et)
    EditText etCode;
    @BindView(R.id.login_phone_send_code_tv)
    TextView tvSendCode;
    @BindView(R.id.login_phone_sure_bt)
    TextView btSure;

    private RegisterLoginHelper registerLoginHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.login_retrieve_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        registerLoginHelper = new RegisterLoginHelper("KEY_RETRIEVE_PWD");
        // Incoming SMS content is written into the code field, and the cursor is moved to the end
        // of it.
        registerLoginHelper.readUserSms(this, new CommonCallBack<String>() {
            @Override
            public boolean callback(String smsContent) {
                etCode.setText(smsContent);
                etCode.setSelection(smsContent.length());
                return false;
            }
        });
    }

    /**
     * Prefills the phone field. When the helper reports that the countdown for this number has not
     * finished, it resumes the countdown on the send-code button from the helper's stored
     * countDownTime.
     */
    @Override
    protected void loginParams(String phoneNumber, String verifyCode) {
        etPhone.setText(phoneNumber);
        // The guard also covers a null number, which would otherwise fail on length().
        if (!TextUtils.isEmpty(phoneNumber)) {
            etPhone.setSelection(phoneNumber.length());
        }
        if (!registerLoginHelper.checkCountDownFinsih(this, phoneNumber)) {
            registerLoginHelper.verifyCodeCountDown(this, tvSendCode, registerLoginHelper.getCountDownBean().countDownTime);
        }
    }

    @Override
    public void initListener() {
        // The clear icon follows whether the phone field is empty; both fields then share one
        // enable check.
        RegisterLoginHelper.textEmptyChangedListener(etPhone, ivPhoneClear);
        RegisterLoginHelper.easyTextChangedListener(etPhone, new CommonCallBack<String>() {
            @Override
            public boolean callback(String data) {
                checkEndableToLogin();
                return false;
            }
        });
        RegisterLoginHelper.easyTextChangedListener(etCode, new CommonCallBack<String>() {
            @Override
            public boolean callback(String data) {
                checkEndableToLogin();
                return false;
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.login_sms_back_iv, R.id.login_sms_close_iv, R.id.login_phone_clear_iv, R.id.login_phone_send_code_tv, R.id.login_phone_sure_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_sms_back_iv://返回
                onBackPressed();
                break;
            case R.id.login_sms_close_iv://关闭
                LoginJumpHelper.closeRegisterLognFlow();
                break;
            case R.id.login_phone_clear_iv://清空手机号
                etPhone.setText("");
                break;
            case R.id.login_phone_send_code_tv://获取短信验证码
                // A code is requested only for a number that passes the helper's phone check, and
                // the helper is given tvSendCode for its countdown.
                String phoneNumber = etPhone.getText().toString();
                if (RegisterLoginHelper.checkPhoneNumber(this, phoneNumber)) {
                    registerLoginHelper.getRetrievePwdVerifyCode(this, tvSendCode, phoneNumber);
                }
                break;
            case R.id.login_phone_sure_bt:
                BuriedPointCount.sendEvent(R.array.bpc_ForgetLogin_loginforget_next);
                toRetrievePwd();//忘记密码
                break;
            default:
                break;
        }
    }

    /**
     * 找回登录密码
     */
    private void toRetrievePwd() {
        // Both values are read untrimmed here, while checkEndableToLogin trims them, so the
        // validators may see different text on the two paths.
        final String phoneNumber = etPhone.getText().toString();
        final String verifyCode = etCode.getText().toString();
        if (RegisterLoginHelper.checkPhoneNumber(LoginRetrievePwdActivity.this, phoneNumber) && RegisterLoginHelper.checkSmsVerifyCode(LoginRetrievePwdActivity.this, verifyCode)) {
            GetFindPwdVerifyRequestBean findPwdBean = new GetFindPwdVerifyRequestBean();
            findPwdBean.setPhone(phoneNumber);
            findPwdBean.setCode(verifyCode);
            findPwdBean.setType("find_pwd");
            // On success the same untrimmed phone and code go forward to the next step; a failure
            // only shows the server message as a toast.
            HttpApi.user().verifyResetPwd(LoginRetrievePwdActivity.this, findPwdBean, new HttpLoadingCall<String>(LoginRetrievePwdActivity.this) {
                @Override
                public void success(int code, String message, String data) {
                    LoginJumpHelper.toSetNewLoginPassword(LoginRetrievePwdActivity.this,phoneNumber,verifyCode);
                }

                @Override
                public void failed(HttpError error) {
                    showToast(error.getErrMessage());
                }
            });
        }
    }

    /**
     * 根据输入状态修改登录按钮的状态
     */
    private void checkEndableToLogin() {
        String phoneNumber = etPhone.getText().toString().trim();
        String verifyCode = etCode.getText().toString().trim();
        // Passes null as the context, unlike the click path; the result only sets whether the
        // confirm button is enabled.
        boolean endable = RegisterLoginHelper.checkPhoneNumber(null, phoneNumber) && RegisterLoginHelper.checkSmsVerifyCode(null, verifyCode);
        btSure.setEnabled(endable);
    }

    @Override
    protected void onDestroy() {
        registerLoginHelper.onDestroy();
        super.onDestroy();
    }

}
