/*
 * Resets the user's payment password using an SMS code. The phone number comes from the stored
 * user name; the screen asks the server to send a code, then submits the new six-digit password
 * with that code. One text watcher enables the submit view only while all three fields have text,
 * and submit runs local checks before any network call. After a code is sent, a handler on the
 * main thread counts down on the code button by posting a message to itself each second. It shares
 * curTime with setSendCode, which starts and ends the countdown.
 */
package com.galvovo.mcc.ucenter.password.pay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.param.user.NewChangePayPwdRequestBean;
import com.galvovo.mcc.repository.http.param.user.RegisterPhoneRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ui.keyboard.KeyboardNumberUtil;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.dailog.AlertDialog;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ViewUtil;
import com.evneren.mall.MyApplication;

/**
 * Describe: 短信验证方式重置支付密码
 */

public class ResetPayPwdBySmsActivity extends BaseSwipeBackActivity {

    private TextView tv_verification;

    /**
     * Message what-value for one countdown tick. Any other value that reaches mHandler ends the
     * countdown.
     */
    private static final int INTERVAL = 1;//倒计时消息

    /**
     * Seconds left before a resend is allowed. setSendCode sets it to 60 and each handler tick
     * lowers it by one.
     */
    private int curTime;

    private EditText et_verification;

