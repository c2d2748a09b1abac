/*
 * Verifies a user's phone number, real name, ID card number and SMS code before the payment
 * password is reset. initView registers for EventBus events, looks up the views, attaches the
 * click handlers and registers an SMS content observer. initListener adds the ID-card touch
 * handling, the back button and the focus-driven underline colors. Tapping the code button
 * validates the phone, requests a code and, on success, starts a 60-second countdown that mHandler
 * drives by re-posting INTERVAL messages. Submitting validates the fields and sends them for
 * verification; on success it opens ResetPayPwdActivity and finishes, and onDestroy undoes the
 * registrations and drops pending messages.
 */
package com.galvovo.mcc.ucenter.password.pay.forget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.events.RefreshUIEvent;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.param.user.GetFindPwdVerifyRequestBean;
import com.galvovo.mcc.repository.http.param.user.ResetPwdCodeRequestBean;
import com.galvovo.mcc.ucenter.password.SmsObserver;
import com.galvovo.mcc.ui.keyboard.KeyboardNumberUtil;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.ui.ClearEditText;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ViewUtil;
import com.evneren.mall.MyApplication;

import de.greenrobot.event.EventBus;

/**
 * 找回支付密码
 */
public class ForgetPayPwdActivity extends BaseSwipeBackActivity {

    /**
     * Message code for one countdown tick; mHandler matches it with the literal case 1, so the two
     * must stay equal.
     */
    private static final int INTERVAL = 1;
    /**
     * Registered with notifyForDescendants true, so changes under any URI below this one also
     * reach smsObserver.
     */
    private Uri SMS_INBOX = Uri.parse("content://sms/");

    private TextView tvVerification;
    private TextView tvSubmit;
    private ClearEditText et_real_name;
    private ClearEditText et_idcard_num;
    private ClearEditText et_phone_number;
    private EditText et_verification;
    private String phone;
    private ToolBarTitleView toolBarTitleView;
    View line_top,line_center,line_bottom;
    private View llCustomerKb;

    /**
     * Seconds left on the resend countdown; setSendCode resets it to 60 and each countdown tick in
     * mHandler lowers it by one.
     */
    private int curTime;
    private SmsObserver smsObserver;
    protected AlertDialog dialog;

    @Override
    protected void onResume() {
        super.onResume();
        BuriedPointCount.sendEvent(R.array.bpc_TradeFind_tradefind);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_pwd_pay_forget_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy; while registered, onEventMainThread
        // receives posted RefreshUIEvent objects.
        EventBus.getDefault().register(this);
        findViews();
        setListener();
        initSmsGet();
    }

    private void findViews() {
        et_phone_number = findViewById(R.id.et_phone_number);
        et_real_name = findViewById(R.id.et_real_name);
        et_idcard_num = findViewById(R.id.et_idcard_num);
        et_verification = findViewById(R.id.et_verification);
        tvVerification = findViewById(R.id.tv_verification);
        tvSubmit = findViewById(R.id.tv_submit);
        llCustomerKb = findViewById(R.id.llCustomerKb);
        line_top = findViewById(R.id.line_top);
        line_center = findViewById(R.id.line_center);
        line_bottom = findViewById(R.id.line_bottom);
        toolBarTitleView = findViewById(R.id.title);

        // All four fields share one watcher, so an edit in any of them rechecks whether submit may
        // be enabled.
        et_phone_number.addTextChangedListener(textWatcher);
        et_real_name.addTextChangedListener(textWatcher);
        et_idcard_num.addTextChangedListener(textWatcher);
        et_verification.addTextChangedListener(textWatcher);
    }

    /**
     * Resets curTime to 60 in both branches. With send true it posts the first tick at once and
     * greys out and disables the code button; with false it shows the resend label in the theme
     * color and enables the button again.
     */
    private void setSendCode(boolean send) {
        curTime = 60;
        if (send) {
            // The first tick runs without delay, so the label shows the full count at once; each
            // later tick is delayed by 1000 ms.
            mHandler.sendEmptyMessage(INTERVAL);
            tvVerification.setTextColor(getResources().getColor(R.color.global_label_color));
            tvVerification.setEnabled(false);
        } else {
            tvVerification.setText("重新发送");
            tvVerification.setTextColor(getResources().getColor(R.color.theme_color));
            tvVerification.setEnabled(true);
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Submit is enabled only while none of the four fields is blank; format checks wait
            // until submit is tapped.
            if (check()) {
                tvSubmit.setEnabled(true);
            } else {
                tvSubmit.setEnabled(false);
            }
        }
    };

