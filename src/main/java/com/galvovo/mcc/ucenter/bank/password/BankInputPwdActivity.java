/*
 * Collects a numeric payment password on the front face of a flip card and submits either a loan
 * confirmation or a repayment, depending on the operation extra. initView reads the loan bean,
 * operation type, loan type, purpose and location from the Intent, shows the amount and opens the
 * custom keyboard. When the keyboard controller reports a complete password, the listener sends an
 * analytics event and dispatches to lendRequest or repayRequest. The back face holds a bank list;
 * picking a row updates the front face and stores the card id that repayRequest sends. After a
 * loan succeeds, jumpWebView either routes to the returned URL or shows a dialog, and isEvent_Post
 * decides whether onStop posts a refresh event.
 */
package com.galvovo.mcc.ucenter.bank.password;

import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.common.router.entity.UrlCommandEntity;
import com.galvovo.mcc.common.upload.UploadHelper;
import com.galvovo.mcc.events.PayLeanResultEvent;
import com.galvovo.mcc.events.RefreshUIEvent;
import com.galvovo.mcc.events.UIBaseEvent;
import com.galvovo.mcc.repository.data.BaiRongRepository;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.cc.bank.BankItem;
import com.galvovo.mcc.repository.http.entity.loan.ConfirmLoanBean;
import com.galvovo.mcc.repository.http.entity.loan.SureConfirmLoanBean;
import com.galvovo.mcc.repository.http.param.loan.DoConfirmBean;
import com.galvovo.mcc.repository.http.param.loan.RepayBean;
import com.galvovo.mcc.ui.keyboard.KeyboardNumberUtil;
import com.galvovo.mcc.ui.keyboard.PwdInputController;
import com.galvovo.mcc.util.DialogManager;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.dailog.AlertDialog;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ViewUtil;
import com.welriza.common.ui.FlipView;
import com.welriza.lib.image.loader.glide.GlideImageLoader;
import com.evneren.mall.MyApplication;

import de.greenrobot.event.EventBus;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

public class BankInputPwdActivity extends BaseSwipeBackActivity {

    ImageView iv_back;
    ImageView iv_close;
    TextView tv_money;
    private ImageView iv_choose_bank;
    ImageView iv_bank_logo;
    ListView lv_bank_list;
    PwdInputController input_controller;
    FlipView flipview;

    RepayBean repayBean;
    ConfirmLoanBean lendBean;
    private String type = "";
    private int loanType;
    private String purposeId;
    private String location;
    /**
     * Stays -1 until a bank row is clicked; repayRequest sends it as a string, so with no choice
     * the card id sent is "-1".
     */
    private int selectCardId = -1;
    TextView tv_bank_info;
    TextView tv_pay_type;
    ScrollView scrollview;

    View backView;
    View frontView;
    View layout_choose_bank;
    View view_line1;

    BankListAdapter adapter;

    /**
     * Set true only in jumpWebView just before finishing, and set false in the generic
     * loan-failure branch; onStop posts RefreshUIEvent only while it is true.
     */
    private boolean isEvent_Post = false;

    /**
     * Intent extra key whose value, LEND or REPAY, decides which request inputComplete sends; any
     * other value sends nothing.
     */
    public static final String TAG_OPERATE = "OPERATE";
    public static final String TAG_OPERATE_REPAY = "REPAY";
    public static final String TAG_OPERATE_LEND = "LEND";

    public static final String TAG_OPERATE_BEAN = "BEAN";
    public static final String TAG_OPERATE_LOCATION = "LOCATION";
    private View llCustomerKb;

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_bank_input_pwd_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        scrollview = findViewById(R.id.sv_filp);
        // Runs on every layout pass, so each time the layout changes, for example when the
        // keyboard appears, the scroll view is pushed to its bottom.
        scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        flipview = findViewById(R.id.flipview);

        // The front face holds the amount, bank header and password input; the back face holds the
        // bank list; chooseBanks flips between them.
        frontView = flipview.getFrontView();
        backView = flipview.getBackView();

