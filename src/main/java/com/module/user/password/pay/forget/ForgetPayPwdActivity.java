/*
 * Lets a user who forgot the payment password prove identity with phone number, real name, ID-card
 * number and an SMS code, then opens ResetPayPwdActivity. One main-thread Handler runs both the
 * 60-second resend countdown and the auto-fill of a code that SmsObserver reads from the SMS
 * content provider. A shared TextWatcher enables submit only while all four fields are non-blank.
 * Submit checks formats locally, calls verifyResetPwd, and on success forwards phone and code.
 * EventBus and the content observer are registered in initView and released in onDestroy, together
 * with pending Handler messages.
 */
package com.module.user.password.pay.forget;

import android.app.AlertDialog;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.events.RefreshUIEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.user.GetFindPwdVerifyRequestBean;
import com.common.repository.http.param.user.ResetPwdCodeRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.component.ui.ClearEditText;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.user.password.SmsObserver;
import com.ui.keyboard.KeyboardNumberUtil;
import com.ui.title.ToolBarTitleView;

import de.greenrobot.event.EventBus;

public class ForgetPayPwdActivity extends BaseActivity {

    private ClearEditText et_phone_number;
    private ClearEditText et_real_name;
    private ClearEditText et_idcard_num;
    private EditText et_verification;
    private TextView tvVerification;
    protected AlertDialog dialog;
    /**
     * Message code for countdown ticks; it must differ from SmsObserver.MSG_READ_SMS because the
     * same switch in mHandler handles both.
     */
    private final static int INTERVAL = 1;
    /**
     * Seconds left before the code can be resent; setSendCode resets it to 60 and each tick
     * decrements it.
     */
    private int curTime;
    /**
     * Number captured when a code is requested and again on submit; the submit copy is what goes
     * into the Intent.
     */
    private String phone;
    private TextView tvSubmit;
    /**
     * Observed with notifyForDescendants true, so a change under any sub-URI of this provider
     * notifies smsObserver.
     */
    private Uri SMS_INBOX = Uri.parse("content://sms/");
    private ToolBarTitleView toolBarTitleView;
    private SmsObserver smsObserver;
    private View llCustomerKb;
    /**
     * Underline views recoloured by the focus listeners in initListener to mark the active field.
     */
    View line_top;
    View line_center;
    View line_bottom;
    private ImageView keyBoardIconIv;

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
        // The order matters: findViews must assign the views before setListener attaches click
        // handlers and before initSmsGet's observer can deliver a code into et_verification.
        EventBus.getDefault().register(this);
        findViews();
        setListener();
        initSmsGet();
    }

    @Override
    public void loadData() {

    }

    private void findViews() {
        et_phone_number = (ClearEditText) findViewById(R.id.et_phone_number);
        et_real_name = (ClearEditText) findViewById(R.id.et_real_name);
        et_idcard_num = (ClearEditText) findViewById(R.id.et_idcard_num);
        et_verification = (EditText) findViewById(R.id.et_verification);
        tvVerification = (TextView) findViewById(R.id.tv_verification);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        llCustomerKb = findViewById(R.id.llCustomerKb);
        keyBoardIconIv = findViewById(R.id.global_input_keyboard_icon_iv);
        String keyBoardIconUrl = SPApi.config().getKeyBoardIconUrl();
        GlideImageLoader.loadImageViewAndError(this,keyBoardIconUrl,keyBoardIconIv,R.drawable.common_icon_glk_title_skin);

        line_top = findViewById(R.id.line_top);
        line_center = findViewById(R.id.line_center);
        line_bottom = findViewById(R.id.line_bottom);
        toolBarTitleView = (ToolBarTitleView) findViewById(com.data.R.id.title);
        // textWatcher is a field initializer, so it is already assigned when findViews runs from
        // initView.
        et_phone_number.addTextChangedListener(textWatcher);
        et_real_name.addTextChangedListener(textWatcher);
        et_idcard_num.addTextChangedListener(textWatcher);
        et_verification.addTextChangedListener(textWatcher);

    }

    /**
     * With send true it starts the countdown and disables the button; with false it restores the
     * resend label and re-enables it. curTime is reset to 60 in both cases.
     */
    private void setSendCode(boolean send){
        curTime = 60;
        if(send) {
            // Dropping any queued tick first keeps a second successful send from running two
            // countdowns at double speed.
            mHandler.removeMessages(INTERVAL);
            mHandler.sendEmptyMessage(INTERVAL);
            tvVerification.setTextColor(getResources().getColor(com.common.R.color.global_label_color));
            tvVerification.setEnabled(false);
        }else {
            tvVerification.setText("重新发送");
            tvVerification.setTextColor(getResources().getColor(R.color.theme_color));
            tvVerification.setEnabled(true);
        }
    }

    /**
     * Bound to the main looper, so SmsObserver's messages and the delayed ticks both touch views
     * on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case INTERVAL:
                    // Trace: the first tick shows "60秒" and sets curTime to 59; after 60 ticks,
                    // about 60 s later, curTime is 0 and the button is reset. The labels run from
                    // 60 down to 1.
                    if(curTime > 0){
                        tvVerification.setText(curTime+"秒");
                        mHandler.sendEmptyMessageDelayed(INTERVAL,1000);
                        curTime--;
                    }else{
                        setSendCode(false);
                    }
                    break;
                case SmsObserver.MSG_READ_SMS:
                    // verification code read from the SMS inbox
                    et_verification.setText(smsObserver.verifyNum);
                    // Moves the cursor to the end of the auto-filled code.
                    et_verification.setSelection(smsObserver.verifyNum.length());
                    break;
                // Any other message code also resets the send button.
                default:
                    setSendCode(false);
                    break;
            }
        }
    };

    private void initSmsGet(){
        smsObserver = new SmsObserver(mHandler);
        // The observer stays registered until onDestroy unregisters it.
        getContentResolver().registerContentObserver(SMS_INBOX, true, smsObserver);
    }

    @Override
    public void initListener() {
        et_idcard_num.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // True when the touch falls between the start of the right padding area and the
                // inner padding edge, which is where the right drawable sits. Example: width 300,
                // paddingRight 10, totalPaddingRight 50 gives a clearing zone of x from 250 to
                // 290.
                boolean isInnerWidth = (event.getX() >
                        et_idcard_num.getWidth() - et_idcard_num.getTotalPaddingRight()) &&
                        (event.getX() < et_idcard_num.getWidth() - et_idcard_num.getPaddingRight());
                if (isInnerWidth) {
                    et_idcard_num.setText("");
                }else{
                    // Hides the system keyboard and opens the custom ID-card keypad in
                    // llCustomerKb, but only when isKeyboardShow reports false.
                    if (!isKeyboardShow()) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        showKeyboard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.ID_CARD, et_idcard_num);
                    }
                }
                // Returning true consumes every touch, so the EditText's own touch handling does
                // not run on this field.
                return true;
            }
        });
        toolBarTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each listener ignores hasFocus and fires on both gain and loss, so the underline colours
        // depend only on which listener ran last. Phone lights the top line, name lights top and
        // centre, ID card lights centre and bottom, and the code field lights only the bottom.
        et_phone_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                line_top.setBackgroundResource(R.color.theme_color);
                line_center.setBackgroundResource(com.common.R.color.color_d6d7dc);
                line_bottom.setBackgroundResource(com.common.R.color.color_d6d7dc);
            }
        });
        et_real_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                line_top.setBackgroundResource(R.color.theme_color);
                line_center.setBackgroundResource(R.color.theme_color);
                line_bottom.setBackgroundResource(com.common.R.color.color_d6d7dc);
            }
        });
        et_idcard_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                line_top.setBackgroundResource(com.common.R.color.color_d6d7dc);
                line_center.setBackgroundResource(R.color.theme_color);
                line_bottom.setBackgroundResource(R.color.theme_color);
            }
        });
        et_verification.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                line_top.setBackgroundResource(com.common.R.color.color_d6d7dc);
                line_center.setBackgroundResource(com.common.R.color.color_d6d7dc);
                line_bottom.setBackgroundResource(R.color.theme_color);
            }
        });
    }

    private void setListener() {
        tvVerification.setOnClickListener(verification);
        tvSubmit.setOnClickListener(submit);
    }

    /**
     * Any RefreshUIEvent closes this screen. The success toast is shown only for type 4.
     */
    public void onEventMainThread(RefreshUIEvent event) {
        if (event.getType() == 4) {
            showToast("交易密码设置成功");
        }
        finish();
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
            // Runs after every edit in any of the four fields, so submit is re-evaluated on each
            // keystroke or auto-fill.
            if (check()) {
                tvSubmit.setEnabled(true);
            } else {
                tvSubmit.setEnabled(false);
            }
        }
    };

    /**
     * Checks only that each field is non-blank; format checks are left to the submit listener.
     */
    private boolean check() {
        if (StringUtil.isBlankEdit(et_phone_number)
                || StringUtil.isBlankEdit(et_real_name)
                || StringUtil.isBlankEdit(et_idcard_num)
                || StringUtil.isBlankEdit(et_verification)) {
            return false;
        } else {
            return true;
        }
    }

    private View.OnClickListener verification = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The button is not disabled while the request is in flight; it is disabled only by
            // setSendCode(true) after success.
            if (StringUtil.isBlankEdit(et_phone_number)) {
                showToast("请输入手机号");
            } else if (!StringUtil.isMobileNO(et_phone_number.getText().toString())) {
                showToast("请输入正确的手机号");
            } else {
                phone = et_phone_number.getText().toString();
                tvVerification.setText("正在发送");
                //发送短信验证码
                ResetPwdCodeRequestBean bean = new ResetPwdCodeRequestBean();
                bean.setPhone(phone);
                bean.setType("find_pay_pwd");
                HttpApi.user().getVerifyCode4FindPwd(ForgetPayPwdActivity.this, bean, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(int code, String message, String data) {
                        showToast("验证码已发送");
                        // The countdown starts only once the server accepts the request, not when
                        // the button is tapped.
                        setSendCode(true);
                    }

                    @Override
                    public void onFailed(HttpError error) {
                        // On failure the label goes back to resend and the button stays enabled.
                        tvVerification.setText("重新发送");
                        showToast(error.getErrMessage());
                    }
                });
            }
        }
    };
    private View.OnClickListener submit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BuriedPointCount.sendEvent(R.array.bpc_TradeFind_tradefind_next);
            hideKeyboard();
            // The trimmed code is what is sent and forwarded, while the length check below
            // measures the untrimmed text.
            final String verifyCode = et_verification.getText().toString().trim();
            if (!StringUtil.isMobileNO(et_phone_number.getText().toString())) {
                showToast("请输入正确的手机号");
            } else if (et_idcard_num.getText().length() != 15 && et_idcard_num.getText().length() != 18) {
                showToast("请输入正确的身份证号");
            } else if (et_verification.getText().length() < 6) {
                showToast("验证码输入不正确");
            } else {
                phone = et_phone_number.getText().toString();
                // The loading indicator is hidden in both callbacks, so every request path clears
                // it.
                MyApplication.loadingDefault(ForgetPayPwdActivity.this);
                GetFindPwdVerifyRequestBean bean = new GetFindPwdVerifyRequestBean();
                bean.setPhone(phone);
                bean.setRealname(et_real_name.getText().toString());
                bean.setId_card(et_idcard_num.getText().toString());
                bean.setCode(verifyCode);
                bean.setType("find_pay_pwd");
                HttpApi.user().verifyResetPwd(ForgetPayPwdActivity.this, bean, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(int code, String message, String data) {
                        ViewUtil.hideLoading();
                        // type 1, phone and the trimmed verifyCode are handed to
                        // ResetPayPwdActivity, and this screen finishes so Back does not return to
                        // it.
                        Intent intent = new Intent(ForgetPayPwdActivity.this, ResetPayPwdActivity.class);
                        intent.putExtra("type",1);
                        intent.putExtra("phone", phone);
                        intent.putExtra("verifyCode", verifyCode);
                        startActivity(intent);
                        finish();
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

    @Override
    protected void onDestroy() {
        // EventBus, the content observer and the Handler queue are all released here.
        // removeCallbacksAndMessages(null) clears pending ticks so no countdown runs against a
        // destroyed view.
        EventBus.getDefault().unregister(this);
        getContentResolver().unregisterContentObserver(smsObserver);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
