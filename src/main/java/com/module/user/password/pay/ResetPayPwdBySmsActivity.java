/*
 * Resets the six-digit pay password using an SMS code sent to the logged-in user's phone. initView
 * reads the phone from stored user data and fills the form, and initListener wires the three
 * fields and two buttons. Tapping the code label requests an SMS; on success setSendCode starts a
 * countdown in which mHandler re-posts INTERVAL to itself once a second, and on failure or at zero
 * the label becomes tappable again. Submit checks the two passwords locally, then sends password,
 * phone and code, and payPwdCallback reports the result.
 */
package com.module.user.password.pay;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.user.NewChangePayPwdRequestBean;
import com.common.repository.http.param.user.RegisterPhoneRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.app.MyApplication;
import com.ui.keyboard.KeyboardNumberUtil;
import com.ui.title.ToolBarTitleView;

/* 设置交易密码界面 */
public class ResetPayPwdBySmsActivity extends BaseActivity {

    /**
     * The only message the handler re-posts to itself; any other what value goes to the default
     * branch and restores the resend label.
     */
    private static final int INTERVAL = 1;// 验证码倒计时消息
    private EditText et_verification, et_input_pwd, et_confirm_pwd;
    private ToolBarTitleView toolBarTitleView;
    private TextView tv_verification, tv_submit, tv_phone;
    /**
     * Read once in initView and used by both the code request and the reset request, so both go to
     * the same number.
     */
    private String phone;
    // 声明自定义键盘View
    private View llCustomerKb;
    private ImageView keyBoardIconIv;

    @Override
    protected void onResume() {
        super.onResume();
        BuriedPointCount.sendEvent(R.array.bpc_TradeChangeNew_tradechange1);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_pwd_pay_reset_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 自定义键盘
        llCustomerKb = findViewById(R.id.llCustomerKb);
        keyBoardIconIv = (ImageView) findViewById(R.id.global_input_keyboard_icon_iv);
        // The icon URL comes from stored config; the drawable is passed to the loader alongside
        // it.
        String keyBoardIconUrl = SPApi.config().getKeyBoardIconUrl();
        GlideImageLoader.loadImageViewAndError(this, keyBoardIconUrl, keyBoardIconIv, R.drawable.common_icon_glk_title_skin);
        // 标题栏
        toolBarTitleView = findViewById(com.data.R.id.title);
        et_confirm_pwd = findViewById(R.id.et_confirm_pwd);
        et_input_pwd = findViewById(R.id.et_input_pwd);
        et_verification = findViewById(R.id.et_verification);
        tv_phone = findViewById(R.id.tv_phone);
        tv_verification = findViewById(R.id.tv_verification);
        tv_submit = findViewById(R.id.tv_submit);
        // Disabled until the text watcher sees the code and both password fields filled.
        tv_submit.setEnabled(false);
        phone = SPApi.user().getUserName();
        // Only the displayed text goes through changeMobile; the field keeps the unchanged value
        // that the requests send.
        tv_phone.setText(StringUtil.changeMobile(phone));
    }

