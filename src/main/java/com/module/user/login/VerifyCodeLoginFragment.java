/*
 * Lets the user log in with an SMS code sent to the phone in the LoginParams received through the
 * fragment arguments. loadData loads the logo and immediately requests a code. A successful
 * request starts a countdown on a main-looper Handler, which relabels the get-code text each
 * second and re-enables it with "重新发送" at the end. Submit stays enabled only while the input is
 * non-blank. submit checks that the code has at least six characters before calling
 * LoginHelper.login. onDestroyView clears pending countdown messages so that none of them touch
 * the views after they are gone.
 */
package com.module.user.login;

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

import com.base.page.BaseFragment;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.user.LoginRequestBean;
import com.common.repository.http.param.user.SmsCodeLoginRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.http.bean.HttpError;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;

public class VerifyCodeLoginFragment extends BaseFragment {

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

    /**
     * Combined with the input check in setButtonStatus; it starts true and is not changed in this
     * class.
     */
    private boolean isChecked = true;
    private LoginParams params;

    protected int getContentViewId() {
        return R.layout.user_init_login_verify_code_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        params = (LoginParams) bundle.getSerializable("login_params");
    }

    /**
     * Seconds left in the countdown, reset to 60 by every setSendCode call.
     */
    private int curTime;
    private static final int INTERVAL = 1;
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Each tick shows the current count, schedules the next tick one second later, and
                // then decrements. Starting from 60, the text runs "60秒" down to "1秒". The tick
                // about 60 seconds after sending finds 0 and restores the resend state.
                case INTERVAL: if(curTime > 0) {
                    getCodeText.setText(curTime + "秒");
                    mHandler.sendEmptyMessageDelayed(INTERVAL, 1000);
                    curTime --;
                } else {
                    setSendCode(false);
                }
                    break;
                // Any other message ends the countdown at once.
                default:setSendCode(false);
            }
        }
    };

    private void setSendCode(boolean send){
        curTime = 60;
        // Disabling the text stops new requests while the countdown runs.
        if(send){//发送中
            mHandler.sendEmptyMessage(INTERVAL);
            getCodeText.setTextColor(getResources().getColor(com.common.R.color.global_label_color));
            getCodeText.setEnabled(false);
        } else {//结束，重新发送
            getCodeText.setText("重新发送");
            getCodeText.setTextColor(getResources().getColor(R.color.theme_color));
            getCodeText.setEnabled(true);
        }
    }



    @Override
    public void initListener() {
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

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
        // For example, "  " trims to empty and disables submit, while " 1 " enables it; length is
        // checked only in submit.
        boolean enalbe = isChecked && inputEdit.getText().toString().trim().length() > 0;
        submiText.setEnabled(enalbe);
    }

    private void getSmsCode() {
        // Disabled until the request answers, so repeated taps cannot send several requests at
        // once.
        getCodeText.setText("正在发送");
        getCodeText.setEnabled(false);
        tipMessageText.setVisibility(View.GONE);

        SmsCodeLoginRequestBean bean = new SmsCodeLoginRequestBean();
        bean.setPhone(params.getPhone());

        HttpApi.user().getSmsCode4Login(this, bean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message,String data) {
                showToast("验证码已发送");
                setSendCode(true);
            }

            @Override
            public void onFailed(HttpError error) {
                showToast(error.getErrMessage());
                // On failure the countdown is skipped and the text is made tappable again right
                // away.
                setSendCode(false);
            }
        });
    }

    private void submit() {
        String verifyCode = inputEdit.getText().toString().trim();

        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入短信验证码");

        } else if (verifyCode.length() < 6) {
            showToast("验证码输入不正确");

        } else {
            LoginRequestBean bean = new LoginRequestBean();
            bean.setCode(verifyCode);
            bean.setUsername(params.getPhone());

            LoginHelper.login(VerifyCodeLoginFragment.this, inputEdit, bean);
        }
    }

    @Override
    public void loadData() {
        String logoUrl = SPApi.config().getLogoUrl();
        GlideImageLoader.loadImageViewAndError(this, logoUrl, logoIv, R.drawable.user_phone_login_logo_skin);

        // The first code is requested automatically when the page loads, without a tap.
        getSmsCode();
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending INTERVAL message, which stops the countdown loop from
        // updating destroyed views.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

}
