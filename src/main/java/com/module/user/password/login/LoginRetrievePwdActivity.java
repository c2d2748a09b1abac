/*
 * Runs the first step of password recovery. The user enters a phone number and an SMS code, and
 * the pair is verified with the server before LoginJumpHelper moves on to setting a new password.
 * A RegisterLoginHelper created under the key "KEY_RETRIEVE_PWD" handles SMS auto-fill, the
 * send-code countdown and the code request, and onDestroy releases it. Text listeners on both
 * fields rerun the phone and code checks to enable the confirm button. The confirm click runs
 * those checks again, this time with the activity, before sending.
 */
package com.module.user.password.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.BuriedPointCount;
import com.common.repository.http.HttpApi;
import com.common.repository.http.param.HttpLoadingCall;
import com.common.repository.http.param.user.GetFindPwdVerifyRequestBean;
import com.framework.http.bean.HttpError;
import com.main.app.R;
import com.module.user.LoginJumpHelper;
import com.module.user.register.BaseLoginActivity;
import com.module.user.register.CommonCallBack;
import com.module.user.register.RegisterLoginHelper;

/**
 * 找回密码，第一步，输入手机号
 */
public class LoginRetrievePwdActivity extends BaseLoginActivity{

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
        // Must exist before loginParams, the send-code click and onDestroy use it.
        registerLoginHelper = new RegisterLoginHelper("KEY_RETRIEVE_PWD");
        // SMS content read by the helper is written into the code field, and the cursor is moved
        // to its end.
        registerLoginHelper.readUserSms(this, new CommonCallBack<String>() {
            @Override
            public boolean callback(String content) {
                etCode.setText(content);
                etCode.setSelection(content.length());
                return false;
            }
        });
    }

    /**
     * Fills the phone field from the values BaseLoginActivity passes in. When checkCountDownFinsih
     * returns false for this number, the countdown resumes on the send label with the time held in
     * getCountDownBean.
     */
    @Override
    protected void loginParams(String phoneNumber, String verifyCode) {
        etPhone.setText(phoneNumber);
        if(!TextUtils.isEmpty(phoneNumber)){
            etPhone.setSelection(phoneNumber.length());
        }
        if(!registerLoginHelper.checkCountDownFinsih(this,phoneNumber)){
            registerLoginHelper.verifyCodeCountDown(this, tvSendCode,registerLoginHelper.getCountDownBean().countDownTime);
        }
    }
    @Override
    public void initListener() {
        // Ties the phone field to its clear icon; the second listener reruns the enable check on
        // every edit.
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
    /**
     * Close ends the whole login flow and back acts like the system back key. Clear empties the
     * phone field, which reruns checkEndableToLogin through its text listener.
     */
    @OnClick({R.id.login_sms_close_iv, R.id.login_sms_back_iv,R.id.login_phone_clear_iv, R.id.login_phone_send_code_tv, R.id.login_phone_sure_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_sms_close_iv:
                LoginJumpHelper.closeRegisterLognFlow();
                break;
            case R.id.login_sms_back_iv:
                onBackPressed();
                break;
            case R.id.login_phone_clear_iv:
                etPhone.setText("");
                break;
            case R.id.login_phone_send_code_tv:
                String phoneNumber = etPhone.getText().toString();
                // A code is requested only when checkPhoneNumber accepts the untrimmed text.
                if(RegisterLoginHelper.checkPhoneNumber(this,phoneNumber)){
                    registerLoginHelper.getRetrievePwdVerifyCode(this, tvSendCode, phoneNumber);
                }
                break;
            case R.id.login_phone_sure_bt:
                BuriedPointCount.sendEvent(R.array.bpc_ForgetLogin_loginforget_next);
                toRetrievePwd();
                break;
        }
    }

    /**
     * Unlike checkEndableToLogin, these values are not trimmed, and the checks receive this
     * activity instead of null.
     */
    private void toRetrievePwd() {
        final String phoneNumber = etPhone.getText().toString();
        final String verifyCode = etCode.getText().toString();
        if(RegisterLoginHelper.checkPhoneNumber(this,phoneNumber) &&
        RegisterLoginHelper.checkSmsVerifyCode(this,verifyCode)) {
            GetFindPwdVerifyRequestBean findPwdBean = new GetFindPwdVerifyRequestBean();
            findPwdBean.setPhone(phoneNumber);
            findPwdBean.setCode(verifyCode);
            findPwdBean.setType("find_pwd");
            // HttpLoadingCall is built with this activity. On success the phone and code go on to
            // the set-password step; on failure the server message is shown as a toast.
            HttpApi.user().verifyResetPwd(this, findPwdBean, new HttpLoadingCall<String>(this) {
                @Override
                public void success(int code, String index, String resp) {
                   LoginJumpHelper.toSetNewLoginPassword(LoginRetrievePwdActivity.this, phoneNumber, verifyCode);
                }
                @Override
                public void failed(HttpError error) {
                    showToast(error.getErrMessage());
                }
            });
        }
    }

    /**
     * 判断是否可点击登录按钮了
     */
    private void checkEndableToLogin() {
        // Trimmed text is checked with a null first argument, and the result sets whether the
        // confirm button is enabled.
        String phoneNumber = etPhone.getText().toString().trim();
        String verifyCode = etCode.getText().toString().trim();


        boolean isEndable = RegisterLoginHelper.checkPhoneNumber(null, phoneNumber)
                && RegisterLoginHelper.checkSmsVerifyCode(null, verifyCode);
        btSure.setEnabled(isEndable);
    }

    @Override
    protected void onDestroy() {
        registerLoginHelper.onDestroy();
        super.onDestroy();
    }
}
