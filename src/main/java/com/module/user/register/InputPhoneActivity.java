/*
 * Registration screen where the phone number is typed on a custom numeric keyboard, and the next
 * button is enabled only for numbers that StringUtil.isMobileNO accepts. Pressing next checks the
 * number again. If registerLoginHelper.checkCountDownFinsih returns false, the screen moves
 * straight to the register step; otherwise it first asks the server for a register verification
 * code. Server error 1000 sends the user to password login, error 100 starts an MD5 sign upload,
 * and any other error shows a toast. A successful CheckVerifyCodeEvent presses next again, so the
 * EventBus registration in initView has to be paired with the unregister in onDestroy.
 */
package com.module.user.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.BuriedPointCount;
import com.common.events.CheckVerifyCodeEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.HttpLoadingCall;
import com.common.repository.http.param.user.RegisterPhoneRequestBean;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.main.app.R;
import com.module.user.LoginJumpHelper;
import com.ui.keyboard.KeyboardNumberUtil;

import de.greenrobot.event.EventBus;

/** 
 * @Description: 注册输入手机号页
 */
public class InputPhoneActivity extends BaseLoginActivity {

	@BindView (R.id.register_phone_input_et)		EditText edPhone;	
	@BindView (R.id.register_phone_next_bt)			TextView btNext;
	
	@BindView (R.id.register_phone_llCustomerKb)	View customerKb;
	@BindView (R.id.register_phone_scrollview)		ScrollView scrollview;
	
	RegisterLoginHelper registerLoginHelper;

	@Override
	protected int getContentViewId() {
		return R.layout.register_input_phone;
	}

	public void initView(Bundle savedInstanceState) {
		EventBus.getDefault().register(this);
		
		// The helper is keyed KEY_REGISTER_PHONE, while the SMS login screen builds its own helper
		// with a different key.
		registerLoginHelper = new RegisterLoginHelper("KEY_REGISTER_PHONE");

		scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            	// Scrolls to the bottom after every layout change, which keeps the lower part of
            	// the form in view when the custom keyboard changes the layout.
            	scrollview.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
	}
	
	@Override
	protected void loginParams(String phone, String code) {
		// A phone number passed in the intent is ignored here; the field is cleared each time the
		// screen is created or receives a new intent.
		edPhone.setText("");
	}

	public void initListener() {
		edPhone.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean clear = false;
				// A touch lands in the clear zone when its x falls between the start of the right
				// drawable area and the inner right padding. For example, with width 600, total
				// right padding 80 and padding 20, the zone is 520 < x < 580.
				if (event.getX() > edPhone.getWidth() - edPhone.getTotalPaddingRight() && event.getX() < edPhone.getWidth() - edPhone.getPaddingRight()) {
					clear = true;
				}
				
				if (clear) {
					edPhone.setText("");
				}
				else {
					if (!isKeyboardShow()) {
						showKeyboard(customerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, edPhone);
					}
				}
				// Every touch is consumed, so the field does not handle the touch itself; input
				// comes from the custom keyboard shown above.
				return true;
			}
		});
		
		edPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				boolean canClickNext = StringUtil.isMobileNO(edPhone.getText().toString().trim());
				btNext.setEnabled(canClickNext);
			}
		});
	}
	
	public void loadData() { }
	
	@OnClick ({R.id.register_phone_close, R.id.register_phone_next_bt})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.register_phone_close:
			LoginJumpHelper.closeRegisterLognFlow();
			break;
		case R.id.register_phone_next_bt:
			BuriedPointCount.sendEvent(R.array.bpc_RegLoginTel_regtel_next);
			checkPhoneNumber();
			break;
		}
	}
	
	private void checkPhoneNumber() {
		hideKeyboard();
		
		final String phoneNumber = edPhone.getText().toString().trim();
		if (!RegisterLoginHelper.checkPhoneNumber(this, phoneNumber)) {
			return;
		}
		
		RegisterPhoneRequestBean requestBean = new RegisterPhoneRequestBean();
		requestBean.setPhone(phoneNumber);

		// When checkCountDownFinsih returns false, no new code is requested and the number goes
		// straight on to the register step.
		if (!registerLoginHelper.checkCountDownFinsih(this, phoneNumber)) {
			handleUnRegisterPhone(phoneNumber);
			return;
		}
		
		// A successful request continues to the register step with the same number, and every
		// failure is routed by error code.
		HttpApi.user().getVerifyCode4Register(this, requestBean, new HttpLoadingCall<String>(this) {
			@Override
			public void success(int code, String message, String data) {
				handleUnRegisterPhone(phoneNumber);
			}
			
			@Override
			public void failed(HttpError error) {
				handleErrorRequest(phoneNumber, error);
			}
		});
	}
	
	private void handleUnRegisterPhone(String phone) {
		LoginJumpHelper.toRegisterPhone(this, phone);
	}
	
	private void handleRegisteredPhone(String phoneNmber) {
		LoginJumpHelper.toPasswordLogin(this, phoneNmber);
	}
	
	private void handleErrorRequest(final String phoneNmber, HttpError error) {
		// Code 100 starts the sign upload, code 1000 switches to password login for this number,
		// and any other code only shows the server message.
		switch (error.getErrCode()) {
		case 100:
			sendMd5InfoMsg(phoneNmber, error);
			break;
		case 1000:
			handleRegisteredPhone(phoneNmber);
			break;
		default:
			showToast(error.getErrMessage());
			break;
		}
	}
	
	private void sendMd5InfoMsg(final String phoneNmber, HttpError requestBean) {
		// The error's detail message goes into the sign. A failed upload goes back through
		// handleErrorRequest, so another code 100 starts a new upload.
		new MD5InfoUploadFun(InputPhoneActivity.this).execute(requestBean.getDetailMessage(), phoneNmber, new HttpCallback<String>() {
			
			@Override
			public void onSuccess(int code, String message, String data) {
				handleUnRegisterPhone(phoneNmber);
			}

			@Override
			public void onFailed(HttpError error) {
				handleErrorRequest(phoneNmber, error);
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		BuriedPointCount.sendEvent(R.array.bpc_RegLoginTel_regtel);
	}

	@Override
	protected void onDestroy() {
		registerLoginHelper.onDestroy();
		EventBus.getDefault().unregister(this);
		
		super.onDestroy();
	}
	
	/**
	 * Runs on the main thread. A successful check replays the next click, which runs
	 * checkPhoneNumber again with the current text.
	 */
	public void onEventMainThread(CheckVerifyCodeEvent event) {
		if (event.isSuccess()) {
			btNext.performClick();
		}
	}
	
}