    /**
     * 设置点击密码显示键盘
     */
    private void setInputPwd(final EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 收起系统键盘
                if (!editText.hasFocus()) {
                    hideKeyboard();
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the system soft keyboard for the focused view before the custom number
                // keyboard is shown for this field.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                // 展示键盘
                showKeyboard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, editText);
                // Returning true consumes the touch, so the EditText's own touch handling does not
                // run.
                return true;
            }
        });
    }

    @Override
    public void initListener() {
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });
        // One watcher on all three fields, so any edit re-evaluates whether submit is enabled.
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

    private View.OnClickListener verification = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tv_verification.setText("正在发送");
            // Disabled before the request starts so repeated taps cannot send duplicate code
            // requests while one is pending.
            tv_verification.setEnabled(false);
            RegisterPhoneRequestBean bean = new RegisterPhoneRequestBean();
            bean.setPhone(phone);
            HttpApi.user().changePayPwdCode(ResetPayPwdBySmsActivity.this, bean, new HttpCallback<String>() {
                @Override
                public void onSuccess(int code, String message, String data) {
                    showToast("验证码已发送");
                    // Success starts the countdown; failure skips it and lets the user retry at
                    // once.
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
    /**
     * Seconds left in the resend countdown; every setSendCode call sets it to 60.
     */
    private int curTime;
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INTERVAL:// 更新倒计时
                    // Trace after setSendCode(true): curTime is 60, so the first message shows
                    // "60秒", drops it to 59 and re-posts in one second; after "1秒" it is 0, and
                    // the next message a second later takes the else branch.
                    if (curTime > 0) {
                        tv_verification.setText(curTime + "秒");
                        mHandler.sendEmptyMessageDelayed(INTERVAL, 1000);
                        curTime--;
                    } else {
                        // 倒计时结束，允许重新发送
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
        // 注销Handler
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setSendCode(boolean send) {
        // Both branches reset the counter, but only the true branch posts the first INTERVAL that
        // starts the chain in handleMessage.
        curTime = 60;
        if (send) {
            mHandler.sendEmptyMessage(INTERVAL);
            tv_verification.setTextColor(getResources().getColor(com.common.R.color.global_label_color));
            // The label was already disabled in the click handler and stays disabled until the
            // countdown ends.
            tv_verification.setEnabled(false);
        } else {
            tv_verification.setText("重新发送");
            tv_verification.setTextColor(getResources().getColor(R.color.theme_color));
            tv_verification.setEnabled(true);
        }
    }

    /**
     * Attached to the code and both password fields; runs setButtonStatus on every change.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            setButtonStatus();
        }
    };

    /**
     * Submit is enabled only while the code and both passwords are non-blank.
     */
    public void setButtonStatus() {
        // Each value is trimmed first, so whitespace-only input counts as empty and keeps submit
        // disabled.
        if (et_verification.getText().toString().trim().length() > 0 && et_confirm_pwd
                .getText().toString().trim().length() > 0 && et_input_pwd.getText().toString().trim().length() > 0) {
            tv_submit.setEnabled(true);
        } else {
            tv_submit.setEnabled(false);
        }
    }

    /**
     * @Description 资金密码二次确认，防止用户误操作
     */
    private void resetPwdRequest() {
        final String pwd = et_input_pwd.getText().toString().trim();
        final String confirmPwd = et_confirm_pwd.getText().toString().trim();
        // Checks run in order and the first failure shows its toast and returns before any
        // request; for "12345" and "123456" the first check fails. Only length is checked here,
        // not the kind of characters.
        if (pwd.length() != 6) {
            showToast("密码长度错误");
            return;
        }
        if (confirmPwd.length() != 6) {
            showToast("确认密码长度错误");
            return;
        }
        // Both lengths are already known to be 6 here, so this only catches two different
        // six-character values.
        if (!pwd.equals(confirmPwd)) {
            showToast("两次密码不一致");
            return;
        }
        MyApplication.loadingDefault(this);
        // confirmPwd is passed, which equals pwd after the check above.
        resetPayPwd(confirmPwd);

    }

    private HttpCallback<String> payPwdCallback = new HttpCallback<String>() {
        @Override
        public void onSuccess(int code, String message, String data) {
            // Both callbacks hide the loading indicator started before the request.
            ViewUtil.hideLoading();
            BuriedPointCount.sendEvent(R.array.bpc_TradeChangeNew_tradechange1_next1, R.string.bpc_TradeChangeNew_result_success);
            // The dialog cannot be cancelled, so its positive button is the only way out; it
            // returns RESULT_OK to the caller and closes the screen.
            new AlertDialog(ResetPayPwdBySmsActivity.this).builder().setCancelable(false)
                    .setMsg("交易密码修改成功").setPositiveColor(R.color.theme_color)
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
            // On failure the form stays as typed, so the user can correct it and submit again.
            showToast(error.getErrMessage());
            BuriedPointCount.sendEvent(R.array.bpc_TradeChangeNew_tradechange1_next1, R.string.bpc_TradeChangeNew_result_fail);
        }
    };

    /**
     * @Description 修改或找回交易密码的请求
     */
    private void resetPayPwd(final String pwd) {

        // Unlike the passwords, the code is sent without trimming.
        final String code = et_verification.getText().toString();
        MyApplication.loadingDefault(this);
        NewChangePayPwdRequestBean bean = new NewChangePayPwdRequestBean();
        bean.setPassword(pwd);
        bean.setPhone(phone);
        bean.setCode(code);
        HttpApi.user().newChangePaypassword(this, bean, payPwdCallback);

    }

    @Override
    public void loadData() {

    }

}
