/*
 * Lets the user set a new login password by typing it twice, then sends it with the phone number
 * and verification code that came in the launching intent. initView reads those two extras and
 * wires the back and complete buttons. initListener attaches one text watcher to both fields so
 * the complete button is enabled only while both hold text. A complete click runs resetPwdRequest,
 * which checks the input on the device before calling the server. On success, a dialog's confirm
 * button posts RefreshUIEvent(5) and closes the screen; on failure, the server's message is shown
 * as a toast.
 */
package com.galvovo.mcc.ucenter.password.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.events.RefreshUIEvent;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.param.user.ResetPwdRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.dailog.AlertDialog;
import com.galvovo.utils.ViewUtil;
import com.welriza.lib.image.loader.glide.GlideImageLoader;
import com.evneren.mall.MyApplication;

import de.greenrobot.event.EventBus;

public class ResetPwdActivity extends BaseSwipeBackActivity {

    @BindView(R.id.title)
    ToolBarTitleView toolBarTitleView;

    @BindView(R.id.ucenter_pwd_reset_pwd_activity_logo_iv)
    ImageView logo;

    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;

    @BindView(R.id.et_new_pwd_again)
    EditText et_new_pwd_again;

    @BindView(R.id.tv_complete)
    TextView tv_complete;

    /**
     * The completion event is sent before resetPwdRequest validates anything, so it is recorded on
     * every accepted click, even when a length or match check then rejects the input.
     */
    private NoDoubleClickListener confirmPwdEvent = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            BuriedPointCount.sendEvent(R.array.bpc_LoginFind_loginfind_complete);
            resetPwdRequest();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        BuriedPointCount.sendEvent(R.array.bpc_LoginFind_loginfind);
    }

    /**
     * Both values come from the intent extras "phone" and "code" and go into the request
     * unchanged; if an extra is missing, the field stays null.
     */
    String phone ;
    String verifyCode ;

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_pwd_login_reset_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("code");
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

    private void resetPwdRequest() {
        // Values are trimmed before every check, so surrounding spaces never count: "  abc123  "
        // has length 6, passes, and is sent as "abc123".
        String pwd = et_new_pwd.getText().toString().trim();
        String confirmPwd = et_new_pwd_again.getText().toString().trim();
        // The bounds are inclusive: 5 characters are rejected, 6 and 16 are accepted, and 17 is
        // rejected.
        if (pwd.length() < 6 || pwd.length() > 16) {
            showToast("密码长度错误");
            return;
        }
        if (confirmPwd.length() < 6 || confirmPwd.length() > 16) {
            showToast("确认密码长度错误");
            return;
        }
        // The match check comes after both length checks, so the mismatch toast appears only when
        // both entries already have a valid length.
        if (!pwd.equals(confirmPwd)) {
            showToast("两次密码不一致");
            return;
        }

        // Both callbacks call ViewUtil.hideLoading, so the indicator shown here is cleared
        // whichever way the request ends.
        MyApplication.loadingDefault(this);

        ResetPwdRequestBean bean = new ResetPwdRequestBean();
        bean.setCode(verifyCode);
        bean.setPhone(phone);
        // confirmPwd is sent, which equals pwd once the match check above has passed.
        bean.setPassword(confirmPwd);
        HttpApi.user().resetPwd(this,bean,new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                ViewUtil.hideLoading();
                BuriedPointCount.sendEvent(R.array.bpc_LoginFind_loginfind_complete1,R.string.bpc_LoginFind_result_success);
                // The dialog cannot be cancelled, so the user has to press its button, which posts
                // the close event and finishes this screen.
                new AlertDialog(ResetPwdActivity.this).builder()
                        .setCancelable(false)
                        .setMsg("登录密码设置成功")
                        .setPositiveBold()
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // event type 5 tells the other password screens to close
                                EventBus.getDefault().post(new RefreshUIEvent(5));
                                finish();
                            }
                        }).show();
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                BuriedPointCount.sendEvent(R.array.bpc_LoginFind_loginfind_complete1,R.string.bpc_LoginFind_result_fail);
                showToast(error.getErrMessage());
            }
        });
    }

    @Override
    public void initListener() {
        et_new_pwd.addTextChangedListener(textWatcher);
        et_new_pwd_again.addTextChangedListener(textWatcher);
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
            // The button is enabled only when both trimmed fields are non-empty; length and match
            // are left to resetPwdRequest, so a 1-character entry still enables it.
            if (et_new_pwd.getText().toString().trim().length() > 0 &&
                    et_new_pwd_again.getText().toString().trim().length() > 0) {
                tv_complete.setEnabled(true);
            } else {
                tv_complete.setEnabled(false);
            }
        }
    };

    @Override
    public void loadData() {
        String logoUrl = SPApi.config().getLogoUrl();
        // The logo URL comes from stored config, and the bundled drawable is used when loading
        // fails.
        GlideImageLoader.loadImageViewAndError(this,logoUrl,logo,R.drawable.user_phone_login_logo_skin);
    }
}
