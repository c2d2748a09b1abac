/*
 * Password login screen. The phone field is filled from the launching intent, each field is linked
 * to its clear or show icon, and every edit to either field rechecks whether the login button can
 * be enabled. Clicks can close the whole flow, open registration, SMS login or password recovery
 * with the current phone text, toggle password visibility, or log in. A login passes the checks
 * again with the activity as context, is sent through RegisterLoginHelper.login with a null SMS
 * code, and its callback closes the flow.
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
 * @Description: 密码登录页
 */
public class LoginWithPwdActivity extends BaseLoginActivity {
	
	@BindView (R.id.login_phone_et)					EditText etPhone;
	@BindView (R.id.login_phone_clear_iv)			ImageView ivPhoneClear;	
	@BindView (R.id.login_phone_pwd_et)				EditText etPwd;
	@BindView (R.id.login_phone_pwd_show_iv)		ImageView ivPwdShow;
	@BindView (R.id.login_phone_sure_register_bt)						TextView btRegister;

	@Override
	protected int getContentViewId() {
		return R.layout.login_with_pwd;
	}

	public void initView(Bundle savedInstanceState) {
	}

	@Override
	protected void loginParams(String phone, String code) {
		etPhone.setText(phone);
		// The cursor move is skipped for a null or empty phone, where phone.length() has nothing
		// to place it after.
		if (!TextUtils.isEmpty(phone)) {
			etPhone.setSelection(phone.length());
		}
	}

	public void initListener() {
		RegisterLoginHelper.textEmptyChangedListener(etPhone, ivPhoneClear);
		RegisterLoginHelper.textEmptyChangedListener(etPwd, ivPwdShow);
		
		RegisterLoginHelper.easyTextChangedListener(etPhone, new CommonCallBack<String>() {
			@Override
			public boolean callback(String phone) {
				checkEndableToLogin();
				return false;
			}
		});
		
		RegisterLoginHelper.easyTextChangedListener(etPwd, new CommonCallBack<String>() {
			@Override
			public boolean callback(String phone) {
				checkEndableToLogin();
				return false;
			}
		});
	}
	
	public void loadData() { }
	
	@OnClick ({R.id.login_sms_close_iv, R.id.login_phone_clear_iv, R.id.login_sms_register_tv, R.id.login_phone_pwd_show_iv, 
		R.id.login_phone_forgin_pwd_tv, R.id.login_phone_sure_register_bt, R.id.login_phone_sms_login_iv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.login_sms_close_iv:
			LoginJumpHelper.closeRegisterLognFlow();
			break;
		case R.id.login_phone_clear_iv:
			etPhone.setText("");
			break;
		case R.id.login_phone_pwd_show_iv:
			RegisterLoginHelper.enabledShowPwd(etPwd, ivPwdShow, etPwd.getTransformationMethod());
			break;
		case R.id.login_sms_register_tv:
			// The untrimmed phone text, which may be empty, is handed to the next screen.
			LoginJumpHelper.toInputPhone(this, etPhone.getText().toString());
			break;
		case R.id.login_phone_sure_register_bt:
			toLogin();
			break;
		case R.id.login_phone_forgin_pwd_tv:
			LoginJumpHelper.toRetrieveLoginPassword(this, etPhone.getText().toString());
			break;
		case R.id.login_phone_sms_login_iv:
			LoginJumpHelper.toSmsVerifyCodeLogin(this, etPhone.getText().toString());
			break;
		}
	}
	
	private void toLogin() {
		String phone = etPhone.getText().toString();
		String pwd = etPwd.getText().toString();
		// Here the checks receive the activity, unlike the null passed in checkEndableToLogin.
		// Because of the ||, a bad phone stops the login before the password is checked.
		if (!RegisterLoginHelper.checkPhoneNumber(this, phone) || !RegisterLoginHelper.checkLoginPwd(this, pwd)) {
			return;
		}
		
		RegisterLoginHelper.login(this, phone, pwd, null, new CommonCallBack<Boolean>() {
			@Override
			public boolean callback(Boolean success) {
				LoginJumpHelper.closeRegisterLognFlow();
				return false;
			}
		});
	}
	
	private void checkEndableToLogin() {
		final String phone = etPhone.getText().toString().trim();
		final String pwd = etPwd.getText().toString().trim();
		// Both trimmed values must pass to enable the button. For example, a valid phone with an
		// empty password leaves it disabled.
		boolean canClickNext = RegisterLoginHelper.checkPhoneNumber(null, phone) && RegisterLoginHelper.checkLoginPwd(null, pwd);
		btRegister.setEnabled(canClickNext);
	}	
	
}
