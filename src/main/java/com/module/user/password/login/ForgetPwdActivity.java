/*
 * Runs the password-recovery step that checks an SMS code before a new password is set. The phone
 * number arrives as an intent extra, is trimmed and shown masked in a read-only field, and a
 * 60-second countdown starts on the send label as soon as the screen opens. Tapping the label
 * requests a "find_pwd" SMS code, and a successful send restarts the countdown. The submit button
 * sends the phone and the typed code for checking; on success it opens ResetPwdActivity with both
 * values and closes this screen. The curTime field is shared between setSendCode and mHandler,
 * which run the countdown on the main thread.
 */
package com.module.user.password.login;

import android.app.AlertDialog;
import android.content.Intent;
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

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.user.GetFindPwdVerifyRequestBean;
import com.common.repository.http.param.user.ResetPwdCodeRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.app.MyApplication;
import com.socks.library.KLog;
import com.ui.title.ToolBarTitleView;

/**
 * 重置登录密码
 */
public class ForgetPwdActivity extends BaseActivity {
	
	/**
	 * Intent extra key under which the caller passes the phone number; initContents reads it.
	 */
	public static final String EXTRA_USER_NAME = "user_name";
	/**
	 * Message "what" for a countdown tick; mHandler treats any other value as the end of the
	 * countdown.
	 */
	private static final int INTERVAL = 1;

    @BindView(R.id.ucenter_pwd_forgetpwd_activity_logo_iv)
    ImageView logo;
	@BindView(R.id.et_phone_num)
	EditText et_phone_num;
	@BindView(R.id.et_verification)
	EditText etVerification;
	@BindView(R.id.tv_verification)
	TextView tvVerification;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;
	@BindView(R.id.tv_msg)
	TextView tv_msg;
	@BindView(com.data.R.id.title)
	ToolBarTitleView toolBarTitleView;

	/**
	 * Seconds left in the countdown. setSendCode resets it to 60 and each tick lowers it by one.
	 */
	private int curTime;
	/**
	 * Trimmed phone number used in both requests and handed on to ResetPwdActivity. If the extra
	 * is blank, it stays untrimmed and no countdown starts.
	 */
	private String phone;
	protected AlertDialog dialog;


	@Override
	protected int getContentViewId() {
		return R.layout.ucenter_pwd_login_forget_activity;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		KLog.d("view test",logo,et_phone_num,etVerification,tvVerification
				,tvSubmit,tv_msg,toolBarTitleView);
		initContents();
		setListener();
	}

	private void initContents(){
		phone = getIntent().getStringExtra(EXTRA_USER_NAME);
		if (StringUtil.isBlank(phone)) {
			showToast("手机号码获取失败，请重试");
		}else{
			phone=phone.trim();
			// Starts the countdown and disables the send label right away, before any code has
			// been requested here.
			setSendCode(true);
		}
		et_phone_num.setText(StringUtil.changeMobile(phone));
		// Making the field unfocusable keeps the masked number from being edited.
		et_phone_num.setFocusable(false);
	}

