/*
 * Collects a phone number for registration, checks it locally, requests a registration verify
 * code, and then routes the user by the server's reply. Input goes through a custom number
 * keyboard that the touch listener opens. The text watcher keeps the next button enabled only for
 * numbers that pass StringUtil.isMobileNO. Clicking next stores the trimmed number in phoneNumber
 * and sends the request with httpCallback, which reads that field to open the password page on
 * success or the login page for some error codes. A successful CheckVerifyCodeEvent on EventBus
 * clicks next again, so the activity must stay registered from initView until onDestroy.
 */
package com.module.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.events.CheckVerifyCodeEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.user.RegisterPhoneRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.component.ui.ClearEditText;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.user.login.LoginActivity;
import com.module.user.login.LoginHelper;
import com.module.user.password.login.SetPwdActivity;
import com.ui.keyboard.KeyboardNumberUtil;
import com.ui.title.ToolBarTitleView;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户注册首页
 */
public class RegisterPhoneActivity extends BaseActivity {
    @BindView(R.id.user_init_register_phone_title)
    ToolBarTitleView toolBarTitleView;
    @BindView(R.id.user_init_register_phone_llCustomerKb)
    View llCustomerKb;
    @BindView(R.id.global_input_keyboard_icon_iv)
    ImageView keyBoardIconIv;
    @BindView(R.id.user_init_register_phone_scrollview)
    ScrollView scrollview;
    @BindView(R.id.user_init_register_phone_login_logo)
    ImageView loginLogoIv;
    @BindView(R.id.user_init_register_phone_phoneNumber_edit)
    ClearEditText phoneNumberEdit;
    @BindView(R.id.tv_next)
    TextView nextText;
    /**
     * Holds the trimmed number from the last click on next; httpCallback and the screens it opens
     * read it, so it must be set before the request goes out.
     */
    private String phoneNumber;

    @Override
    protected int getContentViewId() {
        return R.layout.user_init_register_phone_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; without it onEventMainThread never receives
        // CheckVerifyCodeEvent.
        EventBus.getDefault()
                .register(this);
    }

