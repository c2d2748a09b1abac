/*
 * Starts each page of the phone login, registration and password-reset flow with an explicit
 * Intent that carries the phone number, plus the verification code for the set-new-password page,
 * under the two key constants. The receiving pages read these extras back with the static getters.
 * Pages that take part in the flow are tracked in one static list. They join through
 * addRegisterLognFlow and leave through onDestroy, and closeRegisterLognFlow finishes every listed
 * page at once.
 */
package com.module.user;

import android.app.Activity;
import android.content.Intent;

import com.module.user.password.login.LoginRetrievePwdActivity;
import com.module.user.password.login.LoginSetNewPwdActivity;
import com.module.user.password.login.LoginSetPwdSuccessActivity;
import com.module.user.register.InputPhoneActivity;
import com.module.user.register.LoginWithPwdActivity;
import com.module.user.register.LoginWithSmsCodeActivity;
import com.module.user.register.RegisterLoginPwdActivity;
import com.framework.page.Page;

import java.util.ArrayList;
import java.util.List;

public class LoginJumpHelper {
    /**
     * Every to* method and getPhoneNumber use this key, so the sending and receiving sides must
     * share this constant.
     */
    public static final String KEY_PHONE_NUMBER = "phone_number_key";
    public static final String KEY_VERIFY_CODE = "verify_code_key";

    @SuppressWarnings("all")
    public static String getPhoneNumber(Intent intent) {
        // Android returns null here when the extra was never put, for example for a page started
        // without one of the to* methods.
        return intent.getStringExtra(KEY_PHONE_NUMBER);
    }

    @SuppressWarnings("all")
    public static String getVerifyCode(Intent intent) {
        // Only toSetNewLoginPassword puts this extra, so any other page gets null.
        return intent.getStringExtra(KEY_VERIFY_CODE);
    }

    /**
     * Static: an activity stays listed until its onDestroy or closeRegisterLognFlow.
     */
    private static List<Activity> registerLogins = new ArrayList<>();

    public static void addRegisterLognFlow(Activity activity) {
        // The contains check keeps an activity from being listed twice when it registers again, so
        // it is finished only once.
        if (!registerLogins.contains(activity))
            registerLogins.add(activity);
    }

    public static void closeRegisterLognFlow() {
        // Walks a copy, because a finished activity may leave the list through onDestroy while
        // the loop runs.
        for (Activity activity : new ArrayList<>(registerLogins)) {
            if (activity != null) activity.finish();
        }
        // finish() does not run onDestroy at once, so the list is emptied here and a second close
        // call finds nothing left to finish.
        registerLogins.clear();
    }

    /**
     * Drops a destroyed activity from the flow, so the list holds only live pages.
     */
    public static void onDestroy(Activity activity) {
        registerLogins.remove(activity);
    }

    public static void toInputPhone(Page page, String phoneNumber) {
        // Each to* method follows this pattern: an explicit Intent to the target page built from
        // the page's context, the phone number attached, then started from that same context.
        // UserCenter.toLogin passes "" here, so the phone page receives an empty string rather
        // than null.
        Intent intent = new Intent(page.context(), InputPhoneActivity.class);
        intent.putExtra(KEY_PHONE_NUMBER, phoneNumber);
        page.context().startActivity(intent);
    }

    public static void toRegisterPhone(Page page, String phoneNumber) {
        Intent intent = new Intent(page.context(), RegisterLoginPwdActivity.class);
        intent.putExtra(KEY_PHONE_NUMBER, phoneNumber);
        page.context().startActivity(intent);
    }

    public static void toPasswordLogin(Page page, String phoneNumber) {
        Intent intent = new Intent(page.context(), LoginWithPwdActivity.class);
        intent.putExtra(KEY_PHONE_NUMBER, phoneNumber);
        page.context().startActivity(intent);
    }

    public static void toSmsVerifyCodeLogin(Page page, String phoneNumber) {
        Intent intent = new Intent(page.context(), LoginWithSmsCodeActivity.class);
        intent.putExtra(KEY_PHONE_NUMBER, phoneNumber);
        page.context().startActivity(intent);
    }

    public static void toRetrieveLoginPassword(Page page, String phoneNumber) {
        Intent intent = new Intent(page.context(), LoginRetrievePwdActivity.class);
        intent.putExtra(KEY_PHONE_NUMBER, phoneNumber);
        page.context().startActivity(intent);
    }

    public static void toSetNewLoginPassword(Page page, String phoneNumber, String verifyCode) {
        Intent intent = new Intent(page.context(), LoginSetNewPwdActivity.class);
        intent.putExtra(KEY_PHONE_NUMBER, phoneNumber);
        // Both values travel together, and the next page reads them with getPhoneNumber and
        // getVerifyCode.
        intent.putExtra(KEY_VERIFY_CODE, verifyCode);
        page.context().startActivity(intent);
    }

    public static void toSetNewLoginPasswordSuccess(Page page, String phoneNumber) {
        Intent intent = new Intent(page.context(), LoginSetPwdSuccessActivity.class);
        intent.putExtra(KEY_PHONE_NUMBER, phoneNumber);
        page.context().startActivity(intent);
    }
}
