/*
 * Collects a six-digit trade password twice through a custom number keypad and submits it once
 * both entries match. Key taps from KeyboardNumberUtil fill pwds. After a short delay,
 * changeConfirmPwdStatus rewinds the shared index and sets isConfirm, so later taps fill
 * confirmPwds. When the sixth confirmation digit lands, savePayPwd compares the joined strings and
 * then either sends a set or reset request, chosen by an intent extra, or clears both entries and
 * starts over. On success a non-cancelable dialog appears, and its button posts a RefreshUIEvent
 * and closes the screen. A failed request resets the input.
 */
package com.module.user.password.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.page.BaseActivity;
import com.common.events.RefreshUIEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.user.ResetPayPwdRequestBean;
import com.common.repository.http.param.user.SetPayPwdRequestBean;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SetPayPwdActivity extends BaseActivity {
    /**
     * Intent extra keys read in savePayPwd(String); the phone and verifyCode extras are read only
     * on the reset path.
     */
    public static final String SET_TRADE_PASS_TYPE = "type";
    public static final String SET_TRADE_PASS_PHONE = "phone";
    public static final String SET_TRADE_PASS_VERIFY_CODE = "verifyCode";
    /**
     * Value of the type extra that selects the reset request; any other value, including the
     * default 0 when the extra is absent, takes the plain set request.
     */
    public static final int SET_TRADE_PASS_TYPE_RESET = 1;
    TextView tv_tip;
    TextView tv_dec;
    private ToolBarTitleView toolBarTitleView;
    TextView ed_pwd_key1;
    TextView ed_pwd_key2;
    TextView ed_pwd_key3;
    TextView ed_pwd_key4;
    TextView ed_pwd_key5;
    TextView ed_pwd_key6;
    private View llCustomerKb;
    private KeyboardNumberUtil mKeyboardNumberUtil;
    private ImageView keyBoardIconIv;
    /**
     * Six digit masks in display order; a digit is shown by making its view visible, and the size
     * of this list (6) is the password length the click handler checks against.
     */
    private List<TextView> inputKeys = new ArrayList<>();
    /**
     * Digits of the first entry, one string per tap, in tap order.
     */
    private List<String> pwds = new ArrayList<>();
    /**
     * Count of digits entered in the current pass, shared by both passes; it is also the position
     * of the next mask to reveal, ranging from 0 to 6.
     */
    private int index = 0;
    /**
     * False while the first entry is typed and true during confirmation; decides whether taps go
     * to pwds or confirmPwds.
     */
    private boolean isConfirm = false;
    private List<String> confirmPwds = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_pwd_pay_set_activity;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_tip = findViewById(R.id.tv_tip);
        tv_dec = findViewById(R.id.tv_dec);
        toolBarTitleView = (ToolBarTitleView) findViewById(com.data.R.id.title);
        ed_pwd_key1 = (TextView) findViewById(R.id.ed_pwd_key1);
        ed_pwd_key2 = (TextView) findViewById(R.id.ed_pwd_key2);
        ed_pwd_key3 = (TextView) findViewById(R.id.ed_pwd_key3);
        ed_pwd_key4 = (TextView) findViewById(R.id.ed_pwd_key4);
        ed_pwd_key5 = (TextView) findViewById(R.id.ed_pwd_key5);
        ed_pwd_key6 = (TextView) findViewById(R.id.ed_pwd_key6);
        inputKeys.add(ed_pwd_key1);
        inputKeys.add(ed_pwd_key2);
        inputKeys.add(ed_pwd_key3);
        inputKeys.add(ed_pwd_key4);
        inputKeys.add(ed_pwd_key5);
        inputKeys.add(ed_pwd_key6);

        llCustomerKb = findViewById(R.id.llCustomerKb);
        keyBoardIconIv = findViewById(R.id.global_input_keyboard_icon_iv);
        String keyBoardIconUrl = SPApi.config().getKeyBoardIconUrl();
        GlideImageLoader.loadImageViewAndError(this, keyBoardIconUrl, keyBoardIconIv, R.drawable.common_icon_glk_title_skin);
        // The keypad is bound to the first mask view only; which mask each digit reveals is
        // decided here through index.
        mKeyboardNumberUtil = new KeyboardNumberUtil(this, llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, ed_pwd_key1);
        // Opens the keypad automatically 800 ms after setup.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mKeyboardNumberUtil.showKeyboard();
            }
        }, 800);
    }

    @Override
    public void initListener() {
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });
        // Tapping anywhere in the content area brings the keypad back if it has been dismissed.
        findViewById(R.id.fl_content).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (!mKeyboardNumberUtil.isKeyboardShow()) {
                    mKeyboardNumberUtil.showKeyboard();
                }
            }
        });

        mKeyboardNumberUtil.setmKeyboardClickListenr(new KeyboardNumberUtil.KeyboardNumberClickListener() {
            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void click(String clickStr) {
                if (!isConfirm) {
                    // Once six digits are in, index sits at 6 and further taps are ignored until a
                    // pass switch or reset sets it back to 0.
                    if (index >= inputKeys.size()) {
                        return;
                    }
                    pwds.add(clickStr);
                    // last digit of the first entry: switch to confirmation
                    if (index == inputKeys.size() - 1) {
                        inputKeys.get(index).setVisibility(View.VISIBLE);
                        // The switch waits 500 ms, so the sixth mask stays visible briefly before
                        // all masks are hidden.
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                changeConfirmPwdStatus();
                            }
                        }, 500);
                    }
                } else {
                    if (index >= inputKeys.size()) {
                        return;
                    }
                    confirmPwds.add(clickStr);
                    // last digit of the confirmation: compare and submit
                    if (index == inputKeys.size() - 1) {
                        inputKeys.get(index).setVisibility(View.VISIBLE);
                        // Submission is likewise delayed 500 ms after the sixth confirmation
                        // digit.
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                savePayPwd();
                            }
                        }, 500);
                    }

                }
                // Reveals the mask for this digit and advances; the first tap shows mask 0 and
                // leaves index at 1, the sixth shows mask 5 and leaves index at 6.
                inputKeys.get(index).setVisibility(View.VISIBLE);
                index++;

            }

            @Override
            public void clear() {
                // Only masks below index can be visible, so hiding those is enough; only the
                // current pass's list is emptied, while the other pass keeps its digits.
                for (int i = 0; i < index; i++) {
                    inputKeys.get(i).setVisibility(View.INVISIBLE);
                }
                if (!isConfirm) {
                    pwds.clear();
                } else {
                    confirmPwds.clear();
                }
                index = 0;
            }

            @Override
            public void clickDelete() {
                // Nothing to delete at the start of a pass.
                if (index == 0) {
                    return;
                }
                // Removes the last digit; with index 3, mask 2 is hidden and element 2 of the
                // current list is removed, leaving index at 2.
                inputKeys.get(index - 1).setVisibility(View.INVISIBLE);
                if (!isConfirm) {
                    pwds.remove(index - 1);
                } else {
                    confirmPwds.remove(index - 1);
                }
                index--;

            }

            @Override
            public void handleHideEt(View relatedEt, int hideDistance) {
            }

            @Override
            public void postHideEt() {

            }
        });

    }

    /**
     * Starts the second pass. It hides all six masks, switches the title and tip to the
     * confirmation wording, and rewinds index so the next taps fill confirmPwds from position 0.
     */
    private void changeConfirmPwdStatus() {
        isConfirm = true;
        for (int i = 0; i < inputKeys.size(); i++) {
            inputKeys.get(i).setVisibility(View.INVISIBLE);
        }
        toolBarTitleView.setTitle("确认交易密码");
        tv_tip.setText("请确认六位交易密码");
        index = 0;
    }

    /**
     * Joins both digit lists and compares them as strings. For taps 1 to 6 in each pass, both
     * become "123456" and the request is sent. Any differing digit instead shows a mismatch toast
     * and restarts from the first entry.
     */
    private void savePayPwd() {
        String payPwd = getInputPwd(pwds);
        String confirmPwd = getInputPwd(confirmPwds);
        if (payPwd.equals(confirmPwd)) {
            savePayPwd(confirmPwd);
        } else {
            showToast("两次密码不一致,请重新输入");
            clearInputInfo();
        }
    }

    /**
     * Returns to the first pass with both lists empty and all masks hidden; called after a
     * mismatch and after a failed request.
     */
    private void clearInputInfo() {
        isConfirm = false;
        for (int i = 0; i < inputKeys.size(); i++) {
            inputKeys.get(i).setVisibility(View.INVISIBLE);
        }
        toolBarTitleView.setTitle("设置交易密码");
        tv_tip.setText("请设置六位交易密码");
        index = 0;
        pwds.clear();
        confirmPwds.clear();
    }

    /**
     * Shows the loading indicator, then picks the request by the type extra; every callback here
     * hides the indicator first. The reset request also carries the phone and verification code
     * passed in by the caller.
     */
    private void savePayPwd(final String pwd) {
        MyApplication.loadingDefault(this);
        if (getIntent().getIntExtra(SET_TRADE_PASS_TYPE, 0) == SET_TRADE_PASS_TYPE_RESET) {
            ResetPayPwdRequestBean bean = new ResetPayPwdRequestBean();
            bean.setPassword(pwd);
            bean.setPhone(getIntent().getStringExtra(SET_TRADE_PASS_PHONE));
            bean.setCode(getIntent().getStringExtra(SET_TRADE_PASS_VERIFY_CODE));
            HttpApi.user().resetPayPwd(this, bean, payPwdCallback);
        } else {
            SetPayPwdRequestBean bean = new SetPayPwdRequestBean();
            bean.setPassword(pwd);
            // On this set path, confirming the dialog posts the password itself as the event
            // message.
            HttpApi.user().setPayPwd(this, bean, new HttpCallback<String>() {
                @Override
                public void onSuccess(int code, String message, String data) {
                    ViewUtil.hideLoading();
                    new AlertDialog(SetPayPwdActivity.this).builder()
                            .setCancelable(false)
                            .setMsg("交易密码设置成功")
                            .setPositiveColor(R.color.theme_color)
                            .setPositiveBold()
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RefreshUIEvent event = new RefreshUIEvent(4);
                                    event.setMessage(pwd);
                                    EventBus.getDefault().post(event);
                                    finish();
                                }
                            }).show();
                }

                @Override
                public void onFailed(HttpError error) {
                    ViewUtil.hideLoading();
                    showToast(error.getErrMessage());
                    // Failure clears both passes, so the password is typed again from the first
                    // entry.
                    clearInputInfo();
                }

            });
        }

    }

    /**
     * Callback for the reset request; it has the same dialog and failure handling as the set path,
     * but its event carries no message.
     */
    private HttpCallback<String> payPwdCallback = new HttpCallback<String>() {

        @Override
        public void onSuccess(int code, String message, String data) {
            ViewUtil.hideLoading();
            new AlertDialog(SetPayPwdActivity.this).builder()
                    .setCancelable(false)
                    .setMsg("交易密码设置成功")
                    .setPositiveColor(R.color.theme_color)
                    .setPositiveBold()
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new RefreshUIEvent(4));
                            finish();
                        }
                    }).show();
        }

        @Override
        public void onFailed(HttpError error) {
            ViewUtil.hideLoading();
            showToast(error.getErrMessage());
            clearInputInfo();
        }
    };

    /**
     * Concatenates the digits in tap order and trims the result; an empty list gives an empty
     * string.
     */
    private String getInputPwd(List<String> pwds) {
        String payPwd = "";
        for (int i = 0; i < pwds.size(); i++) {
            payPwd += pwds.get(i);
        }
        return payPwd.trim();
    }
}
