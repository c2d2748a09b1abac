/*
 * Password login page. It shows the account tag and a gender-based avatar, enables the login
 * button once the password field holds non-blank text, and sends the password with the phone
 * through LoginHelper.login. Switching account and registering both open RegisterPhoneActivity and
 * finish the host activity. The forgot-password link first requests a reset code and opens
 * ForgetPwdActivity only when that request succeeds. LoginParams comes from the host's
 * "login_params" argument, and the soft keyboard is closed whenever the page is left.
 */
package com.module.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseFragment;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.user.LoginRequestBean;
import com.common.repository.http.param.user.ResetPwdCodeRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.user.password.login.ForgetPwdActivity;
import com.module.user.register.RegisterPhoneActivity;

public class LoginPasswordLoginFragment extends BaseFragment {

    @BindView(R.id.user_init_login_login_pwd_root)
    ScrollView scrollView;
    @BindView(R.id.user_init_login_login_pwd_logo_iv)
    ImageView logoIv;
    @BindView(R.id.user_init_login_login_pwd_user_name_text)
    TextView userNameText;
    @BindView(R.id.user_init_login_login_pwd_password_edit)
    EditText passwordEdit;
    @BindView(R.id.user_init_login_login_pwd_login_text)
    TextView loginText;
    @BindView(R.id.user_init_login_login_pwd_switch_account_text)
    TextView switchAccountText;
    @BindView(R.id.user_init_login_login_pwd_forget_pwd_text)
    TextView forgetPwdText;
    @BindView(R.id.user_init_login_login_pwd_reg_text)
    TextView regText;

    private LoginParams params;


    @Override
    protected int getContentViewId() {
        return R.layout.user_init_login_login_pwd_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Relies on the host having set the arguments; without "login_params" the later params
        // calls throw NullPointerException.
        params = (LoginParams) bundle.getSerializable("login_params");

        // The tag is shown as the account name; a null tag leaves the text empty.
        userNameText.setText(params.getTag());

        // A non-blank message replaces the password field's hint.
        if (!StringUtil.isBlank(params.getMessage())) {
            passwordEdit.setHint(params.getMessage());
        }

        // 1 and 2 pick the male or female avatar; any other value keeps the layout's default
        // image.
        switch (SPApi.user().getUserSex()) {
            case 1:
                logoIv.setImageResource(com.common.R.drawable.icon_user_image_man);
                break;
            case 2:
                logoIv.setImageResource(com.common.R.drawable.icon_user_image_woman);
                break;
        }

    }

    @Override
    public void initListener() {
        super.initListener();

        // Fires on every layout pass of the view tree, each time scrolling the form back to
        // vertical offset 200.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.smoothScrollTo(0, 200);
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input counts as empty, so typing only spaces keeps the login
                // button disabled.
                boolean enable = passwordEdit.getText().toString().trim().length() > 0;
                loginText.setEnabled(enable);
            }
        });

        loginText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Only the minimum of 6 is checked, on the untrimmed text, so "  abcd" with two
                // leading spaces counts as 6 characters and is sent as typed.
                if (passwordEdit.length() < 6) {
                    showToast("密码必须为6~16字符");
                } else {
                    LoginRequestBean bean = new LoginRequestBean();
                    bean.setPassword(passwordEdit.getText().toString());
                    // The request's username is the phone from LoginParams, not the tag shown on
                    // screen.
                    bean.setUsername(params.getPhone());

                    LoginHelper.login(LoginPasswordLoginFragment.this, passwordEdit, bean);
                }
            }
        });

        switchAccountText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Intent intent = new Intent(getContext(), RegisterPhoneActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a RegisterPhoneActivity already in the stack
                // instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                getActivity().finish();
                // passwordEdit's window token is still valid here because finish() only schedules
                // the activity's teardown.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
            }
        });

        forgetPwdText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                forgetPwd();
            }
        });

        // Same navigation as switching account, built from getActivity instead of getContext.
        regText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Intent intent = new Intent(getActivity(), RegisterPhoneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                getActivity().finish();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
            }
        });
    }

    /**
     * 忘记密码
     */
    private void forgetPwd() {
        // Type "find_pwd" marks the code request as password recovery for this phone.
        ResetPwdCodeRequestBean bean = new ResetPwdCodeRequestBean();
        bean.setPhone(params.getPhone());
        bean.setType("find_pwd");

        MyApplication.loadingDefault(getActivity());
        HttpApi.user().getVerifyCode4FindPwd(this, bean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                ViewUtil.hideLoading();

                // Reached only after the reset code was sent; the phone travels as the "user_name"
                // extra.
                Intent intent = new Intent(getActivity(), ForgetPwdActivity.class);
                intent.putExtra("user_name", params.getPhone());
                startActivity(intent);

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                showToast(error.getErrMessage());
            }
        });

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroyView() {
        // Closes the keyboard whenever this page's view is torn down, for example when the host
        // activity finishes.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);

        super.onDestroyView();

    }

}