    private EditText et_input_pwd;
    private EditText et_confirm_pwd;
    private TextView tv_submit;
    private TextView tv_phone;
    /**
     * Read from the stored user name in initView and sent as the phone in both the code request
     * and the reset request.
     */
    private String phone;
    private View llCustomerKb;
    private ToolBarTitleView toolBarTitleView;

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a tracking event each time the screen returns to the foreground, not just on first
        // display.
        BuriedPointCount.sendEvent(R.array.bpc_TradeChangeNew_tradechange1);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_pwd_pay_reset_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        llCustomerKb = findViewById(R.id.llCustomerKb);
        toolBarTitleView = (ToolBarTitleView) findViewById(R.id.title);
        et_confirm_pwd = findViewById(R.id.et_confirm_pwd);
        et_input_pwd = findViewById(R.id.et_input_pwd);
        et_verification = findViewById(R.id.et_verification);
        tv_phone = findViewById(R.id.tv_phone);
        tv_verification = findViewById(R.id.tv_verification);
        tv_submit = findViewById(R.id.tv_submit);
        // Starts disabled; only setButtonStatus, called through the text watcher, enables it.
        tv_submit.setEnabled(false);
        phone = SPApi.user().getUserName();
        // Displays the result of StringUtil.changeMobile, while the raw value kept in phone is
        // what the requests use.
        tv_phone.setText(StringUtil.changeMobile(phone));
    }

    private void setInputPwd(final EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!editText.hasFocus()) {
                    hideKeyboard();
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                showKeyboard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, editText);
                return true;
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {

        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        // The same watcher is attached to all three fields, so editing any one of them re-checks
        // the submit state against all three.
        et_input_pwd.addTextChangedListener(textWatcher);
        et_confirm_pwd.addTextChangedListener(textWatcher);
        et_verification.addTextChangedListener(textWatcher);
        tv_verification.setOnClickListener(verification);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointCount.sendEvent(R.array.bpc_TradeChangeNew_tradechange1_next);

                resetPwdRequest();

            }
        });

    }

    /**
     * curTime is reset to 60 in both branches, so every countdown starts from 60 however the last
     * one ended. true starts ticking at once and greys out the button; false shows the resend
     * label and makes the button clickable again.
     */
    private void setSendCode(boolean status) {
        curTime = 60;
        if (status) {
            mHandler.sendEmptyMessage(INTERVAL);
            tv_verification.setTextColor(getResources().getColor(R.color.global_label_color));
            tv_verification.setEnabled(false);
        } else {
            tv_verification.setText("重新发送");
            tv_verification.setTextColor(getResources().getColor(R.color.theme_color));
            tv_verification.setEnabled(true);
        }
    }

    private View.OnClickListener verification = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The button is disabled before the request so it cannot be tapped again while a code
            // is in flight. setSendCode(false) re-enables it on failure or when the countdown
            // ends.
            tv_verification.setText("正在发送");
            tv_verification.setEnabled(false);
            RegisterPhoneRequestBean httpParam = new RegisterPhoneRequestBean();
            httpParam.setPhone(phone);
            HttpApi.user().changePayPwdCode(ResetPayPwdBySmsActivity.this,
                    httpParam, new HttpCallback<String>() {
                        @Override
                        public void onSuccess(int code, String message, String data) {
                            showToast("验证码已发送");
                            setSendCode(true);
                        }

                        @Override
                        public void onFailed(HttpError error) {
                            showToast(error.getErrMessage());
                            setSendCode(false);
                        }
                    });
        }

    };

    public void setButtonStatus() {//设置按钮是否可以点击

        // Because of trim(), a field holding only spaces counts as empty. Length is not checked
        // here; resetPwdRequest checks it on submit.
        if (et_verification.getText().toString().trim().length() > 0
                && et_confirm_pwd.getText().toString().trim().length() > 0
                && et_input_pwd.getText().toString().trim().length() > 0) {
            tv_submit.setEnabled(true);
        } else {
            tv_submit.setEnabled(false);
        }
    }

    private void resetPwdRequest() {
        String newPwd = et_input_pwd.getText().toString().trim();
        String confirmPwd = et_confirm_pwd.getText().toString().trim();
        // The checks run in order and stop at the first failure. For example, a five-character new
        // password reports its length even if the confirmation also differs. The request is sent
        // only when both values are exactly six characters and equal.
        if (newPwd.length() != 6) {
            showToast("密码长度错误");
        } else if (confirmPwd.length() != 6) {
            showToast("确认密码长度错误");
        } else if (!newPwd.equals(confirmPwd)) {
            showToast("两次密码不一致");
        } else {
            MyApplication.loadingDefault(ResetPayPwdBySmsActivity.this);
            // Passes the confirmation value, which at this point equals newPwd.
            resetPayPwd(confirmPwd);
        }
    }

    /**
     * Shared callback for the reset request. Both outcomes hide the loading indicator first.
     */
    private HttpCallback<String> payPwdCallback = new HttpCallback<String>() {
        @Override
        public void onSuccess(int code, String message, String data) {
            ViewUtil.hideLoading();

            // Success and failure send the same event array, told apart only by the result string
            // argument.
            BuriedPointCount.sendEvent(R.array.bpc_TradeChangeNew_tradechange1_next1,R.string.bpc_TradeChangeNew_result_success);

            // The dialog is not cancelable, so its button is the only way out: it returns
            // RESULT_OK to the calling screen and closes this one.
            new AlertDialog(ResetPayPwdBySmsActivity.this).builder().setCancelable(false)
                    .setMsg("交易密码修改成功")
                    .setPositiveBold()
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }).show();

        }

        @Override
        public void onFailed(HttpError error) {
            ViewUtil.hideLoading();
            showToast(error.getErrMessage());
            BuriedPointCount.sendEvent(R.array.bpc_TradeChangeNew_tradechange1_next1,R.string.bpc_TradeChangeNew_result_fail);
        }
    };

    private void resetPayPwd(String newPwd) {
        // The code is sent without trimming, unlike the two password values.
        String code = et_verification.getText().toString();
        MyApplication.loadingDefault(this);
        NewChangePayPwdRequestBean newChangePayPwdRequestBean = new NewChangePayPwdRequestBean();
        newChangePayPwdRequestBean.setPassword(newPwd);
        newChangePayPwdRequestBean.setPhone(phone);
        newChangePayPwdRequestBean.setCode(code);
        HttpApi.user().newChangePaypassword(this,
                newChangePayPwdRequestBean, payPwdCallback);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Submit is enabled only while the code and both password fields have non-blank text.
        @Override
        public void afterTextChanged(Editable s) {
            setButtonStatus();
        }
    };


    /**
     * Bound to the main looper so that each tick runs on the UI thread and may update the views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case INTERVAL:
                    // Example: after setSendCode(true) the first tick arrives at once and shows
                    // 60秒, then one tick per second shows 59 down to 1. About 60 seconds in,
                    // curTime reaches 0 and setSendCode(false) restores the resend label.
                    if (curTime > 0) {
                        tv_verification.setText(curTime + "秒");
                        // The next tick is queued before curTime is lowered, so the label always
                        // shows the value before the decrement.
                        mHandler.sendEmptyMessageDelayed(INTERVAL, 1000);
                        curTime--;
                    } else {
                        setSendCode(false);
                    }
                    break;
                default:
                    setSendCode(false);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing queued ticks keeps the handler from updating views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
