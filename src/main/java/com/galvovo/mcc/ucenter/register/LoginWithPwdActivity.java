/*
 * Password login screen. The user enters a phone number and a password, and every edit to either
 * field re-runs the same phone and password checks to enable or disable the login button. Tapping
 * that button checks the raw inputs again, this time passing the activity, then hands them to
 * RegisterLoginHelper.login, whose success callback closes the whole register/login flow. Other
 * taps clear the phone field, toggle password visibility, or pass the current phone text on to the
 * SMS-code login, register and password-retrieval screens through LoginJumpHelper. The base class
 * supplies the initial phone through loginParams.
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

public class LoginWithPwdActivity extends BaseLoginActivity {
    @BindView(R.id.login_phone_et)
    EditText etPhone;
    @BindView(R.id.login_phone_clear_iv)
    ImageView ivPhoneClear;

    @BindView(R.id.login_phone_pwd_et)
    EditText etPwd;
    @BindView(R.id.login_phone_pwd_show_iv)
    ImageView ivPwdShow;

    @BindView(R.id.login_phone_sure_register_bt)
    TextView btRegister;

    @Override
    protected int getContentViewId() {
        return R.layout.login_with_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loginParams(String phone, String password) {
        // The cursor is moved to the end only for a non-empty number, because phone.length() would
        // throw if phone were null.
        etPhone.setText(phone);
        if (!TextUtils.isEmpty(phone))
            etPhone.setSelection(phone.length());
    }

    @Override
    public void initListener() {
        // Pairs each field with its icon through the same helper: the clear icon for the phone and
        // the show icon for the password.
        RegisterLoginHelper.textEmptyChangedListener(etPhone, ivPhoneClear);
        RegisterLoginHelper.textEmptyChangedListener(etPwd, ivPwdShow);

        // Both fields feed the same checkEndableToLogin, so the button state is recomputed from
        // the current pair of values whichever field changed.
        RegisterLoginHelper.easyTextChangedListener(etPhone, new CommonCallBack<String>() {
            @Override
            public boolean callback(String data) {
                checkEndableToLogin();
                return false;
            }
        });
        RegisterLoginHelper.easyTextChangedListener(etPwd, new CommonCallBack<String>() {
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

    @OnClick({
            R.id.login_sms_close_iv,
            R.id.login_phone_clear_iv, R.id.login_sms_register_tv,
            R.id.login_phone_pwd_show_iv, R.id.login_phone_forgin_pwd_tv, R.id.login_phone_sure_register_bt, R.id.login_phone_sms_login_iv
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_sms_close_iv:
                LoginJumpHelper.closeRegisterLognFlow();
                break;
            case R.id.login_phone_clear_iv:
                etPhone.setText("");
                break;
            case R.id.login_sms_register_tv:
                // Each navigation passes on the phone text exactly as typed, untrimmed.
                LoginJumpHelper.toInputPhone(this, etPhone.getText().toString());
                break;
            case R.id.login_phone_pwd_show_iv:
                // The current transformation method is passed so the helper can tell which of the
                // hidden and shown states to switch to.
                RegisterLoginHelper.enabledShowPwd(etPwd, ivPwdShow, etPwd.getTransformationMethod());
                break;
            case R.id.login_phone_forgin_pwd_tv:
                LoginJumpHelper.toRetrieveLoginPassword(this, etPhone.getText().toString());
                break;
            case R.id.login_phone_sure_register_bt:
                toLogin();
                break;
            case R.id.login_phone_sms_login_iv:
                LoginJumpHelper.toSmsVerifyCodeLogin(this, etPhone.getText().toString());
                break;
        }
    }

    private void toLogin() {
        String phoneNumber = etPhone.getText().toString();
        String password = etPwd.getText().toString();

        // Because of the short-circuit, the password is checked only after the phone number
        // passes. Here the activity is passed as context, whereas checkEndableToLogin passes null.
        if (RegisterLoginHelper.checkPhoneNumber(this, phoneNumber) && RegisterLoginHelper.checkLoginPwd(this, password)) {
            RegisterLoginHelper.login(this, phoneNumber, password, null, new CommonCallBack<Boolean>() {
                @Override
                public boolean callback(Boolean data) {
                    // The flow is closed only from the login callback, so if either check fails
                    // the user stays on this screen.
                    LoginJumpHelper.closeRegisterLognFlow();
                    return false;
                }
            });
        }
    }

    /**
     * Runs on every text change and checks trimmed values, so a field holding only spaces is
     * checked as empty.
     */
    private void checkEndableToLogin() {
        final String phoneNumber = etPhone.getText().toString().trim();
        final String password = etPwd.getText().toString().trim();
        boolean canClick = RegisterLoginHelper.checkPhoneNumber(null, phoneNumber) && RegisterLoginHelper.checkLoginPwd(null, password);

        btRegister.setEnabled(canClick);
    }
}
