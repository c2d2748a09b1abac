/*
 * SMS-code login screen. initView creates a RegisterLoginHelper keyed "KEY_SMS_LOGIN" and
 * registers a callback that writes a read SMS code into the code field. That single helper
 * instance is then shared by loginParams, the send-code tap and onDestroy. loginParams prefills
 * the phone and, when the helper reports that the countdown for that phone has not finished,
 * starts the countdown again on the send-code view. Edits to either field re-check the phone and
 * code to enable the confirm button; confirming checks them again and calls
 * RegisterLoginHelper.login with a null password, closing the flow on success.
 */
package com.galvovo.mcc.ucenter.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.mcc.ucenter.LoginJumpHelper;
import com.evneren.mall.utils.CommonCallBack;

public class LoginWithSmsCodeActivity extends BaseLoginActivity {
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
    /**
     * Assigned in initView and used by loginParams, onViewClicked and onDestroy; any of these
     * running before initView would dereference a null field.
     */
    private RegisterLoginHelper registerLoginHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.login_with_sms_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        registerLoginHelper = new RegisterLoginHelper("KEY_SMS_LOGIN");

        registerLoginHelper.readUserSms(this, new CommonCallBack<String>() {
            @Override
            public boolean callback(String data) {
                // Puts the code delivered by the helper into the field and places the cursor after
                // it.
                etCode.setText(data);
                etCode.setSelection(data.length());
                return false;
            }
        });
    }

    @Override
    protected void loginParams(String phone, String password) {
        etPhone.setText(phone);
        if (!TextUtils.isEmpty(phone))
            etPhone.setSelection(phone.length());

        // When the helper says the countdown for this phone is not finished, tvSendCode is counted
        // down again from the countDownTime stored in the helper's bean rather than from a fresh
        // value.
        if (!registerLoginHelper.checkCountDownFinsih(this, phone))
            registerLoginHelper.verifyCodeCountDown(this, tvSendCode, registerLoginHelper.getCountDownBean().countDownTime);
    }

    @Override
    public void initListener() {
        // Only the phone field gets a clear icon; the code field has no paired icon.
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

    @OnClick({R.id.login_sms_close_iv, R.id.login_phone_clear_iv, R.id.login_phone_send_code_tv, R.id.login_phone_sure_bt, R.id.login_sms_pwdLogin_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_sms_close_iv:
                LoginJumpHelper.closeRegisterLognFlow();
                break;
            case R.id.login_phone_clear_iv:
                etPhone.setText("");
                break;
            case R.id.login_phone_send_code_tv:
                // A code is requested only for a phone number that passes the check, and
                // tvSendCode is handed to the helper along with it.
                final String phoneNumber = etPhone.getText().toString();
                if (RegisterLoginHelper.checkPhoneNumber(this, phoneNumber))
                    registerLoginHelper.getSmsLoginVerifyCode(this, tvSendCode, phoneNumber);
                break;
            case R.id.login_phone_sure_bt:
                toLogin();
                break;
            case R.id.login_sms_pwdLogin_tv:
                LoginJumpHelper.toPasswordLogin(this, etPhone.getText().toString());
                break;
        }
    }

    private void toLogin() {
        final String phoneNumber = etPhone.getText().toString();
        final String smsVerifyCode = etCode.getText().toString();

        // The password argument is null because this path authenticates with the SMS code; the
        // flow is closed only from the success callback.
        if (RegisterLoginHelper.checkPhoneNumber(this, phoneNumber) && RegisterLoginHelper.checkSmsVerifyCode(this, smsVerifyCode)) {
            RegisterLoginHelper.login(this, phoneNumber, null, smsVerifyCode, new CommonCallBack<Boolean>() {
                @Override
                public boolean callback(Boolean data) {
                    LoginJumpHelper.closeRegisterLognFlow();
                    return false;
                }
            });
        }
    }

    /**
     * Runs on each keystroke with trimmed values and a null context, and changes only whether the
     * confirm button is enabled.
     */
    private void checkEndableToLogin() {
        final String phoneNumber = etPhone.getText().toString().trim();
        final String smsVerifyCode = etCode.getText().toString().trim();
        boolean canClick = RegisterLoginHelper.checkPhoneNumber(null, phoneNumber) && RegisterLoginHelper.checkSmsVerifyCode(null, smsVerifyCode);

        btSure.setEnabled(canClick);
    }

    @Override
    protected void onDestroy() {
        // The helper's cleanup runs before super.onDestroy, while the activity has not yet been
        // torn down.
        registerLoginHelper.onDestroy();
        super.onDestroy();
    }
}
