/*
 * Registration screen where the user enters a phone number. Touching the field opens a custom
 * numeric keyboard, and the Next button is enabled only while StringUtil.isMobileNO accepts the
 * trimmed text. Next either moves straight to the register-phone step or first requests a register
 * verification code. A failed request is routed by error code: one code runs MD5InfoUploadFun and
 * continues to registration on success, another sends the user to password login, and the rest
 * show a toast. A RegisterLoginHelper is created in initView and released in onDestroy.
 */
package com.galvovo.mcc.ucenter.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.param.HttpLoadingCall;
import com.galvovo.mcc.repository.http.param.user.RegisterPhoneRequestBean;
import com.galvovo.mcc.ucenter.LoginJumpHelper;
import com.galvovo.mcc.ui.keyboard.KeyboardNumberUtil;
import com.galvovo.utils.StringUtil;

public class InputPhoneActivity extends BaseLoginActivity {
    @BindView(R.id.register_phone_input_et)
    EditText edPhone;
    @BindView(R.id.register_phone_next_bt)
    TextView btNext;
    @BindView(R.id.register_phone_llCustomerKb)
    View customerKb;
    @BindView(R.id.register_phone_scrollview)
    ScrollView scrollview;

    /**
     * onDestroy calls this without a null check, so initView must have run before the activity is
     * destroyed.
     */
    RegisterLoginHelper registerLoginHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.register_input_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The key given here differs from the one LoginWithSmsCodeActivity uses, so the two
        // screens pass separate keys to the helper.
        registerLoginHelper = new RegisterLoginHelper("KEY_REGISTER_PHONE");

        // Every layout pass scrolls to the bottom, so the lower part of the form stays in view
        // when the layout changes, for example when the custom keyboard appears.
        scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void loginParams(String phone, String password) {
        edPhone.setText(phone);
        // TextUtils.isEmpty also rejects null, which would otherwise fail at phone.length(); the
        // cursor is placed after the last digit.
        if (!TextUtils.isEmpty(phone))
            edPhone.setSelection(phone.length());
    }

    @Override
    public void initListener() {
        edPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch counts as a delete tap when x lies between the start of the total right
                // padding and the inner right padding edge. For example, with width 500, total
                // right padding 80 and right padding 20, x between 420 and 480 clears the text.
                boolean isDel = (event.getX() > (edPhone.getWidth() - edPhone.getTotalPaddingRight()))
                        && (event.getX() < ((edPhone.getWidth() - edPhone.getPaddingRight())));
                if (isDel) {
                    edPhone.setText("");
                } else if (!isKeyboardShow()) {
                    showKeyboard(customerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, edPhone);
                }
                // Every branch consumes the touch, so only this handler reacts to touches on the
                // field.
                return true;
            }
        });

        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button state always follows the current trimmed
                // text.
                final boolean canClickNext = StringUtil.isMobileNO(edPhone.getText().toString().trim());
                btNext.setEnabled(canClickNext);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.register_phone_close, R.id.register_phone_next_bt})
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
        // This check receives the activity; a false result ends the Next action before any request
        // is made.
        if (!RegisterLoginHelper.checkPhoneNumber(this, phoneNumber)) return;

        final RegisterPhoneRequestBean bean = new RegisterPhoneRequestBean();
        bean.setPhone(phoneNumber);

        // When checkCountDownFinsih returns false, no request is sent and the user goes directly
        // to the register step. A register code is requested only when it returns true.
        if (!registerLoginHelper.checkCountDownFinsih(this, phoneNumber)) {
            handleUnRegisterPhone(phoneNumber);
        } else {
            HttpApi.user().getVerifyCode4Register(this, bean, new HttpLoadingCall<String>(this) {
                @Override
                public void success(int statusCode, String message, String data) {
                    handleUnRegisterPhone(phoneNumber);
                }

                @Override
                public void failed(HttpError error) {
                    handleErrorRequest(phoneNumber, error);
                }
            });
        }
    }


    private void handleUnRegisterPhone(String phoneNumber) {
        LoginJumpHelper.toRegisterPhone(this, phoneNumber);
    }

    private void handleRegisteredPhone(String phoneNumber) {
        LoginJumpHelper.toPasswordLogin(this, phoneNumber);
    }

    /**
     * A failure from sendMd5InfoMsg comes back through this method, so a repeated error code 100
     * starts another upload.
     */
    private void handleErrorRequest(final String phoneNumber, HttpError error) {
        switch (error.getErrCode()) {
            case 100:
                sendMd5InfoMsg(phoneNumber, error);
                break;

            case 1000:
                handleRegisteredPhone(phoneNumber);
                break;

            default:
                showToast(error.getErrMessage());
                break;
        }
    }

    private void sendMd5InfoMsg(final String phoneNumber, HttpError error) {
        // The error's detail message becomes the data for the sign that MD5InfoUploadFun computes.
        new MD5InfoUploadFun(this).execute(error.getDetailMessage(), phoneNumber, new HttpCallback<String>() {
            @Override
            public void onSuccess(int statusCode, String message, String data) {
                handleUnRegisterPhone(phoneNumber);
            }

            @Override
            public void onFailed(HttpError error) {
                handleErrorRequest(phoneNumber, error);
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
        // The helper is released before the superclass tears the activity down.
        registerLoginHelper.onDestroy();
        super.onDestroy();
    }
}
