/*
 * Registration screen that finishes signing up a phone number handed in through the intent extra.
 * On open it starts a 60-second resend countdown without itself sending a request, and it
 * registers an SMS content observer that posts the received code to the same main-thread handler
 * that drives the countdown, so curTime, mHandler and smsObserver are shared between the timer,
 * the resend button and SMS auto-fill. The user types the code, a password and an optional invite
 * code. Submit validates these locally and then posts a register request. On success it stores the
 * user and jumps to the main screen; on failure it shows the server message inline.
 */
package com.module.user.password.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.repository.data.BaiRongRepository;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.user.UserInfoBean;
import com.common.repository.http.entity.user.UserInfoItemBean;
import com.common.repository.http.param.user.RegisterPhoneRequestBean;
import com.common.repository.http.param.user.RegisterRequestBean;
import com.common.repository.share_preference.SPApi;
import com.common.webview.page.WebViewActivity;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.ClearEditText;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.app.StoreMainActivity;
import com.module.user.UserCenter;
import com.module.user.password.SmsObserver;
import com.ui.title.ToolBarTitleView;

public class SetPwdActivity extends BaseActivity {

    @BindView(R.id.ucenter_register_title)ToolBarTitleView toolBarTitleView;
    @BindView(R.id.ucenter_register_verification)RelativeLayout rlVerification;
    @BindView(R.id.ucenter_register_password_verification_et) EditText etVerification;
    @BindView(R.id.ucenter_register_password_verification_tv) TextView tvVerification;
    @BindView(R.id.ucenter_register_password)RelativeLayout rlPassword;
    @BindView(R.id.ucenter_register_password_et)ClearEditText etPassword;
    @BindView(R.id.ucenter_register_invite_et)ClearEditText et_invite;//邀请
    @BindView(R.id.ucenter_register_agreement)RelativeLayout rl_agreement;
    @BindView(R.id.ucenter_register_agreement_ck)CheckBox ck_agreement;
    @BindView(R.id.ucenter_register_agreement_loan_agreement_tv)TextView tv_loan_agreement;
    @BindView(R.id.ucenter_register_msg_tv)TextView tv_msg;
    @BindView(R.id.ucenter_register_submit_tv)TextView tvSubmit;
    @BindView(R.id.ucenter_register_verification_iv)ImageView logoIv;

