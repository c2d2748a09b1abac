/*
 * Lets a logged-in user change the login password by entering the old password and the new one
 * twice, and starts the forgot-password flow. initView looks up every view with findViewById,
 * registers with EventBus, and shows the intent's "phone" extra formatted by
 * StringUtil.changeMobile. initListener and the text watcher use those view fields, so they depend
 * on initView having run first. A complete click validates locally and calls changePwd; the forget
 * link requests a "find_pwd" verification code and opens ForgetPwdActivity only after the code
 * request succeeds. A RefreshUIEvent of type 5, which ResetPwdActivity posts when its user
 * confirms, closes this screen. The EventBus registration is removed in onDestroy.
 */
package com.galvovo.mcc.ucenter.password.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.events.RefreshUIEvent;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.param.user.ResetPwdCodeRequestBean;
import com.galvovo.mcc.repository.http.param.user.UpdataPwdRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.dailog.AlertDialog;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ToastUtil;
import com.galvovo.utils.ViewUtil;
import com.evneren.mall.MyApplication;

import de.greenrobot.event.EventBus;

/**
 * 修改登录密码
 */
public class UpdatePwdActivity extends BaseSwipeBackActivity {

    /**
     * These fields stay null until initView assigns them; any code that runs earlier and touches
     * them would throw a NullPointerException.
     */
    TextView tv_forget;
    EditText et_old_pwd;
    EditText et_new_pwd;
    EditText et_new_pwd_again;
    TextView tv_complete;
    private ToolBarTitleView toolBarTitleView;
    TextView tv_userPhone;
    View line_top;
    View line_bottom;


