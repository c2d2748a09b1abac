/*
 * Second step of pay password recovery: takes a new 6-digit password twice, using the app's custom
 * numeric keyboard instead of the system one. It submits the password with the phone and
 * verifyCode extras from the starting intent to resetPayPwd. On success a dialog that cannot be
 * cancelled appears, and its button sets RESULT_OK and closes the page. On failure the server's
 * message appears in et_prompt_error.
 */
package com.module.user.password.pay.forget;

import android.os.Bundle;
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
import com.common.repository.http.param.user.ResetPayPwdRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.http.bean.HttpError;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.app.MyApplication;
import com.ui.keyboard.KeyboardNumberUtil;
import com.ui.title.ToolBarTitleView;

public class ResetPayPwdActivity extends BaseActivity {


    private EditText et_input_pwd;
    private EditText et_confirm_pwd;
    private TextView tv_dec;
    private ToolBarTitleView toolBarTitleView;
    private TextView tv_submit;
    /**
     * TextView that shows the server's error message after a failed reset request.
     */
    private TextView et_prompt_error;
    private View llCustomerKb;
    private ImageView keyBoardIconIv;

    @Override
    protected void onResume() {
        super.onResume();
        BuriedPointCount.sendEvent(R.array.bpc_TradeFindSet_tradefind1);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_pwd_pay_forget_reset_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        llCustomerKb = findViewById(R.id.llCustomerKb);
        keyBoardIconIv = findViewById(R.id.global_input_keyboard_icon_iv);
        String keyBoardIconUrl = SPApi.config().getKeyBoardIconUrl();
        GlideImageLoader.loadImageViewAndError(this,keyBoardIconUrl,keyBoardIconIv,R.drawable.common_icon_glk_title_skin);

        toolBarTitleView = (ToolBarTitleView) findViewById(com.data.R.id.title);
        et_confirm_pwd = (EditText) findViewById(R.id.et_confirm_pwd);
        et_input_pwd = (EditText) findViewById(R.id.et_input_pwd);
        // Both fields get the touch handler before the keyboard opens, so neither field brings up
        // the system keyboard.
        setInputPwd(et_confirm_pwd);
        setInputPwd(et_input_pwd);
        et_input_pwd.setFocusable(true);
        // Opens the numeric custom keyboard on the first password field as soon as the page is
        // built.
        showKeyboard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, et_input_pwd);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_dec = (TextView) findViewById(R.id.tv_dec);
        et_prompt_error = (TextView) findViewById(R.id.et_prompt_error);
        tv_dec.setVisibility(View.VISIBLE);

    }

    /**
     * Consumes every touch on the field. If the field is not yet focused, hideKeyboard runs first.
     * The system soft input is then hidden and the numeric custom keyboard is shown bound to this
     * field, so one keyboard serves both fields in turn.
     */
    private void setInputPwd(final EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!editText.hasFocus()) {
                    hideKeyboard();
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                showKeyboard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, editText);
                return true;
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        // NoDoubleClickListener is used so rapid repeated taps on the back button are filtered.
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });
        et_input_pwd.addTextChangedListener(textWatcher);
        et_confirm_pwd.addTextChangedListener(textWatcher);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointCount.sendEvent(R.array.bpc_TradeFindSet_tradefind1_next);
                resetPwdRequest();
            }
        });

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
            // Submit is enabled only when both fields have text after trimming; lengths and
            // matching are checked later in resetPwdRequest.
            if (et_input_pwd.getText().toString().trim().length() > 0 && et_confirm_pwd.getText().toString().trim().length() > 0) {
                tv_submit.setEnabled(true);
            } else {
                tv_submit.setEnabled(false);
            }
        }
    };

    private void resetPwdRequest() {
        String pwd = et_input_pwd.getText().toString().trim();
        String confirmPwd = et_confirm_pwd.getText().toString().trim();
        // Checks run in order: "12345" fails the length test, and "123456" with a confirmation of
        // "123457" shows "两次密码不一致". Only two equal 6-character values reach the request.
        if (pwd.length() != 6) {
            showToast("密码长度错误");
        } else if (confirmPwd.length() != 6) {
            showToast("确认密码长度错误");
        } else if (!pwd.equals(confirmPwd)) {
            showToast("两次密码不一致");
        } else {
            MyApplication.loadingDefault(ResetPayPwdActivity.this);
            // The confirmation value is sent, which at this point equals pwd.
            resetPayPwd(confirmPwd);
        }
    }

    private void resetPayPwd(String password) {
        MyApplication.loadingDefault(this);
        ResetPayPwdRequestBean bean = new ResetPayPwdRequestBean();
        bean.setPassword(password);
        // Phone and code come from the extras that ForgetPayPwdActivity puts in the intent;
        // getStringExtra returns null if they are absent.
        bean.setPhone(getIntent().getStringExtra("phone"));
        bean.setCode(getIntent().getStringExtra("verifyCode"));
        HttpApi.user().resetPayPwd(this,bean,payPwdCallback);

    }
    /**
     * Shared callback for the reset request. Both paths hide the loading indicator and record the
     * result with the success or fail string.
     */
    private HttpCallback<String> payPwdCallback = new HttpCallback<String>() {
        @Override
        public void onSuccess(int code, String message, String data) {
            ViewUtil.hideLoading();
            BuriedPointCount.sendEvent(R.array.bpc_TradeFindSet_tradefind1_next1, R.string.bpc_TradeFindSet_result_success);
            new AlertDialog(ResetPayPwdActivity.this).builder().
                    setCancelable(false).setMsg("交易密码修改成功").setPositiveColor(R.color.theme_color).setPositiveBold().setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // RESULT_OK is set before finish so that a caller which started this page for
                    // a result can tell the reset succeeded.
                    setResult(RESULT_OK);
                    finish();
                }
            }).show();
        }

        @Override
        public void onFailed(HttpError error) {
            ViewUtil.hideLoading();
            BuriedPointCount.sendEvent(R.array.bpc_TradeFindSet_tradefind1_next1, R.string.bpc_TradeFindSet_result_fail);
            et_prompt_error.setVisibility(View.VISIBLE);
            et_prompt_error.setText(error.getErrMessage());
        }
    };
}
