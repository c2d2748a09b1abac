/*
 * Lets a signed-in user change the login password by typing the old password and the new one
 * twice. initView finds the views, reads the "phone" extra and registers with EventBus, and
 * initListener attaches one text watcher to all three fields and recolors two divider lines as
 * focus moves. Tapping complete runs resetPwdRequest, which checks the input locally and then
 * sends the old and new passwords through HttpApi. On success a non-cancelable dialog closes the
 * screen, and a RefreshUIEvent of type 5 also closes it.
 */
package com.module.user.password.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.BuriedPointCount;
import com.common.events.RefreshUIEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.user.UpdataPwdRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.user.LoginJumpHelper;
import com.module.user.register.BaseLoginActivity;
import com.ui.title.ToolBarTitleView;

import de.greenrobot.event.EventBus;

/**
 * The lifecycle hooks below override BaseLoginActivity; loadData and loginParams are left empty
 * here.
 */
public class UpdatePwdActivity extends BaseLoginActivity {

    /**
     * phone is read from the intent's "phone" extra in initView and stays null when that extra is
     * absent.
     */
    String phone, verifyCode;
    TextView tv_forget;
    EditText et_old_pwd, et_new_pwd, et_new_pwd_again;
    TextView tv_complete;
    // 标题栏对象
    private ToolBarTitleView toolBarTitleView;
    TextView tv_userPhone;

