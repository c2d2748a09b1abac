/*
 * Registers a new account for the phone number passed in the "phone" extra, collecting the SMS
 * code, a password, an optional invite code and agreement consent. The activity closes if the
 * number is blank; otherwise it starts the 60-second resend countdown. It also registers an
 * SmsObserver on the SMS content URI, and the observer shares the main-thread Handler that runs
 * the countdown ticks and copies a received code into the input. submit validates the fields, and
 * realSubmit sends the registration, stores the returned user and opens the main screen. onDestroy
 * unregisters the observer and clears the handler.
 */
package com.galvovo.mcc.ucenter.password.login;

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

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.MyApplication;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.BaseActivity;
import com.galvovo.mcc.common.webview.page.LoanWebViewActivity;
import com.galvovo.mcc.main.MainActivity;
import com.galvovo.mcc.repository.data.BaiRongRepository;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.user.UserInfoBean;
import com.galvovo.mcc.repository.http.entity.user.UserInfoItemBean;
import com.galvovo.mcc.repository.http.param.user.RegisterPhoneRequestBean;
import com.galvovo.mcc.repository.http.param.user.RegisterRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ucenter.UserCenter;
import com.galvovo.mcc.ucenter.password.SmsObserver;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.ClearEditText;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ViewUtil;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

/**
 * 描述: 注册
 */

public class SetPwdActivity extends BaseActivity {

    /**
     * 传递参数手机号码
     */
    public static final String EXTRA_PHONE = "phone";

    /**
     * Mirrors the agreement checkbox for setButtonStatus; it starts true and only the checkbox
     * listener updates it.
     */
    private boolean ischeck = true;

    private static final int INTERVAL = 1;
    /**
     * Seconds left before the resend link returns; setSendCode resets it to 60, and it is
     * decremented after each tick is shown.
     */
    private int curTime;
    private SmsObserver smsObserver;
    /**
     * Observed with descendants included, so changes under any SMS sub-URI reach the observer.
     */
    private Uri SMS_INBOX = Uri.parse("content://sms/");

    /**
     * Shared by the countdown and smsObserver. INTERVAL ticks show 60 down to 1, one second apart,
     * and the tick that finds 0 restores the resend link. A message with what 10 fills the code
     * field with the observer's verifyNum and moves the cursor to its end. Anything else restores
     * the link.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INTERVAL:
                    if (curTime > 0) {
                        tvVerification.setText(curTime + "秒");
                        mHandler.sendEmptyMessageDelayed(INTERVAL, 1000);
                        curTime--;
                    } else {
                        setSendCode(false);
                    }
                    break;
                case 10:
                    etVerification.setText(smsObserver.verifyNum);
                    etVerification.setSelection(smsObserver.verifyNum.length());
                    break;
                default:
                    setSendCode(false);
                    break;
            }
        }

    };

    /**
     * 标题栏
     */
    @BindView(R.id.ucenter_register_title)
    ToolBarTitleView toolBarTitleView;

    /**
     * 标志
     */
    @BindView(R.id.ucenter_register_verification_iv)
    ImageView logoIv;

    /**
     * 协议行布局
     */
    @BindView(R.id.ucenter_register_agreement)
    RelativeLayout rl_agreement;

    /**
     * 验证码行布局
     */
    @BindView(R.id.ucenter_register_verification)
    RelativeLayout rlVerification;

    /**
     * 密码行布局
     */
    @BindView(R.id.ucenter_register_password)
    RelativeLayout rlPassword;

    /**
     * 验证码
     */
    @BindView(R.id.ucenter_register_password_verification_et)
    EditText etVerification;

    /**
     * 密码
     */
    @BindView(R.id.ucenter_register_password_et)
    ClearEditText etPassword;

    /**
     * 邀请码
     */
    @BindView(R.id.ucenter_register_invite_et)
    ClearEditText et_invite;

    /**
     * 我已读并同意
     */
    @BindView(R.id.ucenter_register_agreement_ck)
    CheckBox ck_agreement;

    /**
     * 提交
     */
    @BindView(R.id.ucenter_register_submit_tv)
    TextView tvSubmit;

    /**
     * 消息
     */
    @BindView(R.id.ucenter_register_msg_tv)
    TextView tv_msg;

    /**
     * 验证码
     */
    @BindView(R.id.ucenter_register_password_verification_tv)
    TextView tvVerification;

    /**
     * 注册协议
     */
    @BindView(R.id.ucenter_register_agreement_loan_agreement_tv)
    TextView tv_loan_agreement;

    /**
     * 传过来的手机号
     */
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

    /**
     * 初始化数据
     */
    private void initContents() {
        // 获取传递过来的数据
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        // A blank number leaves nothing to register, so the screen closes; initView still
        // registers the SMS observer afterwards, and onDestroy undoes that.
        if (StringUtil.isBlank(phone)) {
            showToast("手机号码获取失败，请重试");
            finish();
        } else {
            phone = phone.trim();
            // The countdown starts here although this class has made no request, so the resend
            // link stays disabled for the first 60 seconds.
            setSendCode(true);
        }
    }

    /**
     * 验证码重置
     */
    private void setSendCode(boolean send) {
        // Resetting in both branches means every countdown starts from 60, even after a failed
        // request.
        curTime = 60;
        if (send) {
            // The first tick goes out immediately, so the label shows "60秒" without waiting a
            // second.
            mHandler.sendEmptyMessage(INTERVAL);
            tvVerification.setTextColor(getResources().getColor(R.color.global_label_color));
            tvVerification.setEnabled(false);
        } else {
            tvVerification.setText("重新发送");
            tvVerification.setTextColor(getResources().getColor(R.color.theme_color));
            tvVerification.setEnabled(true);
        }
    }