	/**
	 * true--开始计时
	 * false--重新获取
	 */
	private void setSendCode(boolean send){
		curTime= 60;
		if(send){
			// Clearing queued ticks first keeps two tick chains from running at once, which would
			// make the countdown drop two seconds per second.
			mHandler.removeMessages(INTERVAL);
			mHandler.sendEmptyMessage(INTERVAL);
			tvVerification.setTextColor(getResources().getColor(com.common.R.color.global_label_color));
			tvVerification.setEnabled(false);
		}else{
			tvVerification.setText("重新发送");
			tvVerification.setTextColor(getResources().getColor(R.color.theme_color));
			tvVerification.setEnabled(true);
		}
	}
	@Override
	public void initListener() {
		toolBarTitleView.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		etVerification.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Submit is enabled only while the trimmed code is non-empty. The submit handler
				// still checks the length itself.
				if (etVerification.getText().toString().trim().length() > 0) {
					tvSubmit.setEnabled(true);
				}else{
					tvSubmit.setEnabled(false);
				}
			}
		});

	}
	private void setListener(){
		tvVerification.setOnClickListener(verification);
		tvSubmit.setOnClickListener(submit);
	}

	@Override
	public void loadData() {
        String logoUrl = SPApi.config().getLogoUrl();
        GlideImageLoader.loadImageViewAndError(this, logoUrl, logo, R.drawable.user_phone_login_logo_skin);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BuriedPointCount.sendEvent(R.array.bpc_ForgetLogin_loginforget);
	}

	@Override
	public boolean getJumpByPushIfNeed() {
		return false;
	}

	private View.OnClickListener verification = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// On success the countdown replaces this text; on failure it becomes "resend" again.
			tvVerification.setText("正在发送");
			ResetPwdCodeRequestBean bean = new ResetPwdCodeRequestBean();
			bean.setPhone(phone);
			bean.setType("find_pwd");
			HttpApi.user().getVerifyCode4FindPwd(ForgetPwdActivity.this, bean, new HttpCallback<String>() {

				@Override
				public void onSuccess(int status, String index, String resp) {
					showToast("验证码已发送");
					setSendCode(true);
					// Hides any error left by an earlier failed check.
					tv_msg.setVisibility(View.GONE);
				}

				@Override
				public void onFailed(HttpError error) {
					showToast(error.getErrMessage());
					tvVerification.setText("重新发送");
				}
			});
		}
	};

	private View.OnClickListener submit = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			BuriedPointCount.sendEvent(R.array.bpc_ForgetLogin_loginforget_next);
			final String verifyCode = etVerification.getText().toString().trim();
			if(TextUtils.isEmpty(verifyCode)){
				showToast("请输入短信验证码");
				return;
			}
			// Codes shorter than six characters are rejected without a request, so "12345" only
			// shows a toast. Longer codes are sent unchanged.
			if(verifyCode.length() < 6){
				showToast("验证码输入不正确");
				return;
			}
			// Both callbacks hide this loading view before doing anything else.
			MyApplication.loadingDefault(ForgetPwdActivity.this);
			GetFindPwdVerifyRequestBean bean = new GetFindPwdVerifyRequestBean();
			bean.setPhone(phone);
			bean.setCode(verifyCode);
			bean.setType("find_pwd");
			HttpApi.user().verifyResetPwd(ForgetPwdActivity.this, bean, new HttpCallback<String>() {
				@Override
				public void onSuccess(int status, String index, String resp) {
					ViewUtil.hideLoading();
					Intent intent = new Intent(ForgetPwdActivity.this, ResetPwdActivity.class);
					intent.putExtra("phone", phone);
					intent.putExtra("code", verifyCode);
					startActivity(intent);
					// Finishing removes this step from the back stack, so Back from the reset
					// screen does not return here.
					finish();
				}

				@Override
				public void onFailed(HttpError error) {
					ViewUtil.hideLoading();
					// The server message is shown inline only when it is non-blank. Otherwise the
					// screen stays as it was.
					if(error != null){
						if(!StringUtil.isBlank(error.getErrMessage())) {
							tv_msg.setText(error.getErrMessage());
							tv_msg.setVisibility(View.VISIBLE);
						}
					}

				}
			});
		}
	};

	@Override
	protected void onDestroy() {
		// Dropping pending ticks stops the handler from updating views after the activity is gone.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private Handler mHandler = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case INTERVAL:
				// Traced from 60: the label shows "60秒", the next tick is queued one second later,
				// and curTime becomes 59. At 1 it shows "1秒" and curTime becomes 0. The following
				// tick calls setSendCode(false), which re-enables the label as "resend".
				if(curTime> 0){
					tvVerification.setText(curTime+"秒");
					mHandler.sendEmptyMessageDelayed(INTERVAL, 1000);
					curTime--;
				}else{
					setSendCode(false);
				}
				break;
			default:
				setSendCode(false);
				break;
			}

		}
	};

}