    @Override
    public void initListener() {

        toolBarTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs on every layout pass, so whenever the content height changes, for example when the
        // custom keyboard view appears, the scroll view jumps to its bottom.
        scrollview.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
        phoneNumberEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // True only when the touch falls in the right padding band past the text, where
                // the compound drawable sits: with width 600, total right padding 80 and plain
                // right padding 20, an x between 520 and 580 clears the field.
                boolean touchable = event.getX() > (phoneNumberEdit.getWidth() - phoneNumberEdit
                        .getTotalPaddingRight()) && (event.getX() < (phoneNumberEdit.getWidth() - phoneNumberEdit
                        .getPaddingRight()));
                if (touchable) {
                    phoneNumberEdit.setText("");
                } else if (!isKeyboardShow()) {
                    showKeyboard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER,
                            phoneNumberEdit);
                }
                // Consuming every touch skips the field's default touch handling, so a tap opens
                // the custom number keyboard rather than going through the edit text's own
                // handling.
                return true;
            }
        });
        phoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs again on each edit, so deleting a digit disables next again; the same check
                // is repeated in the click handler.
                boolean canClickNext = StringUtil.isMobileNO(phoneNumberEdit.getText()
                        .toString()
                        .trim());
                nextText.setEnabled(canClickNext);
            }
        });
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointCount.sendEvent(R.array.bpc_RegLoginTel_regtel_next);
                hideKeyboard();
                phoneNumber = phoneNumberEdit.getText()
                        .toString()
                        .trim();
                // Validation is repeated here because performClick from onEventMainThread reaches
                // this handler without checking whether the button is enabled.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("手机号码不能为空");
                } else if (!StringUtil.isMobileNO(phoneNumber)) {
                    showToast("手机号码输入不正确");
                } else {
                    // The loading view shown here is hidden in httpCallback, except on error code
                    // 100, which keeps it up while the follow-up call runs.
                    MyApplication.loadingDefault(RegisterPhoneActivity.this);
                    RegisterPhoneRequestBean bean = new RegisterPhoneRequestBean();
                    bean.setPhone(phoneNumber);
                    HttpApi.user()
                            .getVerifyCode4Register(RegisterPhoneActivity.this, bean, httpCallback);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Also closes the system soft input if it is open, after hideKeyboard has run.
                    imm.hideSoftInputFromWindow(phoneNumberEdit.getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    public void loadData() {
        String logoUrl = SPApi.config().getLogoUrl();
        // Both images load from URLs kept in the config preferences and fall back to the bundled
        // drawables when loading fails.
        GlideImageLoader.loadImageViewAndError(this, logoUrl, loginLogoIv,
                R.drawable.user_phone_login_logo_skin);
        String keyBoardIconUrl = SPApi.config().getKeyBoardIconUrl();
        GlideImageLoader.loadImageViewAndError(this, keyBoardIconUrl, keyBoardIconIv,
                R.drawable.common_icon_glk_title_skin);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BuriedPointCount.sendEvent(R.array.bpc_RegLoginTel_regtel);
        // Moves focus to the next button instead of the phone field each time the page comes back
        // to the front.
        nextText.requestFocus();
    }

    @Override
    public boolean getJumpByPushIfNeed() {
        return false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault()
                .unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Guards against the field not being bound yet; a new intent delivered to this instance
        // clears the number.
        if (phoneNumberEdit != null) {
            phoneNumberEdit.setText("");
        }
    }

    /**
     * Named for EventBus main-thread delivery. A successful verify check repeats the next click,
     * which validates and sends the request again for whatever number the field holds at that
     * moment.
     */
    public void onEventMainThread(CheckVerifyCodeEvent event) {
        if (event.isSuccess()) {
            nextText.performClick();
        }
    }

    /**
     * Shared by the next button and by MD5InfoUploadFun in the code 100 branch, so replies to the
     * follow-up call arrive here again and go through the same routing.
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {

        @Override
        public void onSuccess(int code, String message, String data) {
            ViewUtil.hideLoading();
            try {
                // The phone extra carries the number stored at click time, not the current field
                // text.
                Intent intent = new Intent(RegisterPhoneActivity.this, SetPwdActivity.class);
                intent.putExtra("phone", phoneNumber);
                startActivity(intent);
            } catch (Exception e) {
                showToast("网络出错,请稍候再试");
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(HttpError error) {
            // For code 100 the loading view stays up because the flow continues through
            // MD5InfoUploadFun; every other code ends the request here.
            if (error.getErrCode() != 100) {
                ViewUtil.hideLoading();
            }
            switch (error.getErrCode()) {
                case 100:
                    // Passes the error's detail message, the number and this same callback, so the
                    // outcome comes back through onSuccess or onFailed.
                    MD5InfoUploadFun infoUploadFun = new MD5InfoUploadFun(RegisterPhoneActivity.this);
                    infoUploadFun.execute(error.getDetailMessage(), phoneNumber, httpCallback);
                    break;
                case 1000:
                    Intent intent = new Intent(RegisterPhoneActivity.this, LoginActivity.class);
                    intent.putExtra("fragment_type", LoginHelper.fragmentType());
                    // tag carries StringUtil.changeMobile's form of the number, while phone
                    // carries the raw number.
                    intent.putExtra("tag", StringUtil.changeMobile(phoneNumber));
                    intent.putExtra("phone", phoneNumber);
                    // 将错误信息显示在登录页面
                    intent.putExtra("message", error.getErrMessage());
                    startActivity(intent);
                    break;
                case 2000:
                    String result;
                    try {
                        result = error.getDetailMessage();
                        // A blank detail message ends the flow with no navigation and no toast;
                        // the loading view was already hidden above.
                        if (StringUtil.isBlank(result)) {
                            return;
                        }
                        JSONObject json = new JSONObject(result);
                        Intent intent2 = new Intent(RegisterPhoneActivity.this, LoginActivity.class);
                        intent2.putExtra("fragment_type", LoginHelper.fragmentType());
                        // optString returns an empty string when link is absent, so the extra
                        // would then start with &phone=; for a link L the extra becomes L&phone=
                        // followed by the number.
                        intent2.putExtra("link", json.optString("link") + "&phone=" + phoneNumber);
                        intent2.putExtra("tag", StringUtil.changeMobile(phoneNumber));
                        intent2.putExtra("phone", phoneNumber);
                        // 将错误信息显示在登录页面
                        intent2.putExtra("message", error.getErrMessage());
                        startActivity(intent2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Any other code only shows the server's message and leaves the user here to
                    // edit the number.
                    showToast(error.getErrMessage());
                    break;
            }

        }
    };
}
