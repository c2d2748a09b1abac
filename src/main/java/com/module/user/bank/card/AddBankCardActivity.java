/*
 * Shows a form for binding a bank card: the user picks a bank, enters a card number and phone
 * number on an in-app number keyboard, requests an SMS code and submits. The bank list is fetched
 * once in loadData and cached in list and tips, and chooseBank fetches it again on demand if the
 * cache is empty. Picking a bank stores its id in bankID, and save later sends that id with the
 * card number, phone and code. sendVerifyCode and the countdown timer together control whether the
 * send-code button is enabled. The form is validated before any request goes out.
 */
package com.module.user.bank.card;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.cc.bank.BankItem;
import com.common.repository.http.entity.cc.bank.GetBankListResponseBean;
import com.common.repository.http.param.cc.bank.AddBankCardRequestBean;
import com.common.repository.http.param.cc.bank.GetBCardPhoneVerifyRequestBean;
import com.common.repository.http.param.cc.bank.GetBankListRequestBean;
import com.common.repository.share_preference.SPApi;
import com.common.upload.UploadLocationService;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.user.bank.BankListDialog;
import com.ui.CardEditText;
import com.ui.keyboard.KeyboardNumberUtil;
import com.ui.title.ToolBarTitleView;

import java.util.List;

public class AddBankCardActivity extends BaseActivity {


    public interface IGetDataCallBack {
        void getDataSuccess();
        void getDataFailed(String message);
    }

    private ToolBarTitleView toolBarTitleView;

    /**
     * Runs for 60 seconds with a tick each second, started only after a code is sent successfully.
     * The send button stays disabled until onFinish enables it again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division truncates, so a tick at 59990 ms left shows 59.
            tv_send_code.setText(l / 1000 + "秒 ");
        }

        @Override
        public void onFinish() {
            tv_send_code.setTextColor(getResources().getColor(R.color.theme_color));
            tv_send_code.setEnabled(true);
            tv_send_code.setText("重新发送");
        }
    };

    TextView tvUserRname;
    CardEditText etBankcardNum;
    EditText etPhoneNum;
    LinearLayout layoutChooseBank;
    EditText et_verifycode;
    TextView tv_send_code;
    TextView btn_submit;
    TextView tvBankName;
    private ImageView keyBoardIconIv;


    private View llCustomerKb;

    /**
     * The card-type key and its values are not read anywhere in the shown code.
     */
    public final static String KEY_CARD_TYPE = "card_type";

    public final static String VALUE_DEBIT_CARD = "2"; //借记卡
    public final static String VALUE_CREDIT_CARD = "1"; //信用卡


    /**
     * Bank list and tips from the last successful fetch, read by chooseBank. list stays null until
     * a fetch succeeds.
     */
    List<BankItem> list;
    /**
     * Id of the bank picked in the dialog, sent by save. It stays 0 until an item is picked.
     */
    private int bankID;
    String tips;

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_bank_add_bankcard_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The title view's id comes from com.data.R, unlike the other views, which use this
        // module's R.
        toolBarTitleView = (ToolBarTitleView) findViewById(com.data.R.id.title);
        tvUserRname = (TextView) findViewById(R.id.tv_user_rname);
        etBankcardNum = (CardEditText) findViewById(R.id.et_bankcard_num);
        etPhoneNum = (EditText) findViewById(R.id.et_phone_num);
        layoutChooseBank = (LinearLayout) findViewById(R.id.layout_choose_bank);
        tvBankName = (TextView) findViewById(R.id.tv_bank_name);

        String realname = SPApi.user().getLoginRealName();
        tvUserRname.setText(realname);

        llCustomerKb=findViewById(R.id.llCustomerKb);

        keyBoardIconIv=(ImageView)findViewById(R.id.global_input_keyboard_icon_iv);

        String keyBoardIconUrl= SPApi.config().getKeyBoardIconUrl();
        GlideImageLoader.loadImageViewAndError(this,keyBoardIconUrl,keyBoardIconIv,R.drawable.common_icon_glk_title_skin);


        et_verifycode = (EditText) findViewById(R.id.et_verifycode);
        tv_send_code = (TextView) findViewById(R.id.tv_send_code);
        btn_submit = (TextView) findViewById(R.id.btn_submit);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //埋点
        BuriedPointCount.sendEvent(R.array.bpc_BankCardInfor_card);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick/onFinish calls from touching the views of a destroyed
        // activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void initListener() {


        toolBarTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_submit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BuriedPointCount.sendEvent(R.array.bpc_BankCardInfor_card_keep);
                hideKeyboard();
                // checkInput shows its own toast on failure, so no request is sent and nothing
                // else is shown.
                if (checkInput())
                    save();
            }
        });


        layoutChooseBank.setOnClickListener(chooseBankClick);

        etPhoneNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean flag;
                // The touch counts as hitting the right-hand drawable only when x lies between
                // width minus totalPaddingRight and width minus paddingRight. For example, with
                // width 600, total right padding 80 and right padding 20, x from 521 to 579 clears
                // the field.
                if (event.getX() > etPhoneNum.getWidth()
                        - etPhoneNum.getTotalPaddingRight() && event.getX() < etPhoneNum.getWidth() - etPhoneNum.getPaddingRight()) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    etPhoneNum.setText("");
                } else {
                    etPhoneNum.requestFocus();
                    // Hides the system keyboard before the custom number keyboard is shown. The
                    // verify-code field's window token works here because all fields share one
                    // window.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_verifycode.getWindowToken(), 0);
                    showKeyboard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, etPhoneNum);
                }
                // Returning true consumes every touch, so the system keyboard and default cursor
                // handling never run for this field.
                return true;
            }
        });
        // Same clear-or-custom-keyboard handling as the phone field, applied to the card number
        // field.
        etBankcardNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean flag;
                if (event.getX() > etBankcardNum.getWidth()
                        - etBankcardNum.getTotalPaddingRight() && event.getX() < etBankcardNum.getWidth() - etBankcardNum.getPaddingRight()) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    etBankcardNum.setText("");
                } else {
                    etBankcardNum.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_verifycode.getWindowToken(), 0);
                    showKeyboard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, etBankcardNum);
                }
                return true;
            }
        });
        tv_send_code.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hideKeyboard();
                sendVerifyCode();
            }
        });
    }


    /**
     * Checks bank, card number and phone in the same order as checkInput, but not the code field.
     * Only the first failing check shows a toast.
     */
    private void sendVerifyCode() {

        final String phoneNum = etPhoneNum.getText().toString();

        if (StringUtil.isBlankEdit(tvBankName)) {
            showToast("请选择银行");
        } else if (StringUtil.isBlankEdit(etBankcardNum)) {
            showToast("请输入银行卡号");
        } else if (!StringUtil.isMobileNO(etPhoneNum.getText().toString())){
            showToast("请输入正确的手机号码");
        } else {
            // Disabling the button before the request blocks repeat sends while it is pending.
            // Only the callbacks enable it again: at once on failure, or after the 60-second
            // countdown on success.
            tv_send_code.setText("正在发送");
            tv_send_code.setEnabled(false);
            GetBCardPhoneVerifyRequestBean requestBean = new GetBCardPhoneVerifyRequestBean();
            requestBean.setPhone(phoneNum);
            HttpApi.cc().getVerifyCode4Card(this, requestBean, new HttpCallback<String>() {
                @Override
                public void onSuccess(int code, String message, String data) {
                    tv_send_code.setTextColor(getResources().getColor(com.common.R.color.global_label_color));
                    countDownTimer.start();
                    et_verifycode.requestFocus();
                }

                @Override
                public void onFailed(HttpError error) {
                    showToast(error.getErrMessage());
                    tv_send_code.setText("重新发送");
                    tv_send_code.setTextColor(getResources().getColor(R.color.theme_color));
                    tv_send_code.setEnabled(true);
                }
            });
        }
    }


    @Override
    public void loadData() {
        // Prefetches with no callback, so the list is only cached and no dialog opens.
        getBankList(null);
    }

    NoDoubleClickListener chooseBankClick = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            hideKeyboard();
            chooseBank();
        }
    };


    /**
     * The selection handler reads list by position, so it must be the same list the dialog was
     * built from.
     */
    private void chooseBank(){
        // With no cached banks, the list is fetched and this method runs again once the fetch
        // succeeds with at least one bank.
        if (list != null && list.size() > 0) {
            final BankListDialog.Builder builder = new BankListDialog.Builder(this, list, tips);
            final Dialog dialog = builder.create();
            dialog.show();
            builder.getBanklist().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //这里写选择了银行之后的方法
                    tvBankName.setText(list.get(position).getBank_name());
                    bankID = list.get(position).getBank_id();
                    dialog.dismiss();
                    // A bank whose withhold flag is 0 stays selected; the user only sees a warning
                    // dialog with one confirm button, and that button does nothing more.
                    if(list.get(position).getIs_supprot_withhold() == 0){
                        new AlertDialog(AddBankCardActivity.this).builder()
                                .setCancelable(false)
                                .setMsg("由于" + list.get(position).getBank_name() + "不支持还款代扣，建议优先选择其他银行卡")
                                .setPositiveBold()
                                .setPositiveColor(R.color.theme_color)
                                .setPositiveButton("确定", v -> { })
                                .show();
                    }
                }
            });
        } else {
            getBankList(new IGetDataCallBack (){
                @Override
                public void getDataSuccess() {
                    // An empty or null result does not retry, so chooseBank cannot loop. Failures
                    // were already shown as a toast by getBankList.
                    if (list != null && list.size() > 0) {
                        chooseBank();
                    }
                }

                @Override
                public void getDataFailed(String message) {

                }
            });
        }
    }


    private void getBankList(IGetDataCallBack callBack){
        // Shows the loading indicator, which both callbacks hide, so it is cleared whether the
        // request succeeds or fails.
        MyApplication.loadingDefault(this);
        GetBankListRequestBean requestBean = new GetBankListRequestBean();
        HttpApi.cc().getBankCardInfo(this, requestBean, new HttpCallback<GetBankListResponseBean>() {
            @Override
            public void onSuccess(int code, String message, GetBankListResponseBean data) {
                ViewUtil.hideLoading();
                // Replaces the cached list and tips together. A null item list leaves list null,
                // so the next chooseBank fetches again.
                list = data.getItem();
                tips = data.getTips();
                if (callBack != null) {
                    callBack.getDataSuccess();
                }
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                showToast(error.getErrMessage());
                if (callBack != null) {
                    callBack.getDataFailed(error.getErrMessage());
                }
            }
        });
    }



    /**
     * Runs only after checkInput passes. In the shown code tvBankName is set only when a bank is
     * picked, so bankID holds a picked id here.
     */
    private void save() {
        //上传
        UploadLocationService.uploadOperationLog(this, 4);

        MyApplication.loadingDefault(this);
        AddBankCardRequestBean requestBean = new AddBankCardRequestBean();

        // bankID is turned into a string, so 12 is sent as "12".
        requestBean.setBank_id(bankID + "");
        // Strips the spaces the card field may show between digit groups, so "6222 0000 1111" is
        // sent as "622200001111". The phone and code are sent untrimmed.
        String carNum = etBankcardNum.getText().toString().trim().replaceAll(" ", "");
        requestBean.setCard_no(carNum);
        requestBean.setPhone(etPhoneNum.getText().toString());

        requestBean.setCode(et_verifycode.getText().toString());

        HttpApi.cc().addBankCard(this, requestBean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                //埋点
                BuriedPointCount.sendEvent(R.array.bpc_BankCardInfor_card_keep1, BuriedPointCount.resultMsg(code, message));

                ViewUtil.hideLoading();
                showToast("绑定银行卡成功");
                // The activity closes only on success. On failure the user stays on the form with
                // their input kept, so they can retry.
                finish();
            }



            @Override
            public void onFailed(HttpError error) {
                //埋点
                BuriedPointCount.sendEvent(R.array.bpc_BankCardInfor_card_keep1, BuriedPointCount.resultMsg(error));
                ViewUtil.hideLoading();
                showToast(error.getErrMessage());
            }
        });
    }



    /**
     * Returns true only when all four fields are non-blank. It shows no messages, and it does not
     * check the phone number's format.
     */
    private boolean checkNullInput() {
        return !(StringUtil.isBlankEdit(tvBankName) || StringUtil.isBlankEdit(etBankcardNum)
                || StringUtil.isBlankEdit(etPhoneNum) || StringUtil.isBlankEdit(et_verifycode));
    }


    /**
     * Checks fields top to bottom and stops at the first failure, so one tap shows at most one
     * toast. The phone must pass isMobileNO rather than just being non-blank; the code only has to
     * be non-blank.
     */
    private boolean checkInput() {
        if (StringUtil.isBlankEdit(tvBankName)) {
            showToast("请选择银行");
            return false;
        } else if (StringUtil.isBlankEdit(etBankcardNum)) {
            showToast("请输入银行卡号");
            return false;
        } else if (!StringUtil.isMobileNO(etPhoneNum.getText().toString())){
            showToast("请输入正确的手机号码");
            return false;
        } else if(StringUtil.isBlankEdit(et_verifycode)) {
            showToast("请输入短信验证码");
            return false;
        }

        return true;

    }
}