    /**
     * The phone is used only for display; the forget-password flow takes its number from SPApi,
     * not from this field.
     */
    String phone;
    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_pwd_login_update_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BuriedPointCount.sendEvent(R.array.bpc_LoginChange_loginchange);
    }

    @Override
    public int getPageId(){
        return R.array.page_name_myservices_settings_change_password;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        // Without this registration onEventMainThread is never called; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        toolBarTitleView = (ToolBarTitleView) findViewById(R.id.title);
        tv_forget =(TextView) findViewById(R.id.tv_forget);
        et_new_pwd = (EditText)findViewById(R.id.et_new_pwd);
        et_new_pwd_again = (EditText)findViewById(R.id.et_new_pwd_again);
        et_old_pwd = (EditText)findViewById(R.id.et_old_pwd);
        tv_complete = (TextView)findViewById(R.id.tv_complete);
        tv_userPhone = (TextView)findViewById(R.id.tv_user_phone);
        line_top = findViewById(R.id.line_top);
        line_bottom = findViewById(R.id.line_bottom);
        // If the extra is absent, phone stays null and is passed to changeMobile as it is.
        if(getIntent() != null){
            phone = getIntent().getStringExtra("phone");
        }
        tv_userPhone.setText(StringUtil.changeMobile(phone));
        initTitle();
    }


    private void initTitle() {

        toolBarTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_complete.setOnClickListener(confirmPwdEvent);
    }
    String verifyCode;
    /**
     * The code request carries type "find_pwd" and the number in resultPhone. ForgetPwdActivity
     * opens with that number as "user_name" only when the request succeeds; on failure the error
     * is toasted and the user stays here.
     */
    private void forgetPwd(final String resultPhone) {
        ResetPwdCodeRequestBean bean = new ResetPwdCodeRequestBean();
        bean.setPhone(resultPhone);
        bean.setType("find_pwd");
        MyApplication.loadingDefault(this);
        HttpApi.user().getVerifyCode4FindPwd(this,bean,new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                ViewUtil.hideLoading();
                Intent intent = new Intent(UpdatePwdActivity.this, ForgetPwdActivity.class);
                intent.putExtra("user_name",resultPhone);
                startActivity(intent);
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                ToastUtil.show(UpdatePwdActivity.this, error.getErrMessage());
            }
        });

    }
    @Override
    public void loadData() {
    }
    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps a finished activity from receiving further
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // event type 5 is posted once the password has been reset
    public void onEventMainThread(RefreshUIEvent event) {
        // Other event types are ignored; type 5 finishes this screen so it does not stay on the
        // back stack after a reset.
        if (5 == event.getType()) {
            finish();
        }
    }
    private NoDoubleClickListener confirmPwdEvent = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            resetPwdRequest();
        }
    };
    private void resetPwdRequest() {
        // Sent at the start, so every accepted click is counted, including ones that fail
        // validation.
        BuriedPointCount.sendEvent(R.array.bpc_LoginChange_loginchange_complete);
        String pwd = et_new_pwd.getText().toString().trim();
        String confirmPwd = et_new_pwd_again.getText().toString().trim();
        String oldPwd = et_old_pwd.getText().toString().trim();

        // The checks run in a fixed order and the first failure toasts and returns: blank old
        // password, blank new or confirm entry, old length, new length, confirm length, then
        // match. For example, old "12345" with the new entry empty gives the enter-new-password
        // toast, because blank checks come before length checks.
        if(StringUtil.isBlank(oldPwd)){
            showToast("请输入原密码");
            return;
        }
        if(StringUtil.isBlank(pwd) || StringUtil.isBlank(confirmPwd)){
            showToast("请输入新密码");
            return;
        }

        // Length bounds are inclusive 6 to 16 on trimmed text, the same as in ResetPwdActivity.
        if(oldPwd.length() < 6 || oldPwd.length() > 16){
            showToast("旧密码必须为6~16字符");
            return;
        }

        if (pwd.length() < 6 || pwd.length() > 16) {
            showToast("新密码必须为6~16字符");
            return;
        }
        if (confirmPwd.length() < 6 || confirmPwd.length() > 16) {
            showToast("新密码必须为6~16字符");
            return;
        }
        if (!pwd.equals(confirmPwd)) {
            showToast("新密码两次输入不一致");
            return;
        }
        MyApplication.loadingDefault(this);
        UpdataPwdRequestBean bean = new UpdataPwdRequestBean();
        // pwd is sent as the new password; the match check has already made it equal to
        // confirmPwd.
        bean.setNew_pwd(pwd);
        bean.setOld_pwd(oldPwd);
        HttpApi.user().changePwd(this, bean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                // On success the dialog's button only finishes this screen; no RefreshUIEvent is
                // posted here, unlike the reset flow.
                BuriedPointCount.sendEvent(R.array.bpc_LoginChange_loginchange_complete1,R.string.bpc_LoginChange_result_success);
                ViewUtil.hideLoading();
                new AlertDialog(UpdatePwdActivity.this).builder()
                        .setCancelable(false)
                        .setPositiveColor(R.color.theme_color)
                        .setMsg("登录密码修改成功")
                        .setPositiveBold()
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                BuriedPointCount.sendEvent(R.array.bpc_LoginChange_loginchange_complete1,R.string.bpc_LoginChange_result_fail);
                // The error dialog's button handler is empty, so the screen stays open with the
                // typed passwords kept for another try.
                new AlertDialog(UpdatePwdActivity.this).builder()
                        .setCancelable(false)
                        .setPositiveColor(R.color.theme_color)
                        .setMsg(error.getErrMessage())
                        .setPositiveBold()
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
            }
        });
    }

    @Override
    public void initListener() {
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointCount.sendEvent(R.array.bpc_LoginChange_loginchange_forget);
                // The number comes from the stored login user name, not from the phone extra shown
                // on screen.
                forgetPwd(SPApi.user().getLoginUserName());
            }
        });

        et_old_pwd.addTextChangedListener(textWatcher);
        et_new_pwd.addTextChangedListener(textWatcher);
        et_new_pwd_again.addTextChangedListener(textWatcher);
        // These listeners recolour the two divider lines: old field gives top themed and bottom
        // grey, new field gives both themed, confirm field gives bottom themed and top grey.
        // hasFocus is not checked, so the colours are also set when a field loses focus.
        et_old_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                line_top.setBackgroundResource(R.color.theme_color);
                line_bottom.setBackgroundResource(R.color.color_d6d7dc);
            }
        });
        et_new_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                line_top.setBackgroundResource(R.color.theme_color);
                line_bottom.setBackgroundResource(R.color.theme_color);
            }
        });
        et_new_pwd_again.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                line_top.setBackgroundResource(R.color.color_d6d7dc);
                line_bottom.setBackgroundResource(R.color.theme_color);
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
            // The button is enabled only while all three trimmed fields are non-empty; length and
            // match rules are checked later, in resetPwdRequest.
            if(et_old_pwd.getText().toString().trim().length() > 0 &&
                    et_new_pwd.getText().toString().trim().length() > 0
                    && et_new_pwd_again.getText().toString().trim().length() > 0){
                tv_complete.setEnabled(true);
            }else{
                tv_complete.setEnabled(false);
            }
        }
    };
}