    /**
     * Message id for one countdown tick; the handler reposts it to itself every 1000 ms while
     * curTime is above zero.
     */
    private final static int INTERVAL = 1;
    /**
     * Seconds left before resend is allowed; setSendCode resets it to 60 and the handler
     * decrements it.
     */
    private int curTime;
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INTERVAL:
                    // Starting from 60, the labels shown are 60秒 down to 1秒; the tick after
                    // curTime reaches 0 re-enables the button, so the wait is about 60 seconds.
                    if (curTime > 0) {
                        tvVerification.setText(curTime+"秒");
                        mHandler.sendEmptyMessageDelayed(INTERVAL, 1000);
                        curTime--;
                    } else {
                        setSendCode(false);
                    }
                    break;
                case SmsObserver.MSG_READ_SMS://读取短信
                    etVerification.setText(smsObserver.verifyNum);
                    // Moves the cursor to the end of the filled code so further typing appends
                    // instead of inserting at the start.
                    etVerification.setSelection(smsObserver.verifyNum.length());
                    break;
                default:
                    // Any message id other than these two also ends the countdown.
                    setSendCode(false);
                    break;
            }
        }
    };

    public static final String EXTRA_PHONE = "phone";

    private String phone;

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_pwd_login_set_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initContents();
        initSmsGet();
    }

    private void initContents(){
        // The phone number is read once here; getVerifyCode and realSubmit both reuse this trimmed
        // value.
        phone = getIntent().getStringExtra(EXTRA_PHONE);

        if (StringUtil.isBlank(phone)) {
            showToast("手机号码获取失败，请重试");
            // A blank or missing number closes the screen, because no code or registration request
            // can be built without it.
            finish();
        } else {
            phone = phone.trim();
            setSendCode(true);
        }
    }
    /**
     * Puts curTime back to 60 in both modes. With true it starts the tick chain and disables the
     * button; with false it shows the resend label and enables it.
     */
    private void setSendCode(boolean send) {
        curTime = 60;
        if (send) {
            // Sends the first tick with no delay, so the 60秒 label appears at once.
            mHandler.sendEmptyMessage(INTERVAL);
            tvVerification.setTextColor(getResources().getColor(com.common.R.color.global_label_color));
            tvVerification.setEnabled(false);
        } else {
            tvVerification.setText("重新发送");
            tvVerification.setTextColor(getResources().getColor(R.color.theme_color));
            tvVerification.setEnabled(true);
        }
    }

    private SmsObserver smsObserver;
    /**
     * The observer is registered for this URI with descendant notifications on, so changes under
     * any sub-path of the SMS provider reach it.
     */
    private Uri SMS_INBOX = Uri.parse("content://sms/");
    private void initSmsGet(){
        smsObserver = new SmsObserver(mHandler);
        getContentResolver().registerContentObserver(SMS_INBOX, true, smsObserver);
    }

    /**
     * Mirrors the agreement checkbox and starts as true. It is only updated when the checkbox
     * fires a change.
     */
    private boolean ischeck = true;

    @Override
    public void initListener() {
        toolBarTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        ck_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Re-evaluates the submit button whenever the agreement is toggled, since
                // unchecking it must disable submission.
                ischeck = isChecked;
                setButtonStatus();
            }
        });
        tv_loan_agreement.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(SetPwdActivity.this, WebViewActivity.class);
                // Passes an empty title, so the WebView screen does not get a title from this
                // screen.
                intent.putExtra("title", "");
                intent.putExtra("url", MyApplication.getConfig().getServiceUrl("register_protocol_url"));
                startActivity(intent);
            }
        });

        // One watcher is shared by the code and password fields, so an edit to either one
        // recomputes the submit button state.
        TextWatcher textWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                setButtonStatus();
            }
        };

        etVerification.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);

        // A second watcher on the code field only records an analytics event. It fires each time
        // the text becomes exactly 6 characters long, including after deleting a character and
        // typing it again.
        etVerification.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String strCode = etVerification.getText().toString();
                if (!TextUtils.isEmpty(strCode)) {
                    if (strCode.length() == 6) {
                        BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_code);
                    }
                }
            }
        });
        tvVerification.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getVerifyCode();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                submit();
            }
        });
    }

    private void setButtonStatus(){
        // Enabled only when the trimmed code and the trimmed password are both non-empty and the
        // agreement flag is set. For example, a password of only spaces keeps the button disabled.
        if(etVerification.getText().toString().trim().length()>0 && etPassword.getText().toString().trim().length()>0 && ischeck){
            tvSubmit.setEnabled(true);
        }else{
            tvSubmit.setEnabled(false);
        }
    }

    /**
     * 发送验证码
     */
    private void getVerifyCode() {
        // The button is disabled before the request goes out, so repeated taps cannot send
        // parallel requests while it is pending.
        tvVerification.setText("正在发送");
        tvVerification.setEnabled(false);
        tv_msg.setVisibility(View.GONE);
        RegisterPhoneRequestBean bean = new RegisterPhoneRequestBean();
        bean.setPhone(phone);
        HttpApi.user().getVerifyCode4Register(this, bean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code,String message,String data) {
                showToast("验证码已发送");
                // Success restarts the 60-second countdown; failure re-enables the button straight
                // away so the user can retry.
                setSendCode(true);
            }
            @Override
            public void onFailed(HttpError error) {
                showToast(error.getErrMessage());
                setSendCode(false);
            }
        });
    }

    /**
     * 提交注册
     */
    private void submit() {
        // The event is sent on every tap, before validation, so it also counts attempts that are
        // rejected locally.
        BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_built);
        String edit_verification = etVerification.getText().toString().trim();
        String edit_password = etPassword.getText().toString().trim();
        if(TextUtils.isEmpty(edit_verification)){
            showToast("请输入短信验证码");
        }else if(etVerification.getText().length()<6){
            showToast("验证码输入不正确");
        }else if(TextUtils.isEmpty(edit_password)){
            showToast("请输入登录密码");
        }else if(etPassword.getText().length()<6||etPassword.getText().length()>16){
            showToast("登录密码需由6~16字符组成");
        }else{
            realSubmit();
        }
    }

    private void realSubmit(){
        // A loading indicator is shown here; both callbacks hide it with ViewUtil.hideLoading
        // before doing anything else.
        MyApplication.loadingDefault(this);
        RegisterRequestBean bean = new RegisterRequestBean();
        bean.setPhone(phone);
        // The code, password and invite code are sent as typed, untrimmed, while phone is the
        // value trimmed in initContents.
        bean.setCode(etVerification.getText().toString());
        bean.setPassword(etPassword.getText().toString());
        bean.setInvite_code(et_invite.getText().toString());
        bean.setSource("1005");

        HttpApi.user().register(this, bean, new HttpCallback<UserInfoItemBean>() {
            @Override
            public void onSuccess(int code, String message, UserInfoItemBean bean) {
                ViewUtil.hideLoading();
                BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_built1,BuriedPointCount.resultMsg(code, message));
                // Any exception while reading the response item, saving the user or starting the
                // next screen is caught and shown as a network error toast, and the user stays on
                // this screen.
                try {
                    UserInfoBean userInfoBean = bean.getItem();
                    UserCenter.instance().register(getApplicationContext(), userInfoBean);
                    BaiRongRepository.sendInfoToBr(getApplicationContext(), 1);// 统计注册成功

                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
                    // 跳转到首页
                    Intent intent = new Intent(SetPwdActivity.this, StoreMainActivity.class);
                    // CLEAR_TOP removes the activities above an existing main screen in the task,
                    // so going back does not return to the registration flow.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("网络出错,请稍候再试");
                }
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_built1,BuriedPointCount.resultMsg(error));
                // The error text is shown only when it is present; otherwise the message view
                // keeps its current state, which getVerifyCode sets to hidden.
                if(error!=null && !StringUtil.isBlank(error.getErrMessage())){
                    tv_msg.setVisibility(View.VISIBLE);
                    tv_msg.setText(error.getErrMessage());
                }
            }
        });
    }

    @Override
    public void loadData() {
        String msg = SPApi.config().getServiceMsgRegister();
        String logoUrl = SPApi.config().getLogoUrl();
        // The configured logo URL is loaded, with the bundled logo drawable used when the load
        // fails.
        GlideImageLoader.loadImageViewAndError(this, logoUrl, logoIv, R.drawable.user_phone_login_logo_skin);
        // Without a configured agreement message the whole agreement row is hidden. The ischeck
        // flag then stays at its current value, true unless the user has unchecked it, so it does
        // not block the submit button.
        if (StringUtil.isBlank(msg)) {
            rl_agreement.setVisibility(View.GONE);
        } else {
            rl_agreement.setVisibility(View.VISIBLE);
            // The message is rendered as HTML, so the link markup in it shows as formatted text.
            tv_loan_agreement.setText(Html.fromHtml(msg));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page-view event on every resume, not only on first creation.
        BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode);
    }

    @Override
    public boolean getJumpByPushIfNeed() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregistering the observer and clearing the handler queue stops pending countdown ticks
        // or SMS messages from reaching views after the activity is destroyed.
        getContentResolver().unregisterContentObserver(smsObserver);//反注册短信监听
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