    /**
     * Divider lines recolored by the focus listeners: the top line belongs to the old and first
     * new field, the bottom line to both new fields.
     */
    View line_top, line_bottom;
    /**
     * Click handler for the complete button; all validation and the network call live in
     * resetPwdRequest.
     */
    private NoDoubleClickListener confirmPwdEvent = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            resetPwdRequest();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every return to the foreground, not only when the screen is first created.
        BuriedPointCount.sendEvent(R.array.bpc_LoginChange_loginchange);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_pwd_login_update_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; while registered, onEventMainThread receives
        // posted RefreshUIEvent objects.
        EventBus.getDefault().register(this);
        // 标题栏
        toolBarTitleView = findViewById(com.data.R.id.title);
        tv_forget = findViewById(R.id.tv_forget);
        et_new_pwd = findViewById(R.id.et_new_pwd);
        et_new_pwd_again = findViewById(R.id.et_new_pwd_again);
        et_old_pwd = findViewById(R.id.et_old_pwd);
        tv_complete = findViewById(R.id.tv_complete);
        tv_userPhone = findViewById(R.id.tv_user_phone);
        line_top = findViewById(R.id.line_top);
        line_bottom = findViewById(R.id.line_bottom);
        // The intent is null-checked before the extra is read; a missing extra leaves phone null,
        // and it is passed to changeMobile unchanged.
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("phone");
        }
        // 手机号脱敏显示
        tv_userPhone.setText(StringUtil.changeMobile(phone));
        initTitle();
    }

    /**
     * @Description 初始化标题
     */
    private void initTitle() {
        toolBarTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        tv_complete.setOnClickListener(confirmPwdEvent);
    }

    @Override
    public void loadData() {

    }

    /**
     * 忘记登录密码
     */
    private void forgetPwd(String resultPhone) {
        // Opens the retrieve-login-password flow with the "phone" extra read again from the
        // launching intent.
        LoginJumpHelper.toRetrieveLoginPassword(this, getIntent().getStringExtra("phone"));
    }

    @Override
    public void initListener() {
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointCount.sendEvent(R.array.bpc_LoginChange_loginchange_forget);
                forgetPwd(SPApi.user().getLoginUserName());
            }
        });
        // One shared watcher on all three fields, so the button state is recomputed whenever any
        // of them changes.
        et_old_pwd.addTextChangedListener(textWatcher);
        et_new_pwd.addTextChangedListener(textWatcher);
        et_new_pwd_again.addTextChangedListener(textWatcher);
        // Each focus callback sets both line colors for its own field whether focus is gained or
        // lost.
        et_old_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                line_top.setBackgroundResource(R.color.theme_color);
                line_bottom.setBackgroundResource(com.common.R.color.color_d6d7dc);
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
                line_top.setBackgroundResource(com.common.R.color.color_d6d7dc);
                line_bottom.setBackgroundResource(R.color.theme_color);
            }
        });

    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // trim makes whitespace-only input count as empty, so "   " keeps the button disabled;
            // lengths are not checked here, only in resetPwdRequest.
            if (et_old_pwd.getText().toString().trim().length() > 0 && et_new_pwd.getText().toString().trim().length() > 0 && et_new_pwd_again
                    .getText().toString().trim().length() > 0) {
                tv_complete.setEnabled(true);
            } else {
                tv_complete.setEnabled(false);
            }
        }
    };

    @Override
    protected void loginParams(String phone, String verifyCode) {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(RefreshUIEvent event) {
        // Only event type 5 closes this screen; other types are ignored.
        if (5 == event.getType()) {
            this.finish();
        }
    }

    /**
     * @Description 校验输入并提交登录密码修改请求
     */
    private void resetPwdRequest() {
        BuriedPointCount.sendEvent(R.array.bpc_LoginChange_loginchange_complete);

        // Every value is trimmed before both checking and sending, so leading and trailing spaces
        // never reach the request.
        String pwd = et_new_pwd.getText().toString().trim();
        String confirmPwd = et_new_pwd_again.getText().toString().trim();
        String oldPwd = et_old_pwd.getText().toString().trim();
        // Checks stop at the first failure, so one tap shows at most one toast: blank old, blank
        // new, old length, new length, confirm length, then mismatch.
        if (StringUtil.isBlank(oldPwd)) {
            showToast("请输入原密码");
            return;
        }
        if (StringUtil.isBlank(pwd) || StringUtil.isBlank(confirmPwd)) {
            showToast("请输入新密码");
            return;
        }
        // 密码长度须为6~16位
        if (oldPwd.length() < 6 || oldPwd.length() > 16) {
            showToast("旧密码必须为6~16字符");
            return;
        }
        // Bounds are inclusive: 6 and 16 characters pass, while 5 or 17 show the toast.
        if (pwd.length() < 6 || pwd.length() > 16) {
            showToast("新密码必须为6~16字符");
            return;
        }
        if (confirmPwd.length() < 6 || confirmPwd.length() > 16) {
            showToast("新密码必须为6~16字符");
            return;
        }
        // A case-sensitive comparison of the trimmed strings, so "abc123" and "ABC123" do not
        // match.
        if (!pwd.equals(confirmPwd)) {
            showToast("新密码两次输入不一致");
            return;
        }

        // The loading indicator shown here is hidden in both callbacks through
        // ViewUtil.hideLoading.
        MyApplication.loadingDefault(this);
        final UpdataPwdRequestBean bean = new UpdataPwdRequestBean();
        bean.setNew_pwd(pwd);
        bean.setOld_pwd(oldPwd);
        // Only the old and new passwords go into the request; the confirmation field is checked
        // locally only.
        HttpApi.user().changePwd(this, bean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                BuriedPointCount.sendEvent(R.array.bpc_LoginChange_loginchange_complete1, R.string.bpc_LoginChange_result_success);
                ViewUtil.hideLoading();
                // Not cancelable, so the user has to tap the button, which finishes the activity.
                new AlertDialog(UpdatePwdActivity.this).builder().setCancelable(false)
                        .setMsg("登录密码修改成功").setPositiveBold()
                        .setPositiveColor(R.color.theme_color)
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
                BuriedPointCount.sendEvent(R.array.bpc_LoginChange_loginchange_complete1, R.string.bpc_LoginChange_result_fail);
                // The error code is compared as a string: for -2 no dialog appears, otherwise the
                // server message is shown in a dialog whose button handler does nothing further.
                if (!String.valueOf(error.getErrCode()).equals("-2")) {
                    new AlertDialog(UpdatePwdActivity.this).builder().setCancelable(false)
                            .setMsg(error.getErrMessage()).setPositiveBold()
                            .setPositiveColor(R.color.theme_color)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                }
            }
        });
    }

}
