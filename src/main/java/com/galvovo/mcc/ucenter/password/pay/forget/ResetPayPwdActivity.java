/*
 * Final step of setting a new payment password: the user types it twice on a custom numeric
 * keyboard, and it is sent with the phone number and SMS code from the starting intent. A shared
 * TextWatcher enables submit once both fields hold non-blank text. The click runs resetPwdRequest,
 * which requires both entries to be exactly 6 characters and equal before resetPayPwd builds the
 * request. On success payPwdCallback shows a confirmation dialog whose button sets RESULT_OK and
 * closes the screen; a failure keeps the screen open and shows the server message inline.
 */
package com.galvovo.mcc.ucenter.password.pay.forget;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.param.user.ResetPayPwdRequestBean;
import com.galvovo.mcc.ui.keyboard.KeyboardNumberUtil;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.dailog.AlertDialog;
import com.galvovo.utils.ViewUtil;
import com.evneren.mall.MyApplication;

/**
 * 重置或设置支付密码
 */
public class ResetPayPwdActivity extends BaseSwipeBackActivity {
    private TextView tv_submit, tv_dec;
    private EditText et_input_pwd;
    private EditText et_confirm_pwd;
    private ToolBarTitleView toolBarTitleView;
    /**
     * Inline error line, hidden until a reset request fails.
     */
    private TextView et_prompt_error;

    private View llCustomerKb;

    @Override
    protected void onResume() {
        super.onResume();
        BuriedPointCount.sendEvent(R.array.bpc_TradeFindSet_tradefind1);
    }

    @Override
    public int getPageId() {
        return R.array.page_name_myservices_settings_set_password;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_pwd_pay_forget_reset_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The numeric keyboard opens on the first password field as soon as the screen is built.
        // initListener dereferences tv_submit and both inputs found here, so it must run after
        // this method.
        llCustomerKb = findViewById(R.id.llCustomerKb);
        toolBarTitleView = findViewById(R.id.title);
        et_confirm_pwd = findViewById(R.id.et_confirm_pwd);
        et_input_pwd = findViewById(R.id.et_input_pwd);
        setInputPwd(et_confirm_pwd);
        setInputPwd(et_input_pwd);

        et_input_pwd.setFocusable(true);
        showKeyboard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, et_input_pwd);
        tv_submit = findViewById(R.id.tv_submit);
        tv_dec = findViewById(R.id.tv_dec);
        et_prompt_error = findViewById(R.id.et_prompt_error);
        tv_dec.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the system keyboard for the custom numeric one on this field. If the field isn't
     * focused yet, the custom keyboard is hidden first and then reopened bound to the touched
     * field. The touch is consumed, so the EditText's default handling is skipped.
     */
    private void setInputPwd(final EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!editText.hasFocus()) {
                    hideKeyboard();
                }
                InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
                showKeyboard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, editText);
                return true;
            }
        });
    }

    @Override
    public void initListener() {
        //监听标题栏
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Both fields share one watcher, so an edit to either re-checks the submit state.
        et_input_pwd.addTextChangedListener(textWatcher);
        et_confirm_pwd.addTextChangedListener(textWatcher);

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                BuriedPointCount.sendEvent(R.array.bpc_TradeFindSet_tradefind1_next);
                resetPwdRequest();
            }
        });
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only emptiness is checked here; length and match are left to resetPwdRequest so the
            // user gets a specific message.
            if (et_input_pwd.getText().toString().trim().length() > 0 &&
                    et_confirm_pwd.getText().toString().trim().length() > 0) {
                tv_submit.setEnabled(true);
            } else {
                tv_submit.setEnabled(false);
            }
        }
    };


    // 校验输入后提交重置支付密码请求
    private void resetPwdRequest() {
        String inputPwd = et_input_pwd.getText().toString().trim();
        String confirmPwd = et_confirm_pwd.getText().toString().trim();
        // Examples: 12345 fails the length check, and 123456 with 123465 fails the match. 123456
        // entered twice passes and is sent.
        if (inputPwd.length() != 6) {
            showToast("密码长度错误");
        } else if (confirmPwd.length() != 6) {
            showToast("确认密码长度错误");
        } else if (!inputPwd.equals(confirmPwd)) {
            showToast("两次密码不一致");
        }else{
            MyApplication.loadingDefault(this);
            resetPayPwd(confirmPwd);
        }
    }

    private void resetPayPwd(String payPwd) {
        MyApplication.loadingDefault(this);
        ResetPayPwdRequestBean userBean = new ResetPayPwdRequestBean();
        userBean.setPassword(payPwd);
        // Both values come from extras set by ForgetPayPwdActivity; getStringExtra yields null for
        // an extra that isn't present.
        userBean.setPhone(getIntent().getStringExtra("phone"));
        userBean.setCode(getIntent().getStringExtra("verifyCode"));
        //重置或设置交易密码
        HttpApi.user().resetPayPwd(this, userBean, payPwdCallback);
    }

    private HttpCallback<String> payPwdCallback = new HttpCallback<String>() {
        @Override
        public void onSuccess(int statusCode, String message, String data) {
            int shown = 0;
            ViewUtil.hideLoading();
            BuriedPointCount.sendEvent(R.array.bpc_TradeFindSet_tradefind1_next1, R.string.bpc_TradeFindSet_result_success);
            AlertDialog dialog = new AlertDialog(ResetPayPwdActivity.this).builder().setCancelable(false).
                    setMsg("交易密码修改成功").setPositiveBold().
                    setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // The result is reported only when the user confirms the dialog, not
                            // when the request returns.
                            setResult(Activity.RESULT_OK);
                            ResetPayPwdActivity.this.finish();
                        }
                    });
            dialog.show();
            // Each isRightClass test compares the dialog's class with a platform type. At the
            // first match the shown dialog is reported to VdsAgent under that type, and shown
            // stops later tests from reporting it again.
            if (VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                    "android/app/Dialog")) {
                VdsAgent.showDialog((Dialog) (Object) dialog);
                shown = 1;
            }
            if (shown == 0 && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                    "android/widget/Toast")) {
                VdsAgent.showToast((Toast) (Object) dialog);
                shown = 1;
            }
            if (shown == 0 && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                    "android/app/TimePickerDialog")) {
                VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
                shown = 1;
            }
            if (shown == 0 && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                    "android/widget/PopupMenu")) {
                VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
            }
        }

        @Override
        public void onFailed(HttpError error) {
            ViewUtil.hideLoading();
            BuriedPointCount.sendEvent(R.array.bpc_TradeFindSet_tradefind1_next1, R.string.bpc_TradeFindSet_result_fail);
            // The user stays on this screen to retry, and each failure replaces the previous
            // message.
            et_prompt_error.setVisibility(View.VISIBLE);
            et_prompt_error.setText(error.getErrMessage());
        }
    };

    @Override
    public void loadData() {
    }
}
