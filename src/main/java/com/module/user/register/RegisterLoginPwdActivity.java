/*
 * Screen for entering the SMS code and a password to finish registering the phone number handed in
 * through loginParams. Its helper uses the KEY_REGISTER_PHONE key, so a countdown started earlier
 * can be resumed here. loginParams either resumes that countdown or starts a new one and watches
 * incoming SMS to fill the code field. The Next button, which is enabled only while the agreement
 * box is checked, validates the input through the helper, posts the registration and closes the
 * flow on success. onDestroy hands cleanup to the helper.
 */
package com.module.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.BuriedPointCount;
import com.common.repository.data.BaiRongRepository;
import com.common.repository.http.HttpApi;
import com.common.repository.http.entity.user.UserInfoBean;
import com.common.repository.http.entity.user.UserInfoItemBean;
import com.common.repository.http.param.HttpLoadingCall;
import com.common.repository.http.param.user.RegisterRequestBean;
import com.common.repository.share_preference.SPApi;
import com.common.webview.page.WebViewActivity;
import com.framework.http.bean.HttpError;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.user.LoginJumpHelper;
import com.module.user.UserCenter;
import com.util.Utils;

/**
 * 设置登录密码
 */

public class RegisterLoginPwdActivity extends BaseLoginActivity {

    @BindView(R.id.register_login_input_code_et)
    EditText edInputCode;
    @BindView(R.id.register_login_send_code_tv)
    TextView tvSendCode;
    @BindView(R.id.register_login_input_pwd_et)
    EditText edInputPwd;
    @BindView(R.id.register_login_show_pwd_iv)
    ImageView ivShowPwd;
    @BindView(R.id.agreement_cb)
    CheckBox cbAgreement;
    @BindView(R.id.agreement_tv)
    TextView tvAgreement;
    @BindView(R.id.register_phone_next_bt)
    TextView btNext;

    private String phoneNumber;
    private RegisterLoginHelper registerLoginHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.register_login_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // loginParams and the click handler use this helper, so it must exist before they run.
        registerLoginHelper = new RegisterLoginHelper(RegisterLoginHelper.KEY_REGISTER_PHONE);
        // isBoxChecked starts false, so the box is unchecked and Next is disabled until the user
        // ticks it.
        cbAgreement.setChecked(isBoxChecked);
        btNext.setEnabled(isBoxChecked);
    }

    @Override
    protected void loginParams(String phoneNumber, String code) {
        this.phoneNumber = phoneNumber;
        // A countdown still running for this phone is resumed with its remaining seconds, and the
        // method returns without watching SMS. Otherwise a 59-second countdown starts and the SMS
        // inbox is watched.
        if(!registerLoginHelper.checkCountDownFinsih(this,phoneNumber)){
            registerLoginHelper.verifyCodeCountDown(this,tvSendCode,registerLoginHelper.getCountDownBean().countDownTime);
            return;
        }else {
            registerLoginHelper.verifyCodeCountDown(this,tvSendCode, 59);
        }
        registerLoginHelper.readUserSms(this, new CommonCallBack<String>() {
            @Override
            public boolean callback(String code) {
                // The cursor is placed after the filled-in code.
                edInputCode.setText(code);
                edInputCode.setSelection(code.length());
                return false;
            }
        });
    }

    /**
     * Mirrors the checkbox so initView and the listener keep the Next button's enabled state in
     * step with it.
     */
    private boolean isBoxChecked = false;
    @Override
    public void initListener() {
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isBoxChecked = isChecked;
                btNext.setEnabled(isChecked);
            }
        });
        // 输入框文字监听
        RegisterLoginHelper.textEmptyChangedListener(edInputPwd, ivShowPwd);
    }

    @Override
    public void loadData() {
        // The agreement text from config is rendered as HTML.
        String msg = SPApi.config().getServiceMsgRegister();
        tvAgreement.setText(Html.fromHtml(msg));
        
    }
    @OnClick({R.id.register_phone_close, R.id.register_login_send_code_tv,
            R.id.register_login_show_pwd_iv,R.id.register_phone_next_bt,R.id.agreement_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_phone_close:// 关闭登录注册流程页面
                LoginJumpHelper.closeRegisterLognFlow();
                break;
            case R.id.register_phone_next_bt:// 下一步
                BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_built);
                registerLoginPwd();
                break;
            case R.id.register_login_send_code_tv:// 发送验证码
                // Sends to the phone number stored by loginParams; the countdown restarts only
                // when the send succeeds.
                registerLoginHelper.getRegisterSmsVerifyCode(this, tvSendCode, phoneNumber);
                break;
            case R.id.register_login_show_pwd_iv:
                RegisterLoginHelper.enabledShowPwd(edInputPwd, ivShowPwd,edInputPwd.getTransformationMethod());
                break;
            case R.id.agreement_tv:
                openAgreementLink();
                break;
            default:
                break;
        }
    }

    /**
     * Both inputs are trimmed before validation, so surrounding spaces don't count toward the 6 to
     * 16 password length.
     */
    private void registerLoginPwd() {
        String code = edInputCode.getText().toString().trim();
        String pwd = edInputPwd.getText().toString().trim();
        if(RegisterLoginHelper.checkCodeAndPwd(this,code,pwd)){
            RegisterRequestBean registerRequestBean = new RegisterRequestBean();
            registerRequestBean.setPhone(phoneNumber);
            registerRequestBean.setCode(code);
            registerRequestBean.setPassword(pwd);
            // Fixed source value sent with every registration from this screen.
            registerRequestBean.setSource("1005");

            HttpApi.user().register(this, registerRequestBean, new HttpLoadingCall<UserInfoItemBean>(this) {
                @Override
                public void success(int code, String message, UserInfoItemBean data) {
                    // Success logs the event, stores the returned user, reports with flag 1 and
                    // closes the whole register-login flow.
                    Utils.closeKeybord(edInputPwd, RegisterLoginPwdActivity.this.context());
                    BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_built1, R.string.bpc_RegLoginCode_built1_success);
                    UserInfoBean bean = data.getItem();
                    UserCenter.instance().register(getApplicationContext(), bean);
                    BaiRongRepository.sendInfoToBr(getApplicationContext(),1);
                    LoginJumpHelper.closeRegisterLognFlow();
                }

                @Override
                public void failed(HttpError error) {
                    // Failure logs the fail event and shows the server message; the entered values
                    // stay for a retry.
                    BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_built1, R.string.bpc_RegLoginCode_built1_fail);
                    RegisterLoginPwdActivity.this.showToast(error.getErrMessage());
                }
            });
        }
    }

    /**
     * Opens the web view with an empty title and the URL configured under the
     * register_protocol_url key.
     */
    private void openAgreementLink(){
        Intent intent = new Intent(this,WebViewActivity.class);
        intent.putExtra("title","");
        String url = MyApplication.getConfig().getServiceUrl("register_protocol_url");
        intent.putExtra("url",url);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode);
    }

    @Override
    protected void onDestroy() {
        // Helper cleanup runs before the superclass teardown, stopping the timer and unregistering
        // the SMS observer.
        registerLoginHelper.onDestroy();
        super.onDestroy();
    }
}
