/*
 * Runs a six-digit trade-password change screen with a custom numeric keyboard. Each key press
 * fills the next dot view and, in step 0, appends the digit to oldPwds. When the sixth digit
 * lands, the joined digits go to the check-password endpoint after a 500 ms delay. A passing check
 * opens the SMS reset screen for a result, and this screen finishes when that screen returns
 * RESULT_OK; failures branch on error codes 1501 and 1502 to retry, forgot-password or exit
 * dialogs. The fields type and index are shared by every handler: type picks which digit list
 * edits go to, and index counts the filled dots.
 */
package com.module.user.password.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.events.RefreshUIEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.user.CheckOldPayPwdRequestBean;
import com.common.repository.http.param.user.TradeRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.http.bean.HttpError;
import com.framework.utils.LogUtil;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.user.password.pay.forget.ForgetPayPwdActivity;
import com.ui.keyboard.KeyboardNumberUtil;
import com.ui.title.ToolBarTitleView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UpdatePayPwdActivity extends BaseActivity {

    TextView ed_pwd_key1;
    TextView ed_pwd_key2;
    TextView ed_pwd_key3;
    TextView ed_pwd_key4;
    TextView ed_pwd_key5;
    TextView ed_pwd_key6;
    TextView tv_forget;
    TextView tv_dec;

    TextView tv_tip;

    private ToolBarTitleView toolBarTitleView;
    private KeyboardNumberUtil mKeyboardNumberUtil;
    private ImageView keyBoardIconIv;

    private View llCustomerKb;

    /**
     * Request code for the SMS reset screen; onActivityResult finishes this screen only when a
     * result carries this code together with RESULT_OK.
     */
    private final int ResetTradePwdCode = 2185;
    /**
     * Six dot views in display order; their count bounds the digits accepted in step 0.
     */
    private List<TextView> inputKeys = new ArrayList<TextView>();
    /**
     * Digits typed in each step, one string per key press; getInputPwd joins them into the value
     * sent to the server.
     */
    private List<String> oldPwds = new ArrayList<>();
    private List<String> pwds = new ArrayList<>();

    /**
     * Number of filled dots, which is also the slot the next digit goes into; it is reset to 0 on
     * every step change, clear or reset.
     */
    private int index = 0;
    /**
     * 输入状态
     * 0：验证旧密码，1：获取新密码，2：确认新密码
     */
    private int type = 0;
    private List<String> confirmPwds = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the analytics event on every resume, not only on first launch.
        BuriedPointCount.sendEvent(R.array.bpc_TradeChange_tradechange);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_pwd_pay_update_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // RefreshUIEvent only while the screen exists.
        EventBus.getDefault().register(this);
        tv_dec = findViewById(R.id.tv_dec);
        tv_tip = findViewById(R.id.tv_tip);
        toolBarTitleView = (ToolBarTitleView) findViewById(com.data.R.id.title);
        ed_pwd_key1 = findViewById(R.id.ed_pwd_key1);
        ed_pwd_key2 = findViewById(R.id.ed_pwd_key2);
        ed_pwd_key3 = findViewById(R.id.ed_pwd_key3);
        ed_pwd_key4 = findViewById(R.id.ed_pwd_key4);
        ed_pwd_key5 = findViewById(R.id.ed_pwd_key5);
        ed_pwd_key6 = findViewById(R.id.ed_pwd_key6);
        tv_forget = findViewById(R.id.tv_forget);
        inputKeys.add(ed_pwd_key1);
        inputKeys.add(ed_pwd_key2);
        inputKeys.add(ed_pwd_key3);
        inputKeys.add(ed_pwd_key4);
        inputKeys.add(ed_pwd_key5);
        inputKeys.add(ed_pwd_key6);
        llCustomerKb = findViewById(R.id.llCustomerKb);
        keyBoardIconIv = findViewById(R.id.global_input_keyboard_icon_iv);
        String keyBoardIconUrl = SPApi.config().getKeyBoardIconUrl();
        // Uses the configured keyboard icon URL, with the bundled drawable passed as the error
        // image.
        GlideImageLoader.loadImageViewAndError(this,keyBoardIconUrl,keyBoardIconIv,R.drawable.common_icon_glk_title_skin);
        mKeyboardNumberUtil = new KeyboardNumberUtil(UpdatePayPwdActivity.this, llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER,ed_pwd_key1);
        toolBarTitleView = (ToolBarTitleView) findViewById(com.data.R.id.title);
        // Shows the keyboard 800 ms after setup rather than at once; the tap handler on fl_content
        // reopens it later if the user hides it.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mKeyboardNumberUtil.showKeyboard();
            }
        }, 800);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread; a RefreshUIEvent of type 4 closes this screen, and
     * any other type is ignored.
     */
    public void onEventMainThread(RefreshUIEvent event) {
        if (4 == event.getType()) {
            finish();
        }
    }


    /**
     * Clears all typed digits before opening the forgot-password screen, then finishes so going
     * back does not return here.
     */
    private void startForgetPayPwd() {
        resetPwdView();
        Intent intent = new Intent(UpdatePayPwdActivity.this, ForgetPayPwdActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void initListener() {
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointCount.sendEvent(R.array.bpc_TradeChange_tradechange_forget);
                startForgetPayPwd();
            }
        });
        // The toolbar back button finishes the screen directly without resetting any input.
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });

        findViewById(R.id.fl_content).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 键盘为收起状态时点击界面自动弹出键盘
                if (!mKeyboardNumberUtil.isKeyboardShow()) {
                    mKeyboardNumberUtil.showKeyboard();
                }
            }
        });

        mKeyboardNumberUtil.setmKeyboardClickListenr(new KeyboardNumberUtil.KeyboardNumberClickListener() {

            @Override
            public void handleHideEt(View hideEt, int showEtVisible) {

            }

            @Override
            public void onAnimationEnd() {

            }

            @Override
            public void postHideEt() {

            }

            @Override
            public void clickDelete() {
                // Does nothing when no dot is filled. Otherwise it hides the last filled dot and
                // drops the last digit from the current step's list, e.g. index 4 in step 0
                // removes oldPwds[3] and leaves index at 3.
                if (index != 0) {
                    inputKeys.get(index - 1).setVisibility(View.INVISIBLE);
                    if (type == 0) {
                        oldPwds.remove(index - 1);
                    } else if (type == 1) {
                        pwds.remove(index - 1);
                    }else{
                        confirmPwds.remove(index - 1);
                    }
                    index--;
                }
            }

            @Override
            public void click(String s) {
                if (type == 0) {
                    // Once six digits are in, further presses are ignored in step 0 until a
                    // delete, clear or reset lowers index.
                    if (index >= inputKeys.size()) {
                        return;
                    }
                    oldPwds.add(s);
                    // The sixth digit (index 5) triggers the check; its dot is shown first so the
                    // full row is visible during the 500 ms wait.
                    if (index == inputKeys.size()-1) {
                        inputKeys.get(index).setVisibility(View.VISIBLE);
                        // 检查密码
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String oldPwd = getInputPwd(oldPwds);
                                checkPayPwdRequest(oldPwd);
                            }
                        },500);
                    }
                }
                // Shared by all steps: marks the current slot and advances index. For the sixth
                // digit in step 0 this repeats the visibility call above and leaves index at 6.
                inputKeys.get(index).setVisibility(View.VISIBLE);
                index++;
            }

            @Override
            public void clear() {
                // Only the filled slots have their text emptied and their dots hidden.
                // index then restarts at 0.
                for (int i = 0; i < index; i++) {
                    inputKeys.get(i).setText("");
                    inputKeys.get(i).setVisibility(View.INVISIBLE);
                }
                // Type 1 empties pwds and any other type empties confirmPwds, so in step 0 both
                // oldPwds and confirmPwds are emptied.
                if (type == 0) {
                    oldPwds.clear();
                }
                if(type==1){
                    pwds.clear();
                }else{
                    confirmPwds.clear();
                }
                index = 0;
            }
        });
    }

    /**
     * Called after the old password passes the check. The form is reset to step 0 right after
     * launching, so coming back without RESULT_OK shows an empty old-password entry.
     */
    private void startResetTradePwd() {
        // 重置交易密码
        Intent intent = new Intent(UpdatePayPwdActivity.this, ResetPayPwdBySmsActivity.class);
        startActivityForResult(intent, ResetTradePwdCode);
        resetPwdView();
    }


    /**
     * Moves to step 1 (new password). It hides every dot and restarts index but leaves all digit
     * lists as they are.
     */
    private void changeNewPwdStatus() {
        type = 1;
        for (int i = 0; i < inputKeys.size(); i++) {
            inputKeys.get(i).setVisibility(View.INVISIBLE);
        }
        toolBarTitleView.setTitle("新交易密码");
        tv_tip.setText("请输入六位交易密码");
        index = 0;
    }


    /**
     * Moves to step 2 (confirm), with the same reset of dots and index as step 1; the digit lists
     * are left untouched.
     */
    private void changeConfirmPwdStatus() {
        type = 2;
        for (int i = 0; i < inputKeys.size(); i++) {
            inputKeys.get(i).setVisibility(View.INVISIBLE);
        }
        toolBarTitleView.setTitle("确认交易密码");
        tv_tip.setText("请确认六位交易密码");
        index = 0;
    }

    /**
     * Compares the joined new and confirm digits. A match sends the change request with the old
     * digits. A mismatch shows a toast and returns to step 1 with both new-password lists emptied,
     * while oldPwds is kept.
     */
    private void savePayPwd() {
        String payPwd = getInputPwd(pwds);
        String confirmPwd = getInputPwd(confirmPwds);
        String oldPwd = getInputPwd(oldPwds);
        // Logs only the two lengths, never the digits.
        LogUtil.Log("payPwd", payPwd.length() + "===" + confirmPwd.length());
        if (payPwd.equals(confirmPwd)) {
            savePayPwd(oldPwd,confirmPwd);
        } else {
            showToast("两次密码不一致,请重新输入");
            clearInputInfpo();
        }
    }

    /**
     * 清除数据并输入新密码
     */
    private void clearInputInfpo() {
        // Returns to step 1 under a different title than changeNewPwdStatus; oldPwds stays intact,
        // so a later change request still has the old password.
        type = 1;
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
     * Full reset to step 0: all three digit lists are emptied, the dots are hidden and the
     * old-password title and prompt are restored; resetPwdView routes here.
     */
    private void clearInputInfpoOld() {
        type = 0;
        for (int i = 0; i < inputKeys.size(); i++) {
            inputKeys.get(i).setVisibility(View.INVISIBLE);
        }
        toolBarTitleView.setTitle("修改交易密码");
        tv_tip.setText("请输入当前交易密码");
        index = 0;
        oldPwds.clear();
        pwds.clear();
        confirmPwds.clear();
    }

    private void savePayPwd(String oldpwd,String pwd) {
        // Shows the loading indicator, which both callbacks hide before they open their dialog.
        MyApplication.loadingDefault(this);
        TradeRequestBean bean = new TradeRequestBean();
        bean.setOld_pwd(oldpwd);
        bean.setNew_pwd(pwd);
        HttpApi.user().changePayPwd(UpdatePayPwdActivity.this, bean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                ViewUtil.hideLoading();
                // The dialog cannot be cancelled, so the screen closes only through its confirm
                // button.
                new AlertDialog(UpdatePayPwdActivity.this).builder().setCancelable(false).setMsg("交易密码修改成功").setPositiveBold().setPositiveColor(R.color.theme_color).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                // After a failed change, confirming the dialog restarts the whole flow at the
                // old-password step.
                new AlertDialog(UpdatePayPwdActivity.this).builder().setCancelable(false).setMsg(error.getErrMessage()).setPositiveBold().setPositiveColor(R.color.theme_color).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetPwdView();
                    }
                }).show();
            }
        });
    }

    /**
     * Concatenates the digits in order and trims the result, e.g. ["1","2","3","4","5","6"] gives
     * "123456"; an empty list gives an empty string.
     */
    private String getInputPwd(List<String> passwords) {
        StringBuilder payPwd = new StringBuilder();
        for (int i = 0; i < passwords.size(); i++) {
            payPwd.append(passwords.get(i));
        }
        return payPwd.toString().trim();
    }


    @Override
    public void loadData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the SMS reset screen closes this one; any other result
        // leaves the reset form in place.
        if (RESULT_OK == resultCode && ResetTradePwdCode == requestCode) {
            finish();
        }
    }

    /**
     * Receives the six joined old digits. On success it moves to the SMS reset screen. Error 1501
     * offers retry or forgot-password, and 1502 offers only an exit. Any other error just shows
     * its message as a toast and leaves the six dots filled, so the user must delete or clear
     * before typing again.
     */
    private void checkPayPwdRequest(final String pwd) {
        CheckOldPayPwdRequestBean bean = new CheckOldPayPwdRequestBean();
        bean.setPassword(pwd);
        HttpApi.user().checkPayPwd(UpdatePayPwdActivity.this, bean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                startResetTradePwd();
            }

            @Override
            public void onFailed(HttpError error) {
                if (error.getErrCode() == 1501) {
                    showRemainingTimesDialog(error.getErrMessage());
                } else if (error.getErrCode() == 1502) {
                    showTimesExhaustion(error.getErrMessage());
                } else {
                    showToast(error.getErrMessage());
                }
            }
        });
    }

    /**
     * 显示剩余尝试次数的对话框
     */
    private void showRemainingTimesDialog(String timesMsg) {
        // Not cancellable: the user must pick retry, which resets to step 0, or forgot password,
        // which leaves this screen.
        new AlertDialog(context()).builder().setCancelable(false).setMsg(timesMsg).setNegativeColor(R.color.theme_color).setNegativeButton("重新输入", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPwdView();
            }
        }).setPositiveColor(R.color.theme_color).setPositiveButton("忘记密码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForgetPayPwd();
            }
        }).show();
    }

    /**
     * 显示尝试次数用尽的对话框
     */
    private void showTimesExhaustion(String msg) {
        // Confirming finishes the screen; this dialog offers no retry.
        new AlertDialog(context()).builder().setCancelable(false).setMsg(msg).setPositiveColor(R.color.theme_color).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }

    /**
     * Single reset entry point used by the dialogs and by navigation; it delegates to the full
     * step-0 reset.
     */
    private void resetPwdView() {
        clearInputInfpoOld();
    }

}
