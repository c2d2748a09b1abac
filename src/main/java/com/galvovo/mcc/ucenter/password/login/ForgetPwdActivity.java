/*
 * Runs the forgot-password screen. It reads a phone number from the launching intent, shows it
 * masked in a read-only field and, when the number is present, starts a 60-second resend
 * countdown. Tapping the resend label requests a find_pwd SMS code. Tapping submit checks the
 * entered code locally, then verifies it with the server; on success it passes phone and code to
 * ResetPwdActivity and closes. A main-looper Handler drives the countdown, and setSendCode
 * switches the label between counting and clickable.
 */
package com.galvovo.mcc.ucenter.password.login;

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

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.param.user.GetFindPwdVerifyRequestBean;
import com.galvovo.mcc.repository.http.param.user.ResetPwdCodeRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ViewUtil;
import com.socks.library.KLog;
import com.welriza.lib.image.loader.glide.GlideImageLoader;
import com.evneren.mall.MyApplication;

/**
 * 忘记密码界面
 */
public class ForgetPwdActivity extends BaseSwipeBackActivity {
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
	@BindView(R.id.title)
	ToolBarTitleView toolBarTitleView;

	// 手机号
	private String phone;
	private static final int INTERVAL = 1;
	/**
	 * Seconds left on the resend countdown. setSendCode sets it to 60 and each handler tick
	 * decrements it.
	 */
	private int       curTime;
	protected AlertDialog dialog;

	private View.OnClickListener verification = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			tvVerification.setText("正在发送");
			ResetPwdCodeRequestBean resetPwdCodeRequestBean = new ResetPwdCodeRequestBean();
			resetPwdCodeRequestBean.setPhone(phone);
			resetPwdCodeRequestBean.setType("find_pwd");
			
			HttpApi.user().getVerifyCode4FindPwd(ForgetPwdActivity.this, resetPwdCodeRequestBean, new HttpCallback<String>() {

				@Override
				public void onSuccess(int code, String message, String data) {
					showToast("验证码已发送");
					// Clears any queued tick before setSendCode(true) posts a new one, so only one
					// once-a-second chain drives the label.
					mHandler.removeMessages(1);
					setSendCode(true);
					tv_msg.setVisibility(View.GONE);
				}

				@Override
				public void onFailed(HttpError error) {
					showToast(error.getErrMessage());
					// The label keeps whatever enabled state it had when tapped, because only
					// setSendCode changes enablement.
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
			// An empty code and a code shorter than six characters get different messages, and
			// neither sends a request.
			if (TextUtils.isEmpty(verifyCode)){
				showToast("请输入短信验证码");
			} else if (verifyCode.length() < 6){
				showToast("验证码输入不正确");
			}else {
				// Both callbacks below hide this loading indicator, so it is dismissed on success
				// and on failure.
				MyApplication.loadingDefault(ForgetPwdActivity.this);
				final GetFindPwdVerifyRequestBean findPwdBean = new GetFindPwdVerifyRequestBean();
				findPwdBean.setPhone(phone);
				findPwdBean.setCode(verifyCode);
				findPwdBean.setType("find_pwd");

				HttpApi.user().verifyResetPwd(ForgetPwdActivity.this, findPwdBean, new HttpCallback<String>() {

					@Override
					public void onSuccess(int code, String message, String data) {
						ViewUtil.hideLoading();
						Intent        intent = new Intent(ForgetPwdActivity.this,ResetPwdActivity.class);
						intent.putExtra("phone", phone);
						intent.putExtra("code", verifyCode);
						startActivity(intent);
						// Finishing removes this screen from the back stack, so going back from
						// the reset screen does not return here.
						finish();
					}

					@Override
					public void onFailed(HttpError error) {
						ViewUtil.hideLoading();
						// Only a non-blank server message is shown; otherwise tv_msg keeps its
						// previous text and visibility.
						if(error != null && !StringUtil.isBlank(error.getErrMessage())) {
							tv_msg.setText(error.getErrMessage());
							tv_msg.setVisibility(View.VISIBLE);
						}
					}
				});
			}

		}
	};

	public static final String EXTRA_USER_NAME = "user_name";

	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// Example: curTime starts at 60, so the label shows "60秒", the next tick is
					// queued one second later and curTime drops to 59. After "1秒" it reaches 0,
					// and that tick restores the resend state, about 60 seconds in all.
					if (curTime > 0) {
						tvVerification.setText(curTime + "秒");
						mHandler.sendEmptyMessageDelayed(1, 1000);
						curTime--;
					} else {
						setSendCode(false);
					}
					break;

				// Any other message id also returns the label to its clickable resend state.
				default:
					setSendCode(false);
					break;
			}
		};
	};

	@Override
	protected int getContentViewId() {
		return R.layout.ucenter_pwd_login_forget_activity;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		KLog.d("view test",logo, et_phone_num, etVerification, tvVerification, tvSubmit, tv_msg,toolBarTitleView);
		initContents();
		setListener();
	}

	private void initContents(){
		// If the extra is blank, only a toast is shown and no countdown starts, so the label keeps
		// its layout state.
		phone = getIntent().getStringExtra(EXTRA_USER_NAME);

		if(StringUtil.isBlank(phone)){
			showToast("手机号码获取失败，请重试");
		}else{
			phone = phone.trim();
			setSendCode(true);
		}
		et_phone_num.setText(StringUtil.changeMobile(phone));
		// Non-focusable, so the masked number can be seen but not edited.
		et_phone_num.setFocusable(false);
	}

	private void setSendCode(boolean send) {
		// Reset on both branches, so every new countdown starts from 60.
		curTime = 60;
		if (send) {
			mHandler.sendEmptyMessage(1);
			tvVerification.setTextColor(getResources().getColor(R.color.global_label_color));
			tvVerification.setEnabled(false);
		} else {
			tvVerification.setText("重新发送");
			tvVerification.setTextColor(getResources().getColor(R.color.theme_color));
			tvVerification.setEnabled(true);
		}
	}

	@Override
	public void initListener() {
		// 点击返回监听
		toolBarTitleView.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		etVerification.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Submit is enabled only while the code field holds non-whitespace text.
				if (etVerification.getText().toString().trim().length() > 0) {
					tvSubmit.setEnabled(true);
				} else {
					tvSubmit.setEnabled(false);
				}
			}
		});
	}

	/**
	 * Called from initView after initContents, so phone is already read when these listeners can
	 * fire.
	 */
	private void setListener() {
		tvVerification.setOnClickListener(verification);
		tvSubmit.setOnClickListener(submit);
	}

	@Override
	public void loadData() {
		String logoUrl = SPApi.config().getLogoUrl();
		// Falls back to the bundled logo drawable if the configured URL fails to load.
		GlideImageLoader.loadImageViewAndError(this, logoUrl, logo, R.drawable.user_phone_login_logo_skin);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sent on every resume, not only when the screen is first created.
		BuriedPointCount.sendEvent(R.array.bpc_ForgetLogin_loginforget);
	}

	@Override
	public boolean getJumpByPushIfNeed() {
		return false;
	}

	@Override
	protected void onDestroy() {
		// Drops queued countdown ticks so the handler does not update views after the activity is
		// destroyed.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