    private void initSmsGet() {
        // The observer is handed mHandler, so its results can reach the main thread as messages
        // handled below.
        smsObserver = new SmsObserver(mHandler);
        getContentResolver().registerContentObserver(SMS_INBOX, true, smsObserver);
    }

    /**
     * Bound to the main looper, so every case may touch views even when a message is posted from
     * another thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://验证码倒计时
                    // Trace: setSendCode(true) sets 60, and the first tick shows 60秒 and leaves
                    // 59. The tick that sees 1 shows 1秒 and leaves 0. One second later the tick
                    // sees 0 and calls setSendCode(false), so the resend label appears about 60
                    // seconds after the first one.
                    if (curTime > 0) {
                        tvVerification.setText(curTime + "秒");
                        // The next tick is scheduled before the decrement; without this line the
                        // countdown would freeze on the current label.
                        mHandler.sendEmptyMessageDelayed(INTERVAL, 1000);
                        curTime--;
                    } else {
                        setSendCode(false);
                    }
                    break;
                case 10://读取短信到的验证码
                    // A message with code 10 copies smsObserver.verifyNum into the code field and
                    // puts the cursor after the last character.
                    et_verification.setText(smsObserver.verifyNum);
                    et_verification.setSelection(smsObserver.verifyNum.length());
                    break;
                // Any other message code restores the resend button through setSendCode(false).
                default:
                    setSendCode(false);
                    break;
            }
        }
    };


    /**
     * 监听点击事件
     */
    private View.OnClickListener verification = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Checks run in order: a blank field gets its own prompt before the mobile-format
            // check runs.
            if (StringUtil.isBlankEdit(et_phone_number)) {
                showToast("请输入手机号");
            } else if (!StringUtil.isMobileNO(et_phone_number.getText().toString())) {
                showToast("请输入正确的手机号");
            } else {
                // phone is stored in a field; submit later reassigns it and forwards it to the
                // next screen.
                phone = et_phone_number.getText().toString();
                tvVerification.setText("正在发送");
                // The button stays disabled while the request runs, so repeated taps cannot send
                // several requests; the success path keeps it disabled for the countdown.
                tvVerification.setEnabled(false);
                ResetPwdCodeRequestBean bean = new ResetPwdCodeRequestBean();
                bean.setPhone(phone);
                // Tags the request with the pay-password flow; submit sends the same type string
                // with the verification request.
                bean.setType("find_pay_pwd");
                //获取验证码
                HttpApi.user().getVerifyCode4FindPwd(ForgetPayPwdActivity.this, bean, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(int code, String message, String data) {
                        showToast("验证码已发送");
                        setSendCode(true);
                    }

                    // On failure the countdown is not started and the button is enabled again, so the
                    // user can request again at once.
                    @Override
                    public void onFailed(HttpError error) {
                        tvVerification.setText("重新发送");
                        tvVerification.setEnabled(true);
                        showToast(error.getErrMessage());
                    }
                });
            }
        }
    };

    private void setListener(){
        tvVerification.setOnClickListener(verification);
        tvSubmit.setOnClickListener(submit);
    }

    @Override
    public void initListener() {
        // A touch counts as hitting the right-hand drawable area when x lies between width minus
        // total right padding and width minus plain right padding. For example, with width 600,
        // total right padding 80 and right padding 20, any x in (520, 580) clears the field. Any
        // other touch hides the system keyboard and shows the custom ID-card keyboard, unless it
        // is already visible. Returning true consumes every touch.
        et_idcard_num.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean touchable = event.getX() > (et_idcard_num.getWidth()
                        - et_idcard_num.getTotalPaddingRight())
                        && (event.getX() < ((et_idcard_num.getWidth()
                        - et_idcard_num.getPaddingRight())));
                if (touchable) {
                    et_idcard_num.setText("");
                } else {
                    if (!isKeyboardShow()) {
                        InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
                        showKeyboard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.ID_CARD, et_idcard_num);
                    }
                }
                return true;
            }
        });
        //监听标题栏
        toolBarTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        et_phone_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // Each focus listener sets all three underline colors without checking hasFocus,
                // so both gaining and losing focus repaint them; the last callback to run decides
                // the colors.
                line_top.setBackgroundResource(R.color.theme_color);
                line_center.setBackgroundResource(R.color.color_d6d7dc);
                line_bottom.setBackgroundResource(R.color.color_d6d7dc);
            }
        });

        et_real_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                line_top.setBackgroundResource(R.color.theme_color);
                line_center.setBackgroundResource(R.color.theme_color);
                line_bottom.setBackgroundResource(R.color.color_d6d7dc);
            }
        });

        et_idcard_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                line_top.setBackgroundResource(R.color.color_d6d7dc);
                line_center.setBackgroundResource(R.color.theme_color);
                line_bottom.setBackgroundResource(R.color.theme_color);
            }
        });

        et_verification.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                line_top.setBackgroundResource(R.color.color_d6d7dc);
                line_center.setBackgroundResource(R.color.color_d6d7dc);
                line_bottom.setBackgroundResource(R.color.theme_color);
            }
        });
    }

    private View.OnClickListener submit = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            BuriedPointCount.sendEvent(R.array.bpc_TradeFind_tradefind_next);
            hideKeyboard();
            // Trimmed once and kept final, so the success callback forwards exactly the code that
            // was sent.
            final String verifyCode = et_verification.getText().toString().trim();
            if (!StringUtil.isMobileNO(et_phone_number.getText().toString())) {
                showToast("请输入正确的手机号");
            } else if (et_idcard_num.getText().length() != 15 && et_idcard_num.getText().length() != 18) {
                showToast("请输入正确的身份证号");
            } else if (et_verification.getText().length() < 6) {
                showToast("验证码输入不正确");
            } else {
                phone = et_phone_number.getText().toString();
                // The loading indicator shown here is hidden in both callbacks, so neither outcome
                // leaves it on screen.
                MyApplication.loadingDefault(ForgetPayPwdActivity.this);
                GetFindPwdVerifyRequestBean requestBean = new GetFindPwdVerifyRequestBean();
                requestBean.setPhone(phone);
                requestBean.setRealname(et_real_name.getText().toString());
                requestBean.setId_card(et_idcard_num.getText().toString());
                requestBean.setCode(verifyCode);
                requestBean.setType("find_pay_pwd");
                HttpApi.user().verifyResetPwd(ForgetPayPwdActivity.this, requestBean,
                        new HttpCallback<String>() {
                            @Override
                            public void onSuccess(int statusCode, String message, String data) {
                                ViewUtil.hideLoading();
                                Intent intent = new Intent(ForgetPayPwdActivity.this,
                                        ResetPayPwdActivity.class);
                                // ResetPayPwdActivity receives type 1, the phone and the verified
                                // code as extras.
                                intent.putExtra("type", 1);
                                intent.putExtra("phone", phone);
                                intent.putExtra("verifyCode", verifyCode);
                                startActivity(intent);
                                // Finishing after startActivity removes this screen, so going back
                                // from the reset screen skips it.
                                ForgetPayPwdActivity.this.finish();
                            }

                            @Override
                            public void onFailed(HttpError error) {
                                ViewUtil.hideLoading();
                                showToast(error.getErrMessage());
                            }
                        });
            }
        }
    };

    /**
     * Any RefreshUIEvent closes this screen; only type 4 also shows the success toast.
     */
    public void onEventMainThread(RefreshUIEvent event) {
        if (event.getType() == 4) {
            showToast("交易密码设置成功");
        }
        finish();
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void onDestroy() {
        // Events and observer callbacks are stopped first, then queued countdown ticks are
        // dropped, so no message reaches the views after destruction.
        EventBus.getDefault().unregister(this);
        getContentResolver().unregisterContentObserver(smsObserver);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * A blank-only check that only textWatcher uses; submit applies the stricter format rules.
     */
    private boolean check() {
        return !StringUtil.isBlankEdit(et_phone_number)
                && !StringUtil.isBlankEdit(et_real_name)
                && !StringUtil.isBlankEdit(et_idcard_num)
                && !StringUtil.isBlankEdit(et_verification);
    }
}
