/*
 * Second step of registration. The user enters the SMS code and a password for the phone number
 * that the base class passes in through loginParams, accepts the agreement and submits. A
 * RegisterLoginHelper on the register flow key drives the resend countdown, the SMS autofill and
 * the input checks. On entry the saved countdown resumes if it is still running for the same
 * number; otherwise a new one starts and the inbox is watched. A successful registration stores
 * the user, reports it, and closes the whole register/login flow.
 */
package com.galvovo.mcc.ucenter.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.webview.page.LoanWebViewActivity;
import com.galvovo.mcc.repository.data.BaiRongRepository;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.entity.user.UserInfoBean;
import com.galvovo.mcc.repository.http.entity.user.UserInfoItemBean;
import com.galvovo.mcc.repository.http.param.HttpLoadingCall;
import com.galvovo.mcc.repository.http.param.user.RegisterRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ucenter.LoginJumpHelper;
import com.galvovo.mcc.ucenter.UserCenter;
import com.evneren.mall.MyApplication;
import com.evneren.mall.utils.CommonCallBack;
import com.evneren.mall.utils.Utils;

public class RegisterLoginPwdActivity extends BaseLoginActivity {
    @BindView(R.id.register_login_show_pwd_iv)
    ImageView ivShowPwd;
    @BindView(R.id.register_login_send_code_tv)
    TextView tvSendCode;
    @BindView(R.id.register_login_input_code_et)
    EditText edInputCode;
    @BindView(R.id.register_login_input_pwd_et)
    EditText edInputPwd;
    @BindView(R.id.register_phone_next_bt)
    TextView btNext;
    @BindView(R.id.agreement_cb)
    CheckBox cbAgreement;
    @BindView(R.id.agreement_tv)
    TextView tvAgreement;

    private String phoneNumber;
    private RegisterLoginHelper registerLoginHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.register_login_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The register key shares its countdown with any other register page and stays separate
        // from the SMS-login and password-recovery flows.
        registerLoginHelper = new RegisterLoginHelper(RegisterLoginHelper.KEY_REGISTER_PHONE);
    }

    @Override
    protected void loginParams(String phoneNumber, String verifyCode) {
        // Kept for the resend button and the register request, which both use it later.
        this.phoneNumber = phoneNumber;
        //流程是各个互相独立的流程，从注册流程进登录流程再进注册流程总是来判断是否完成该流程看是否需要重新倒计时
        if (!registerLoginHelper.checkCountDownFinsih(this, phoneNumber)) {
            //注册流程中未完成
            registerLoginHelper.verifyCodeCountDown(this, tvSendCode, registerLoginHelper.getCountDownBean().countDownTime);
        } else {
            //相应的进入注册界面则匹配短信并倒计时
            registerLoginHelper.verifyCodeCountDown(this, tvSendCode, 59);
            // When the observer reports a code, it is written into the code field with the caret
            // after it.
            registerLoginHelper.readUserSms(this, new CommonCallBack<String>() {
                @Override
                public boolean callback(String data) {
                    edInputCode.setText(data);
                    edInputCode.setSelection(data.length());
                    return false;
                }
            });
        }
    }

    @Override
    public void initListener() {
        // Next is enabled only while the agreement box is checked.
        cbAgreement.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forwards the event to the analytics agent before handling it.
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                btNext.setEnabled(isChecked);
            }
        });
        // The show-password icon is visible only while the password field has text.
        RegisterLoginHelper.textEmptyChangedListener(edInputPwd, ivShowPwd);
    }

    @Override
    public void loadData() {
        String serviceMsg = SPApi.config().getServiceMsgRegister();
        // The agreement text is stored as HTML in config preferences and shown as styled text.
        tvAgreement.setText(Html.fromHtml(serviceMsg));
    }

    @OnClick({R.id.register_phone_close, R.id.register_phone_next_bt, R.id.register_login_send_code_tv, R.id.register_login_show_pwd_iv, R.id.agreement_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_phone_close:
                LoginJumpHelper.closeRegisterLognFlow();
                break;
            case R.id.register_phone_next_bt:
                //注册
                BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_built);
                registerLoginPwd();
                break;
            case R.id.register_login_send_code_tv:
                // Uses the phone set in loginParams; a successful request restarts the countdown
                // on tvSendCode.
                registerLoginHelper.getRegisterSmsVerifyCode(this, tvSendCode, phoneNumber);
                break;
            case R.id.register_login_show_pwd_iv:
                // Passes the current transformation so the helper toggles between masked and
                // visible.
                TransformationMethod method = edInputPwd.getTransformationMethod();
                RegisterLoginHelper.enabledShowPwd(edInputPwd, ivShowPwd, method);
                break;
            case R.id.agreement_tv:
                openAgreementLink();
                break;
        }
    }

    private void registerLoginPwd() {
        // Both inputs are trimmed, so a password with surrounding spaces is validated and sent
        // without them.
        String verifyCode = edInputCode.getText().toString().trim();
        String pwd = edInputPwd.getText().toString().trim();
        boolean pass = RegisterLoginHelper.checkCodeAndPwd(this, verifyCode, pwd);
        if (pass) {
            RegisterRequestBean requestBean = new RegisterRequestBean();
            requestBean.setPhone(phoneNumber);
            requestBean.setCode(verifyCode);
            requestBean.setPassword(pwd);
            // The source is always sent as the fixed value "1005".
            requestBean.setSource("1005");

            HttpApi.user().register(this, requestBean, new HttpLoadingCall<UserInfoItemBean>(this) {
                @Override
                public void success(int code, String msg, UserInfoItemBean data) {
                    // Hides the keyboard before the flow closes, then records the success event
                    // and stores the user.
                    Utils.closeKeybord(edInputPwd, RegisterLoginPwdActivity.this.context());
                    BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_built1, R.string.bpc_RegLoginCode_built1_success);
                    UserInfoBean userInfoBean = data.getItem();
                    UserCenter.instance().register(getApplicationContext(), userInfoBean);
                    // Flag 1 here, while the helper's login sends 0.
                    BaiRongRepository.sendInfoToBr(getApplicationContext(), 1);
                    //关闭注册登录流程
                    LoginJumpHelper.closeRegisterLognFlow();
                }

                @Override
                public void failed(HttpError err) {
                    // On failure the page stays open, with a failure event and the server message.
                    BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_built1, R.string.bpc_RegLoginCode_built1_fail);
                    RegisterLoginPwdActivity.this.showToast(err.getErrMessage());
                }
            });
        }
    }

    private void openAgreementLink() {
        Intent agreementIntent = new Intent(this, LoanWebViewActivity.class);
        agreementIntent.putExtra("title", "");
        // Opens with an empty title and the URL that the app config holds under
        // "register_protocol_url".
        agreementIntent.putExtra("url",
                MyApplication.getConfig().getServiceUrl("register_protocol_url"));
        startActivity(agreementIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the page-view event on every resume, not only the first time the page is shown.
        BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode);
    }

    @Override
    protected void onDestroy() {
        // The helper is stopped before super, so the saved countdown is frozen and pending SMS
        // messages are dropped before the views go away.
        registerLoginHelper.onDestroy();
        super.onDestroy();
    }
}
