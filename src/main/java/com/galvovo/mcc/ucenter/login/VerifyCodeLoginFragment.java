/*
 * Logs a user in with an SMS verification code sent to the phone number in the LoginParams
 * argument. loadData shows the configured logo and requests a code straight away. A successful
 * request starts a 60-second countdown, driven by messages to a main-thread Handler, that keeps
 * the resend link disabled. A failed request re-enables the link at once. Typing toggles the
 * submit button, and submit checks the code length before passing it with the phone number to
 * LoginHelper.login.
 */
package com.galvovo.mcc.ucenter.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.BaseFragment;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.param.user.LoginRequestBean;
import com.galvovo.mcc.repository.http.param.user.SmsCodeLoginRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

/**
 * 描述: 验证码登录fragment
 */
public class VerifyCodeLoginFragment extends BaseFragment {


    /**
     * Gates the submit button together with the input text; it starts true and nothing here
     * changes it.
     */
    private boolean isChecked = true;
    private static final int INTERVAL = 1;
    /**
     * Seconds left in the countdown; setSendCode resets it to 60, and each INTERVAL message shows
     * it and then decrements it.
     */
    private int curTime;
    /**
     * Each INTERVAL shows the current value, queues the next tick one second later and counts
     * down. Ticks show 60 through 1, and the tick that finds 0, sixty seconds after the start,
     * restores the resend link. Any other message also restores it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INTERVAL:
                    if (curTime > 0) {
                        getCodeText.setText(curTime + "秒");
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


    @BindView(R.id.user_init_login_verify_code_logo_iv)
    ImageView logoIv;
    @BindView(R.id.user_init_login_verify_code_input_edit)
    EditText inputEdit;
    @BindView(R.id.user_init_login_verify_code_get_code_text)
    TextView getCodeText;
    @BindView(R.id.user_init_login_verify_code_register_msg_tv)
    TextView tipMessageText;
    @BindView(R.id.user_init_login_verify_code_register_submit_tv)
    TextView submiText;

    private LoginParams params;

    @Override
    protected int getContentViewId() {
        return R.layout.user_init_login_verify_code_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Precondition: the arguments must hold a LoginParams under "login_params", because
        // getSmsCode and submit read its phone number.
        params = (LoginParams) getArguments().getSerializable("login_params");
    }

    /**
     * 验证码重置
     */
    private void setSendCode(boolean send) {
        // Resetting in both branches means the next countdown always starts from 60, whether or
        // not the previous one finished.
        curTime = 60;
        if (send) {
            mHandler.sendEmptyMessage(INTERVAL);
            getCodeText.setTextColor(getResources().getColor(R.color.global_label_color));
            getCodeText.setEnabled(false);
        } else {
            getCodeText.setText("重新发送");
            getCodeText.setTextColor(getResources().getColor(R.color.theme_color));
            getCodeText.setEnabled(true);
        }
    }

    @Override
    public void initListener() {
        inputEdit.addTextChangedListener(new TextWatcher() {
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
        });

        getCodeText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                getSmsCode();
            }
        });
        submiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }


    private void setButtonStatus() {
        // Only checks that some non-space text exists; the six-character rule is enforced in
        // submit, so a short code still enables the button.
        boolean status = isChecked && inputEdit.getText().toString().trim().length() > 0;
        submiText.setEnabled(status);
    }

    /**
     * 获取验证码
     */
    private void getSmsCode() {
        // The link stays disabled while the request is in flight so a second request cannot start;
        // the callbacks then either start the countdown or re-enable the link.
        getCodeText.setText("正在发送");
        getCodeText.setEnabled(false);
        tipMessageText.setVisibility(View.GONE);

        SmsCodeLoginRequestBean bean = new SmsCodeLoginRequestBean();
        bean.setPhone(params.getPhone());
        HttpApi.user().getSmsCode4Login(this, bean, new HttpCallback<String>() {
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
     * 提交数据
     */
    private void submit() {

        String verifyCode = inputEdit.getText().toString().trim();
        // Checks the trimmed input. Empty input gives one toast, and fewer than six characters
        // such as "12345" gives another. Six or more characters, with no upper limit, are sent as
        // the login code.
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入短信验证码");
        } else if (verifyCode.length() < 6) {
            showToast("验证码输入不正确");
        } else {
            LoginRequestBean parms = new LoginRequestBean();
            parms.setCode(verifyCode);
            parms.setUsername(params.getPhone());
            LoginHelper.login(this, inputEdit, parms);
        }
    }

    @Override
    public void loadData() {
        // 加载logo
        String logoUrl = SPApi.config().getLogoUrl();
        GlideImageLoader.loadImageViewAndError(this, logoUrl, logoIv, R.drawable.user_phone_login_logo_skin);
        // 获取验证码
        getSmsCode();
    }

    @Override
    public void onDestroyView() {
        // Pending countdown messages would outlive the view, so they are cleared before the bound
        // views go away.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
