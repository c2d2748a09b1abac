/*
 * Lets the user change a six-digit payment password on a custom numeric keyboard, tracked by the
 * shared step field type and the dot cursor index. Keyboard callbacks reveal one of six dot views
 * per key press and, in step 0, append digits to oldPwds. When the sixth old digit arrives, the
 * joined password goes to checkPayPwd after a short delay. Success opens the SMS reset screen for
 * a result, and a RESULT_OK reply closes this screen. Failure codes choose between a
 * retry-or-forget dialog, a dialog that closes the screen, or a toast. Helper methods switch steps
 * by resetting type, index, the dots and some of the digit lists; resetPwdView returns to step 0
 * with every list emptied.
 */
package com.galvovo.mcc.ucenter.password.pay;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.events.RefreshUIEvent;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.param.user.CheckOldPayPwdRequestBean;
import com.galvovo.mcc.repository.http.param.user.TradeRequestBean;
import com.galvovo.mcc.ucenter.password.pay.forget.ForgetPayPwdActivity;
import com.galvovo.mcc.ui.keyboard.KeyboardNumberUtil;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.dailog.AlertDialog;
import com.galvovo.utils.ViewUtil;
import com.evneren.mall.MyApplication;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改或重置交易
 */
public class UpdatePayPwdActivity extends BaseSwipeBackActivity {

    /**
     * Request code for the SMS reset screen. onActivityResult closes this activity only when this
     * code comes back together with RESULT_OK.
     */
    private final int ResetTradePwdCode = 0x889;
    private View llCustomerKb;
    private KeyboardNumberUtil mKeyboardNumberUtil;
    /**
     * The six dot views in typing order: the view at position i is shown once digit i+1 has been
     * typed, so the list size of 6 is the upper bound for index.
     */
    private List<TextView> inputKeys = new ArrayList<>();
    /**
     * Digits typed per step: oldPwds for step 0, pwds for step 1, confirmPwds for step 2.
     * getInputPwd joins each list into one string.
     */
    private List<String> oldPwds = new ArrayList<>();
    private List<String> pwds = new ArrayList<>();
    /**
     * Number of dots currently shown for the active step, from 0 to 6. In step 0 it always equals
     * oldPwds.size(), because click and clickDelete change both together.
     */
    private int index = 0;
    /**
     * 0 : 验证旧密码
     * 1：设置新密码
     * 2：确认新密码
     */
    private int type = 0;
    private List<String> confirmPwds = new ArrayList<>();
    TextView tv_dec;
    TextView tv_tip;
    TextView ed_pwd_key1;
    TextView ed_pwd_key2;
    TextView ed_pwd_key3;
    TextView ed_pwd_key4;
    TextView ed_pwd_key5;
    TextView ed_pwd_key6;
    TextView tv_forget;
    private ToolBarTitleView toolBarTitleView;

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every return to the foreground, not only the first display, because it runs in
        // onResume.
        BuriedPointCount.sendEvent(R.array.bpc_TradeChange_tradechange);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_pwd_pay_update_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; without this call onEventMainThread would never
        // receive RefreshUIEvent.
        EventBus.getDefault().register(this);
        tv_dec = (TextView) findViewById(R.id.tv_dec);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        toolBarTitleView = (ToolBarTitleView) findViewById(R.id.title);
        ed_pwd_key1 = (TextView) findViewById(R.id.ed_pwd_key1);
        ed_pwd_key2 = (TextView) findViewById(R.id.ed_pwd_key2);
        ed_pwd_key3 = (TextView) findViewById(R.id.ed_pwd_key3);
        ed_pwd_key4 = (TextView) findViewById(R.id.ed_pwd_key4);
        ed_pwd_key5 = (TextView) findViewById(R.id.ed_pwd_key5);
        ed_pwd_key6 = (TextView) findViewById(R.id.ed_pwd_key6);
        tv_forget = (TextView) findViewById(R.id.tv_forget);

        inputKeys.add(ed_pwd_key1);
        inputKeys.add(ed_pwd_key2);
        inputKeys.add(ed_pwd_key3);
        inputKeys.add(ed_pwd_key4);
        inputKeys.add(ed_pwd_key5);
        inputKeys.add(ed_pwd_key6);

        llCustomerKb = findViewById(R.id.llCustomerKb);
        // Binds the numeric keyboard to the llCustomerKb container and the first dot view. Key
        // presses reach this activity through the listener set in initListener.
        mKeyboardNumberUtil = new KeyboardNumberUtil(this, llCustomerKb,
                KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, ed_pwd_key1);
        toolBarTitleView = (ToolBarTitleView) findViewById(R.id.title);

        // The keyboard opens 800 ms after initView through the activity handler rather than at
        // once.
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
     * Delivered by EventBus on the main thread. A RefreshUIEvent of type 4 closes this screen; any
     * other type is ignored.
     */
    public void onEventMainThread(RefreshUIEvent event) {
        if (4 == event.getType()) {
            finish();
        }
    }