        tv_money = frontView.findViewById(R.id.tv_money);
        iv_close = frontView.findViewById(R.id.iv_close);
        // Enlarges the close icon's touch area by 50 on each side so the small icon is easier to
        // hit.
        ViewUtil.expandViewTouchDelegate(iv_close,50,50,50,50);
        iv_bank_logo = frontView.findViewById(R.id.iv_bank_logo);
        input_controller = frontView.findViewById(R.id.input_controller);
        llCustomerKb = findViewById(R.id.llCustomerKb);
        layout_choose_bank = frontView.findViewById(R.id.layout_choose_bank);
        // The keyboard is bound to the llCustomerKb container with the number layout here;
        // showKeyBoard at the end of initView depends on this binding.
        input_controller.initKeyBoard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER);
        iv_choose_bank = frontView.findViewById(R.id.iv_choose_bank);
        view_line1 = frontView.findViewById(R.id.view_line1);
        tv_bank_info = frontView.findViewById(R.id.tv_bank_info);
        tv_pay_type = frontView.findViewById(R.id.tv_pay_type);

        iv_back = backView.findViewById(R.id.iv_back);
        lv_bank_list = backView.findViewById(R.id.lv_bank_list);

        tv_pay_type.setText("借款金额");
        // Fixes the front face at 210dp, converted to pixels for this device, and full width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ConvertUtil.dip2px(this,
                210.0F));
        frontView.setLayoutParams(params);
        // The bank chooser is hidden and nothing in this class shows it again, so its click
        // listener cannot fire from this layout.
        layout_choose_bank.setVisibility(View.GONE);
        view_line1.setVisibility(View.INVISIBLE);

        // The amount shown is the parsed text, while lendRequest later sends lendBean.getMoney()
        // unchanged, markup included.
        lendBean = (ConfirmLoanBean) getIntent().getSerializableExtra(TAG_OPERATE_BEAN);
        tv_money.setText(replaceXmlMoney(lendBean.getMoney()));
        type = getIntent().getStringExtra(TAG_OPERATE);

        // A missing tagLoanType yields 0; missing purpose or location extras stay null and are
        // passed to the request as they are.
        loanType = getIntent().getIntExtra("tagLoanType", 0);
        purposeId = getIntent().getStringExtra("TAG_PUROSE");
        location = getIntent().getStringExtra(TAG_OPERATE_LOCATION);

        input_controller.showKeyBoard();
    }

    // Takes the text inside a <font> tag if the amount is marked up, otherwise returns it unchanged
    private String replaceXmlMoney(String xmlMoney) {
        // The "<font" check ignores case, so "<FONT>" also triggers parsing. Every font start tag
        // overwrites money, so the last one wins, and text outside the tag is dropped: "¥<font
        // color='red'>500</font>" gives "500". If parsing throws, whatever was read so far is
        // returned, which can be "".
        if (xmlMoney.toLowerCase().contains("<font")) {
            String money = "";
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(xmlMoney));

                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            if ("font".equals(parser.getName().toLowerCase())) {
                                // nextText reads the element's text and leaves the parser on its
                                // end tag, so the following next() moves on correctly.
                                money = parser.nextText();
                            }
                            break;
                    }
                    eventType = parser.next();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return money;
        } else {
            return xmlMoney;
        }
    }

    @Override
    public void initListener() {

        iv_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Fires once the controller holds a full password.
        input_controller.setOnPwdInputEvent(new PwdInputController.OnPwdInputEvent() {
            @Override
            public void inputComplete(String pwd) {
                BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure);
                if (type.equals(TAG_OPERATE_LEND)) {
                    lendRequest(pwd);
                } else if (type.equals(TAG_OPERATE_REPAY)) {
                    repayRequest(pwd);
                }
            }
        });
        layout_choose_bank.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Shows the bank list, so the keyboard is hidden to keep it from covering the
                // list.
                chooseBanks();
                input_controller.hideKeyBoard();
            }
        });
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The same flip call turns the card back to the front, where the keyboard is shown
                // again for password entry.
                chooseBanks();
                input_controller.showKeyBoard();
            }
        });
        lv_bank_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For the header the bank_info text is preferred over bank_name, the reverse of
                // the list rows in BankListAdapter.
                BankItem item = adapter.getItem(position);
                if (item != null) {
                    GlideImageLoader.loadImageView(BankInputPwdActivity.this,item.getUrl(), iv_bank_logo);
                    if (!StringUtil.isBlank(item.getBank_info())) {
                        tv_bank_info.setText(item.getBank_info());
                    } else {
                        tv_bank_info.setText(item.getBank_name());
                    }
                    selectCardId = item.getCard_id();
                    // Flips back to the password face right after the choice, so one tap both
                    // selects and returns.
                    chooseBanks();
                    input_controller.showKeyBoard();
                }
            }
        });

    }

    /**
     * rotation toggles the card, so the same call opens and closes the bank list.
     */
    private void chooseBanks() {
        flipview.rotation();
    }

    /**
     * Writes the password and chosen card into the repay bean, shows the loading view and submits.
     * Both callbacks hide loading, finish, then post a UIBaseEvent whose key tells the listener
     * the outcome; on failure the error text is also toasted and sent as the payload.
     */
    private void repayRequest(String pwd) {
        repayBean.setPay_password(pwd);
        repayBean.setCard_id(selectCardId + "");

        MyApplication.loadingDefault(this);
        HttpApi.loan().doRepay(this, repayBean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                ViewUtil.hideLoading();
                finish();
                EventBus.getDefault().post(new UIBaseEvent("PAY_RESULT_REPAY_SUCCESS", ""));
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                showToast(error.getErrMessage());
                finish();
                EventBus.getDefault().post(new UIBaseEvent("PAY_RESULT_REPAY_FAILED", error.getErrMessage()));
            }
        });
    }

    /**
     * Copies the confirmed loan terms from lendBean into a new request bean, adding the typed
     * password, loan type, purpose and location. The fee type is sent as the is_deduct value.
     */
    private void lendRequest(String payPassword) {
        MyApplication.loadingDefault(this);
        DoConfirmBean bean = new DoConfirmBean();

        bean.setCard_type(lendBean.getCard_type());
        bean.setCoupon_id(lendBean.getCoupon_id());
        bean.setMoney(lendBean.getMoney());
        bean.setPay_password(payPassword);
        bean.setPeriod(lendBean.getPeriod());
        bean.setIs_deduct(lendBean.getFee_type());
        bean.setLoanType(loanType);
        bean.setExtend(lendBean.getExtend());
        bean.setPurposeId(purposeId);
        bean.setLocation(location);

        HttpApi.loan().doConfirmLoan(this, bean, new HttpCallback<SureConfirmLoanBean>() {
            @Override
            public void onSuccess(int code, String message, SureConfirmLoanBean data) {
                ViewUtil.hideLoading();

                // After a successful loan, device info is uploaded and the BaiRong repository call
                // is made before any navigation.
                UploadHelper.sendInfosAfterApplyLend(BankInputPwdActivity.this);
                BaiRongRepository.sendInfoToBr(getApplicationContext(), 2);
                // Only is_stage values 1 and 2 report an analytics result; any other value reports
                // nothing.
                if (lendBean != null && lendBean.getIs_stage() == 1) {
                    BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure11, R.string.bpc_Apply_result_success);
                } else if (lendBean != null && lendBean.getIs_stage() == 2) {
                    BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure1, R.string.bpc_Apply_result_success);
                }

                jumpWebView(data);

            }

            @Override
            public void onFailed(HttpError error) {

                if (lendBean != null && lendBean.getIs_stage() == 1) {
                    BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure11, R.string.bpc_Apply_result_fail);
                } else if (lendBean != null && lendBean.getIs_stage() == 2) {
                    BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure1, R.string.bpc_Apply_result_fail);
                }

                ViewUtil.hideLoading();
                // Error codes 6 and 5 each open a dialog and keep this screen open so the user
                // stays on it. Any other code posts a PayLeanResultEvent with the error and
                // finishes; isEvent_Post is cleared first so onStop posts no refresh.
                if (error.getErrCode() == 6) {
                    DialogManager.showNoRepayment(BankInputPwdActivity.this, error.getErrMessage());
                } else if (error.getErrCode() == 5) {
                    DialogManager.showSureialog(activity(), error.getErrMessage());
                } else {
                    isEvent_Post = false;
                    EventBus.getDefault().post(new PayLeanResultEvent(3, error.getErrCode(), error.getErrMessage(), "PAY_RESULT_LEND_FAILED", error.getErrMessage()));
                    finish();
                }
            }
        });
    }

    /**
     * Left empty because all setup happens in initView from the Intent extras.
     */
    @Override
    public void loadData() {

    }

    public void jumpWebView(SureConfirmLoanBean data) {
        // Routing needs a non-null item and a URL that URLUtil accepts as http or https;
        // otherwise, including an empty URL, the success dialog is shown.
        if (data.getItem() != null && URLUtil.isNetworkUrl(data.getItem().getApply_url())) {
            UrlCommandEntity webViewJSBean = new UrlCommandEntity();
            webViewJSBean.setType(2103);
            webViewJSBean.setUrl(data.getItem().getApply_url());
            webViewJSBean.request().setPage(this).router();
            // Set before finish so the onStop that follows posts the refresh event.
            isEvent_Post = true;
            finish();
        } else {
            showSuccessDialog();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop also runs when the screen is only backgrounded, so once the flag is set each stop
        // posts another RefreshUIEvent.
        if (isEvent_Post) {
            EventBus.getDefault().post(new RefreshUIEvent(2));
        }
    }

    public void showSuccessDialog() {
        // Not cancelable, so the button is the only way out, and it posts the refresh itself
        // because isEvent_Post stays false on this path.
        new AlertDialog(this).builder()
                .setCancelable(false)
                .setMsg("申请成功")
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new RefreshUIEvent(2));
                        finish();
                    }
                }).show();
    }
}
