/*
 * Login screen that uses an SMS verification code. initView creates a helper keyed KEY_SMS_LOGIN
 * and asks it to read incoming SMS, putting whatever it returns into the code field. loginParams
 * uses that helper, so the helper must exist before the intent values are applied. Edits to either
 * field recheck the login button, and a login with the phone, a null password and the code closes
 * the flow through its callback. onDestroy releases the helper.
 */
package com.module.user.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.main.app.R;
import com.module.user.LoginJumpHelper;

/** 
 * @Description: 验证码登录页
 */
public class LoginWithSmsCodeActivity extends BaseLoginActivity {
	
	@BindView (R.id.login_phone_et)					EditText etPhone;
	@BindView (R.id.login_phone_clear_iv)			ImageView ivPhoneClear;
	@BindView (R.id.login_phone_code_et)			EditText etCode;
	@BindView (R.id.login_phone_send_code_tv)		TextView tvSendCode;	
	@BindView (R.id.login_phone_sure_bt)			TextView btSure;
	
	private RegisterLoginHelper registerLoginHelper;

	@Override
	protected int getContentViewId() {
		return R.layout.login_with_sms_code;
	}

	public void initView(Bundle savedInstanceState) {
		registerLoginHelper = new RegisterLoginHelper("KEY_SMS_LOGIN");
		
		registerLoginHelper.readUserSms(this, new CommonCallBack<String>() {
			@Override
			public boolean callback(String smsContent) {
				etCode.setText(smsContent);
				// Places the cursor after the filled-in code so that further typing appends to it.
				etCode.setSelection(smsContent.length());
				return false;
			}
		});
	}
	
	@Override
	protected void loginParams(String phone, String code) {
		etPhone.setText(phone);
		// A phone from the intent that passes the check triggers a code request at once, without a
		// click on the send button.
		if (RegisterLoginHelper.checkPhoneNumber(this, phone)) {
			registerLoginHelper.getSmsLoginVerifyCode(this, tvSendCode, phone);
		}
		
		if (!TextUtils.isEmpty(phone)) {
			etPhone.setSelection(phone.length());
		}
		
		// This runs after any request above. When checkCountDownFinsih returns false for this
		// phone, the countdown on tvSendCode restarts from the countDownTime held by
		// getCountDownBean.
		if (!registerLoginHelper.checkCountDownFinsih(this, phone)) {
			registerLoginHelper.verifyCodeCountDown(this, tvSendCode, registerLoginHelper.getCountDownBean().countDownTime);
		}
	}

	public void initListener() {
		RegisterLoginHelper.textEmptyChangedListener(etPhone, ivPhoneClear);
		
		RegisterLoginHelper.easyTextChangedListener(etPhone, new CommonCallBack<String>() {
			@Override
			public boolean callback(String phone) {
				checkEndableToLogin();
				return false;
			}
		});
		
		RegisterLoginHelper.easyTextChangedListener(etCode, new CommonCallBack<String>() {
			@Override
			public boolean callback(String code) {
				checkEndableToLogin();
				return false;
			}
		});
	}
	
	public void loadData() { }
	
	@OnClick ({R.id.login_sms_close_iv, R.id.login_phone_clear_iv, R.id.login_phone_send_code_tv, R.id.login_phone_sure_bt, R.id.login_sms_pwdLogin_tv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.login_sms_close_iv:
			LoginJumpHelper.closeRegisterLognFlow();
			break;
		case R.id.login_phone_clear_iv:
			etPhone.setText("");
			break;
		case R.id.login_phone_send_code_tv:
			String phone = etPhone.getText().toString();
			// A code is requested only for a number that passes the check with the activity as
			// context.
			if (RegisterLoginHelper.checkPhoneNumber(this, phone)) {
				registerLoginHelper.getSmsLoginVerifyCode(this, tvSendCode, phone);
			}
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
		String phone = etPhone.getText().toString();
		String code = etCode.getText().toString();
		// The phone is checked first; a bad phone stops the login before the code is looked at.
		if (!RegisterLoginHelper.checkPhoneNumber(this, phone) || !RegisterLoginHelper.checkSmsVerifyCode(this, code)) {
			return;
		}
		
		RegisterLoginHelper.login(this, phone, null, code, new CommonCallBack<Boolean>() {
			@Override
			public boolean callback(Boolean success) {
				LoginJumpHelper.closeRegisterLognFlow();
				return false;
			}
		});
	}
	
	private void checkEndableToLogin() {
		final String phone = etPhone.getText().toString().trim();
		final String code = etCode.getText().toString().trim();
		// Both trimmed values must pass, with null context, for the login button to be enabled.
		boolean canClickNext = RegisterLoginHelper.checkPhoneNumber(null, phone) && RegisterLoginHelper.checkSmsVerifyCode(null, code);
		btSure.setEnabled(canClickNext);
	}	
	
	@Override
	protected void onDestroy() {
		// The helper is released before super.onDestroy, which removes the screen from the login
		// flow.
		registerLoginHelper.onDestroy();
		super.onDestroy();
	}
	
}