    private void startForgetPayPwd() {
        // Clears all entered digits and returns to step 0, then opens ForgetPayPwdActivity.
        // finish() removes this screen so Back does not return to it.
        resetPwdView();
        Intent intent = new Intent(UpdatePayPwdActivity.this, ForgetPayPwdActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                BuriedPointCount.sendEvent(R.array.bpc_TradeChange_tradechange_forget);
                startForgetPayPwd();
            }
        });
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });


        /**
         * 点击空白区域,判断键盘不显示状态
         * 时键盘显示
         */
        findViewById(R.id.fl_content).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the content area reopens the keyboard, but only when it is hidden.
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
            public void clickDelete() {
                // Backspace. At index 0 nothing happens; otherwise it hides the last shown dot and
                // removes entry index-1 from the current step's list. Example: at index 4 in step
                // 0 it hides dot position 3, removes oldPwds[3] and leaves index at 3.
                if (index == 0) {
                    return;
                }
                inputKeys.get(index - 1).setVisibility(View.INVISIBLE);

                if (type == 0) {
                    oldPwds.remove(index - 1);
                } else if (type == 1) {
                    pwds.remove(index - 1);
                } else {
                    confirmPwds.remove(index - 1);
                }
                index -= 1;
            }

            @Override
            public void click(String clickStr) {
                // In step 0 each digit is appended to oldPwds. Once index reaches 6, further
                // presses return early until the input is reset.
                if (type == 0) {
                    if (index >= inputKeys.size()) {
                        return;
                    }
                    oldPwds.add(clickStr);
                    // The digit at position 5 completes six. The check request runs 500 ms after
                    // the sixth dot is made visible, using all six digits joined in order.
                    if (index == inputKeys.size() - 1) {
                        inputKeys.get(index).setVisibility(View.VISIBLE);
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String oldPwd = getInputPwd(oldPwds);
                                checkPayPwdRequest(oldPwd);
                            }
                        }, 500);
                    }
                }

                // Runs in every step, so in step 0 the last dot is set visible twice. In steps 1
                // and 2 only the dot and index change; nothing is appended to pwds or confirmPwds
                // here.
                inputKeys.get(index).setVisibility(View.VISIBLE);
                index += 1;
            }

            @Override
            public void clear() {
                // Hides dots 0 to index-1, then empties lists by step. Because the second test is
                // an if/else on type 1, step 0 empties confirmPwds as well as oldPwds, and step 2
                // empties confirmPwds.
                for (int i = 0; i < index; i++) {
                    inputKeys.get(i).setVisibility(View.INVISIBLE);
                }
                if (type == 0) {
                    oldPwds.clear();
                }

                if (type == 1) {
                    pwds.clear();
                } else {
                    confirmPwds.clear();
                }
                index = 0;
            }

            @Override
            public void postHideEt() {
            }

            @Override
            public void handleHideEt(View et, int distance) {

            }
        });
    }

    private void startResetTradePwd() {
        Intent intent = new Intent(UpdatePayPwdActivity.this, ResetPayPwdBySmsActivity.class);
        // The result is handled in onActivityResult. resetPwdView then runs at once, so coming
        // back without RESULT_OK shows an empty old-password entry.
        startActivityForResult(intent, ResetTradePwdCode);
        resetPwdView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the SMS reset closes this screen; a cancelled reset leaves the user
        // here at step 0.
        if (resultCode == RESULT_OK) {
            if (requestCode == ResetTradePwdCode) {
                finish();
            }
        }
    }

    private void checkPayPwdRequest(String oldpwd) {
        CheckOldPayPwdRequestBean bean = new CheckOldPayPwdRequestBean();
        bean.setPassword(oldpwd);
        // Success moves on to the SMS reset screen. Failures branch on the server error code
        // below.
        HttpApi.user().checkPayPwd(UpdatePayPwdActivity.this, bean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                startResetTradePwd();
            }

            @Override
            public void onFailed(HttpError error) {
                // Code 1501 shows a dialog with retry and forget choices and the server message,
                // 1502 shows a dialog whose only button closes the screen, and any other code
                // shows the message as a toast.
                if (error.getErrCode() == 1501) {
                    showRemainingTimesDialog(error.getErrMessage());
                    //密码错误
                } else if (error.getErrCode() == 1502) {
                    showTimesExhaustion(error.getErrMessage());

                } else {
                    showToast(error.getErrMessage());
                }

            }
        });
    }

    private void showRemainingTimesDialog(String timesMsg) {
        // Not cancelable, so the user must pick a button. Retry clears all input back to step 0;
        // forget leaves for ForgetPayPwdActivity and closes this screen.
        AlertDialog resetCardLost = new AlertDialog(context()).builder()
                .setCancelable(false)
                .setMsg(timesMsg)
                .setNegativeButton("重新输入", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View arg0) {
                        VdsAgent.onClick(this, arg0);
                        resetPwdView();
                    }
                })
                .setPositiveButton("忘记密码", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View arg0) {
                        VdsAgent.onClick(this, arg0);
                        startForgetPayPwd();

                    }
                });
        resetCardLost.show();
        trackDialogShow(resetCardLost);
    }

    private void showTimesExhaustion(String msg) {
        // Not cancelable, and its only button finishes the activity, so there is no way to retry
        // from this dialog.
        AlertDialog resetCardLost = new AlertDialog(context()).builder()
                .setCancelable(false)
                .setMsg(msg)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View arg0) {
                        VdsAgent.onClick(this, arg0);
                        finish();
                    }
                });
        resetCardLost.show();
        trackDialogShow(resetCardLost);
    }

    /**
     * 通知统计 SDK 对话框已显示
     */
    private void trackDialogShow(AlertDialog dialog) {
        // Asks VdsAgent, in the order Dialog, Toast, TimePickerDialog, PopupMenu, whether
        // AlertDialog.show() counts as that type. The first match triggers the matching VdsAgent
        // callback, and handled stops any later one, so at most one fires.
        boolean handled = false;
        if (VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) (Object) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    private void changeNewPwdStatus() {
        // Step 1: hides all dots and resets index but keeps every digit list, then updates the
        // title and tip for entering the new password.
        type = 1;
        for (int i = 0; i < inputKeys.size(); i++) {
            inputKeys.get(i).setVisibility(View.INVISIBLE);
        }
        toolBarTitleView.setTitle("新交易密码");
        tv_tip.setText("请输入六位交易密码");
        index = 0;
    }

    private void changeConfirmPwdStatus() {
        // Step 2: same reset of dots and index; pwds is kept so savePayPwd can compare it with
        // confirmPwds.
        type = 2;
        for (int i = 0; i < inputKeys.size(); i++) {
            inputKeys.get(i).setVisibility(View.INVISIBLE);
        }
        toolBarTitleView.setTitle("确认交易密码");
        tv_tip.setText("请确认六位交易密码");
        index = 0;
    }

    private void savePayPwd() {
        String payPwd = getInputPwd(pwds);
        String confirmPwd = getInputPwd(confirmPwds);
        String oldPwd = getInputPwd(oldPwds);
        // Example: new "123456" and confirmation "123456" are sent together with the old password;
        // "123456" against "123465" shows the toast and returns to step 1 with the new and
        // confirmation lists emptied.
        if (payPwd.equals(confirmPwd)) {
            savePayPwd(oldPwd, confirmPwd);
        } else {
            showToast("两次密码不一致,请重新输入");
            clearInputInfpo();

        }

    }

    private void clearInputInfpo() {
        // Returns to step 1 but leaves oldPwds intact, so the verified old password can still be
        // sent after re-entry.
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

    private void clearInputInfpoOld() {
        // Full reset to step 0: all three lists are emptied and every dot is hidden.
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


    /**
     * 发起请求修改交易密码
     *
     * @param oldpwd 当前交易密码
     * @param pwd    新交易密码
     */
    private void savePayPwd(String oldpwd, String pwd) {
        // Shows the loading indicator; both callbacks hide it before showing their dialog.
        MyApplication.loadingDefault(UpdatePayPwdActivity.this);
        TradeRequestBean bean = new TradeRequestBean();
        bean.setOld_pwd(oldpwd);
        bean.setNew_pwd(pwd);
        HttpApi.user().changePayPwd(UpdatePayPwdActivity.this, bean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                ViewUtil.hideLoading();
                AlertDialog resetCardLost = new AlertDialog(UpdatePayPwdActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setMsg("交易密码修改成功")
                        .setPositiveBold()
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View arg0) {
                                VdsAgent.onClick(this, arg0);
                                // After a successful change, confirming the dialog closes this
                                // screen.
                                finish();
                            }
                        });
                resetCardLost.show();
                trackDialogShow(resetCardLost);
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                AlertDialog resetCardLost = new AlertDialog(UpdatePayPwdActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setMsg(error.getErrMessage())
                        .setPositiveBold()
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View arg0) {
                                VdsAgent.onClick(this, arg0);
                                // After a failed change, confirming the dialog returns to step 0
                                // with all lists cleared, so the old password must be entered
                                // again.
                                resetPwdView();

                            }
                        });
                resetCardLost.show();
                trackDialogShow(resetCardLost);
            }
        });
    }

    private String getInputPwd(List<String> list) {
        // Joins the digits in typing order and trims the result, e.g. ["1","2","3","4","5","6"]
        // gives "123456"; an empty list gives an empty string.
        StringBuilder payPwd = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            payPwd.append(list.get(i));
        }
        return payPwd.toString().trim();
    }

    private void resetPwdView(){
        // Shared way back to step 0, used by the forget flow, the SMS reset launch, the retry
        // dialog and a failed change.
        clearInputInfpoOld();
    }

}
