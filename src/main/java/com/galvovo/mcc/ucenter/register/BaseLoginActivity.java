/*
 * Base screen for the login and registration steps. On creation and on each new intent it reads a
 * phone number and a verification code from the intent through LoginJumpHelper and passes them to
 * the subclass's loginParams. It also registers the activity with LoginJumpHelper's register/login
 * flow.
 */
package com.galvovo.mcc.ucenter.register;

import android.content.Intent;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.ucenter.LoginJumpHelper;

public abstract class BaseLoginActivity extends BaseSwipeBackActivity {
    @Override
    protected boolean isToastCenter() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoginParams(getIntent());
        LoginJumpHelper.addRegisterLognFlow(this);

    }

    @Override
    public boolean getJumpByPushIfNeed() {
        return false;
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        // An existing instance brought back with a new intent does not run onCreate again, so the
        // new values are applied here.
        setLoginParams(intent);
    }

    /**
     * Receives whatever LoginJumpHelper extracted from the intent; subclasses fill their fields
     * from it.
     */
    protected abstract void loginParams(String phone, String password);

    private void setLoginParams(Intent intent) {
        if (intent == null) return;
        String phone = LoginJumpHelper.getPhoneNumber(intent);
        String password = LoginJumpHelper.getVerifyCode(intent);
        loginParams(phone, password);
    }
}
