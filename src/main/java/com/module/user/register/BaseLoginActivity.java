/*
 * Base for the login and registration screens. On create, and on each new intent, it reads a phone
 * number and a verification code from the intent through LoginJumpHelper and passes them to the
 * subclass's loginParams. It adds the activity to LoginJumpHelper's login flow on create and
 * removes it on destroy.
 */
package com.module.user.register;

import android.content.Intent;
import android.os.Bundle;

import com.base.page.BaseActivity;
import com.module.user.LoginJumpHelper;

/** 
 * @Description: 登录页的基类，主要控制登录的流程是否需要被销毁，以及是否需要跳转登录后的页面
 */
public abstract class BaseLoginActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setLoginParams(getIntent());
		
		LoginJumpHelper.addRegisterLognFlow(this);
	}
	
	@Override
	protected boolean isToastCenter() {
		return true;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		setLoginParams(intent);
	}
	
	private void setLoginParams(Intent intent) {
		// With a null intent the subclass is not called, and its fields keep their current values.
		if (intent != null) {
			String phone = LoginJumpHelper.getPhoneNumber(intent);
			String code = LoginJumpHelper.getVerifyCode(intent);
			loginParams(phone, code);
		} 
	}
	
	protected abstract void loginParams(String phone, String code);

	@Override
	protected void onDestroy() {
		LoginJumpHelper.onDestroy(this);
		
		super.onDestroy();
	}

	@Override
	public boolean getJumpByPushIfNeed() {
		return false;
	}

}