    /**
     * 注册获取短信
     */
    private void initSmsGet() {
        // The observer is given mHandler, and the handler reads smsObserver.verifyNum when a
        // what-10 message arrives, so this field must be set before such a message is handled.
        smsObserver = new SmsObserver(mHandler);
        getContentResolver().registerContentObserver(SMS_INBOX, true, smsObserver);
    }

    @Override
    public void initListener() {
        toolBarTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ck_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ischeck = isChecked;
                setButtonStatus();
            }
        });
        // Opens the registration protocol in a web page with an empty title, using the service URL
        // configured under "register_protocol_url".
        tv_loan_agreement.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // 注册协议
                Intent intent = new Intent(SetPwdActivity.this, LoanWebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", MyApplication.getConfig().getServiceUrl("register_protocol_url"));
                startActivity(intent);
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setButtonStatus();
            }
        };
        // One watcher is shared by both fields, so any edit to either one re-evaluates the submit
        // button.
        etVerification.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        // Kept apart from the button watcher, this sends the analytics event every time an edit
        // leaves exactly six characters, so editing back and forth can send it more than once.
        etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = etVerification.getText().toString();
                if (!TextUtils.isEmpty(value) && value.length() == 6) {
                    BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_code);
                }
            }
        });

        tvVerification.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                getVerifyCode();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * 设置按钮状态
     */
    private void setButtonStatus() {
        // Enabled only when both trimmed fields have text and the agreement is checked; length
        // rules are left to submit.
        if (etVerification.getText().toString().trim().length() > 0 && etPassword.getText().
                toString().trim().length() > 0 && ischeck) {
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // The link is disabled during the request. Success starts a new countdown, and failure
        // re-enables the link with "重新发送".
        tvVerification.setText("正在发送");
        tvVerification.setEnabled(false);
        tv_msg.setVisibility(View.GONE);

        RegisterPhoneRequestBean requestBean = new RegisterPhoneRequestBean();
        requestBean.setPhone(phone);
        //验证码
        HttpApi.user().getVerifyCode4Register(this, requestBean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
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

    /**
     * 提交
     */
    private void submit() {
        // The submit-press event is sent before validation, so it is counted even when a check
        // fails.
        BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_built);
        String edit_verification = etVerification.getText().toString().trim();
        String edit_password = etPassword.getText().toString().trim();
        // Emptiness is tested on the trimmed text but lengths on the raw text, so surrounding
        // spaces count: five letters plus a trailing space pass the six-character check. Passwords
        // of 6 to 16 characters are accepted, so a 5- or 17-character password is rejected.
        if (TextUtils.isEmpty(edit_verification)) {
            showToast("请输入短信验证码");
        } else if (etVerification.getText().length() < 6) {
            showToast("验证码输入不正确");
        } else if (TextUtils.isEmpty(edit_password)) {
            showToast("请输入登录密码");
        } else if (etPassword.getText().length() < 6 || etPassword.getText().length() > 16) {
            showToast("登录密码需由6~16字符组成");
        } else {
            realSubmit();
        }
    }

    /**
     * 提交
     */
    private void realSubmit() {

        // The loading indicator shown here is hidden in both callbacks below.
        MyApplication.loadingDefault(this);

        RegisterRequestBean requestBean = new RegisterRequestBean();
        requestBean.setPhone(phone);
        // The raw field text is sent, not the trimmed values checked in submit; an empty invite
        // field is sent as an empty string.
        requestBean.setCode(etVerification.getText().toString());
        requestBean.setPassword(etPassword.getText().toString());
        requestBean.setInvite_code(et_invite.getText().toString());
        requestBean.setSource("1005");

        HttpApi.user().register(this, requestBean, new HttpCallback<UserInfoItemBean>() {
            @Override
            public void onSuccess(int code, String msg, UserInfoItemBean data) {
                ViewUtil.hideLoading();
                BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_built1, R.string.bpc_RegLoginCode_built1_success);
                // Any exception while storing the user, sending the info or navigating is caught
                // and reported with the generic network-error toast, so the activity stays open.
                try {
                    UserInfoBean bean = data.getItem();
                    UserCenter.instance().register(getApplicationContext(), bean);

                    BaiRongRepository.sendInfoToBr(getApplicationContext(), 1);
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
                    //跳转主页面
                    Intent intent = new Intent(SetPwdActivity.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TOP clears any activities above an existing MainActivity
                    // in its task, so registration screens stacked on top of it are removed.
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
                BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_built1, R.string.bpc_RegLoginCode_built1_fail);
                // The error text is shown only when it is present; otherwise the failure only
                // hides the loading indicator.
                if (error != null && !StringUtil.isBlank(error.getErrMessage())) {
                    tv_msg.setVisibility(View.VISIBLE);
                    tv_msg.setText(error.getErrMessage());
                }
            }
        });
    }

    @Override
    public void loadData() {
        String msg = SPApi.config().getServiceMsgRegister();
        // 加载logo
        String logoUrl = SPApi.config().getLogoUrl();
        GlideImageLoader.loadImageViewAndError(this, logoUrl, logoIv, R.drawable.user_phone_login_logo_skin);

        // A blank register message hides the whole agreement row; otherwise the message is
        // rendered as HTML in the link text.
        if (StringUtil.isBlank(msg)) {
            rl_agreement.setVisibility(View.GONE);
        } else {
            rl_agreement.setVisibility(View.VISIBLE);
            tv_loan_agreement.setText(Html.fromHtml(msg));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode);
    }

    @Override
    public boolean getJumpByPushIfNeed() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Pairs with initSmsGet. Clearing the handler keeps countdown ticks and SMS code fills
        // from reaching a destroyed activity.
        getContentResolver().unregisterContentObserver(smsObserver);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
