/*
 * Lets a user choose a new login password once a phone number has been verified. The phone and
 * verification code arrive as intent extras. The two password fields set whether the complete
 * button is enabled, and tapping it validates locally before sending one reset request. A loading
 * indicator covers the request and both callbacks hide it. Success opens a dialog whose button
 * broadcasts a refresh event and closes the screen, while failure shows the server message as a
 * toast.
 */
package com.module.user.password.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.events.RefreshUIEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.user.ResetPwdRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.http.bean.HttpError;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.app.MyApplication;
import com.ui.title.ToolBarTitleView;

import de.greenrobot.event.EventBus;

public class ResetPwdActivity extends BaseActivity {
    @BindView(com.data.R.id.title)ToolBarTitleView toolBarTitleView;
    @BindView(R.id.et_new_pwd)EditText et_new_pwd;
    @BindView(R.id.et_new_pwd_again)EditText et_new_pwd_again;
    @BindView(R.id.tv_complete)TextView tv_complete;
    @BindView(R.id.ucenter_pwd_reset_pwd_activity_logo_iv)ImageView logo;

    /**
     * Both values are read from the intent in initView and sent unchanged in the reset request;
     * either is null if the caller left that extra out.
     */
    String phone;
    String verifyCode;

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the page-view analytics event on every resume, so coming back from another screen
        // counts again.
        BuriedPointCount.sendEvent(R.array.bpc_LoginFind_loginfind);
    }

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

    private void initTitle(){
        // The back arrow only closes the screen and sends no request.
        toolBarTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        tv_complete.setOnClickListener(confirmPwdEvent);
    }

    /**
     * The tap is recorded for analytics before validation runs, so taps rejected by the checks
     * below are still counted.
     */
    private NoDoubleClickListener confirmPwdEvent = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            BuriedPointCount.sendEvent(R.array.bpc_LoginFind_loginfind_complete);
            resetPwdRequest();
        }
    };

    private void resetPwdRequest(){
        final String pwd = et_new_pwd.getText().toString().trim();
        final String confirmPwd = et_new_pwd_again.getText().toString().trim();

        // Lengths are measured after trimming, so "  abc12  " counts as 5 and is rejected. Each
        // field must hold 6 to 16 characters inclusive, and the first failed check shows its toast
        // and stops.
        if(!(pwd.length() >= 6 && pwd.length() <= 16)){
            showToast("密码长度错误");
            return;
        }
        if(!(confirmPwd.length() >= 6 && confirmPwd.length() <= 16)){
            showToast("确认密码长度错误");
            return;
        }
        // The comparison uses trimmed text, so a trailing space in only one field does not cause a
        // mismatch.
        if(!pwd.equals(confirmPwd)){
            showToast("两次密码不一致");
            return;
        }

        // Each callback below calls ViewUtil.hideLoading first, so the indicator is cleared on
        // both success and failure.
        MyApplication.loadingDefault(ResetPwdActivity.this);
        ResetPwdRequestBean bean = new ResetPwdRequestBean();
        bean.setCode(verifyCode);
        bean.setPhone(phone);
        // At this point confirmPwd equals pwd, so the trimmed value is the one sent.
        bean.setPassword(confirmPwd);

        HttpApi.user().resetPwd(this, bean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                ViewUtil.hideLoading();
                BuriedPointCount.sendEvent(R.array.bpc_LoginFind_loginfind_complete1,R.string.bpc_LoginFind_result_success);
                // Cancel is turned off, and the button's handler posts the refresh event and then
                // finishes the activity.
                new AlertDialog(ResetPwdActivity.this).builder().setCancelable(false)
                        .setMsg("登录密码设置成功").setPositiveBold()
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
        // Both fields share one watcher, so editing either one re-evaluates the button from the
        // current text of both.
        et_new_pwd.addTextChangedListener(textWatcher);
        et_new_pwd_again.addTextChangedListener(textWatcher);
    }

    @Override
    public void loadData() {
        // The logo URL comes from stored config, and the bundled drawable is shown when loading it
        // fails.
        String logoUrl = SPApi.config().getLogoUrl();
        GlideImageLoader.loadImageViewAndError(this, logoUrl, logo, R.drawable.user_phone_login_logo_skin);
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
            // Enables the button only while both fields hold non-whitespace text; length and
            // equality are checked later, at tap time.
            if(et_new_pwd.getText().toString().trim().length()>0 && et_new_pwd_again.getText().toString().trim().length()>0){
                tv_complete.setEnabled(true);
            }else{
                tv_complete.setEnabled(false);
            }
        }
    };
}
