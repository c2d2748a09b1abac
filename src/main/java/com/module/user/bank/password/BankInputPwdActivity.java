/*
 * A payment-password screen that submits a loan confirmation, or a repayment, once the user
 * finishes typing a password. initView reads the loan bean and the operation type from the intent,
 * shows the amount and opens the custom numeric keyboard. When PwdInputController reports a
 * complete password, the listener passes it to lendRequest or repayRequest, which call
 * HttpApi.loan() and, on a result, post EventBus events, show dialogs or finish. A FlipView swaps
 * between the password face and a bank-list face; a tapped row sets selectCardId. isEvent_Post is
 * set only when leaving for a web page, so that onStop then posts a RefreshUIEvent.
 */
package com.module.user.bank.password;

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

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.dialog.DialogManager;
import com.common.events.PayLeanResultEvent;
import com.common.events.RefreshUIEvent;
import com.common.events.UIBaseEvent;
import com.common.repository.data.BaiRongRepository;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.cc.bank.BankItem;
import com.common.repository.http.entity.loan.ConfirmLoanBean;
import com.common.repository.http.entity.loan.SureConfirmLoanBean;
import com.common.repository.http.param.loan.DoConfirmBean;
import com.common.repository.http.param.loan.RepayBean;
import com.common.repository.share_preference.SPApi;
import com.common.router.entity.UrlCommandEntity;
import com.common.upload.UploadHelper;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.http.bean.HttpError;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.app.MyApplication;
import com.ui.FlipView;
import com.ui.keyboard.KeyboardNumberUtil;
import com.ui.keyboard.PwdInputController;

import de.greenrobot.event.EventBus;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

public class BankInputPwdActivity extends BaseActivity {

    /**
     * Intent extra keys. The TAG_OPERATE value is compared with TAG_OPERATE_LEND and
     * TAG_OPERATE_REPAY when input completes; any other value sends no request.
     */
    public static final String TAG_OPERATE = "OPERATE";
    public static final  String TAG_OPERATE_LEND = "LEND";
    public static final String TAG_OPERATE_REPAY = "REPAY";
    public static final String TAG_OPERATE_BEAN = "BEAN";
    public static final String TAG_OPERATE_LOCATION = "LOCATION";

    ImageView iv_close;
    PwdInputController input_controller;
    TextView tv_money;

    View layout_choose_bank;
    ImageView iv_choose_bank;
    View view_line1;
    ImageView iv_bank_logo;
    TextView tv_bank_info;
    TextView tv_pay_type;
    FlipView flipview;
    ScrollView scrollview;

    View frontView;
    View backView;
    ImageView iv_back;
    ListView lv_bank_list;

    BankListAdapter adapter;

    private String type = "";
    /**
     * Stays -1 until a bank row is tapped; repayRequest sends it as a string, so with no choice
     * the card id is "-1".
     */
    private int selectCardId = -1;
    ConfirmLoanBean lendBean;
    RepayBean repayBean;

    /**
     * Set true only in jumpWebView just before finish, and reset to false on a generic lend
     * failure; onStop reads it.
     */
    private boolean isEvent_Post = false;//是否触发刷新UI事件

    private int loanType;
    private String purposeId;
    private String location;
    private View llCustomerKb;
    private ImageView keyBoardIconIv;

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_bank_input_pwd_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        scrollview = findViewById(R.id.sv_filp);

        // Fires on every layout pass, so each relayout (for example when the keyboard appears)
        // scrolls back to the bottom of the flip area.
        scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        flipview = findViewById(R.id.flipview);
        frontView = flipview.getFrontView();
        backView = flipview.getBackView();
        tv_money = frontView.findViewById(R.id.tv_money);
        iv_close = frontView.findViewById(R.id.iv_close);
        // Enlarges the close icon's touch area by 50 on each side so the small icon is easier to
        // hit.
        ViewUtil.expandViewTouchDelegate(iv_close, 50, 50, 50, 50);
        iv_bank_logo = frontView.findViewById(R.id.iv_bank_logo);
        input_controller = frontView.findViewById(R.id.input_controller);
        llCustomerKb = findViewById(R.id.llCustomerKb);
        keyBoardIconIv = findViewById(R.id.global_input_keyboard_icon_iv);
        String keyBoardUrl = SPApi.config().getKeyBoardIconUrl();
        // The keyboard icon comes from a configured URL, with the bundled drawable shown if
        // loading fails.
        GlideImageLoader.loadImageViewAndError(this, keyBoardUrl, keyBoardIconIv, R.drawable.common_icon_glk_title_skin);

        layout_choose_bank = frontView.findViewById(R.id.layout_choose_bank);
        // The keyboard must be bound to llCustomerKb here, before showKeyBoard is called at the
        // end of initView.
        input_controller.initKeyBoard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER);

        iv_choose_bank = frontView.findViewById(R.id.iv_choose_bank);
        view_line1 = frontView.findViewById(R.id.view_line1);
        tv_bank_info = frontView.findViewById(R.id.tv_bank_info);
        tv_pay_type = frontView.findViewById(R.id.tv_pay_type);

        iv_back = backView.findViewById(R.id.iv_back);
        lv_bank_list = backView.findViewById(R.id.lv_bank_list);

        tv_pay_type.setText("借款金额");

        // The front face gets a fixed 210dp height (converted to pixels), and the bank chooser is
        // hidden, leaving only the amount and the password row.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ConvertUtil.dip2px(this, 210));
        frontView.setLayoutParams(params);
        layout_choose_bank.setVisibility(View.GONE);
        view_line1.setVisibility(View.INVISIBLE);


        // The BEAN extra is required: its money is read on the next line.
        lendBean = (ConfirmLoanBean) getIntent().getSerializableExtra(TAG_OPERATE_BEAN);
        tv_money.setText(replaceXmlMoney(lendBean.getMoney()));

        type = getIntent().getStringExtra(TAG_OPERATE);
        // Falls back to 0 when the caller sets no loan type.
        loanType = getIntent().getIntExtra("tagLoanType", 0);
        purposeId = getIntent().getStringExtra("TAG_PUROSE");
        location = getIntent().getStringExtra(TAG_OPERATE_LOCATION);
        input_controller.showKeyBoard();
    }

    /**
     * 借款金额转换
     */
    private String replaceXmlMoney(String str) {
        // Plain amounts pass through unchanged; only text containing a font tag (any case) is
        // parsed. Example: "<font color='red'>1000</font>" yields "1000".
        if (!str.toLowerCase().contains("<font")) {
            return str;
        }
        String string = "";
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(str));
            int eventType = parser.getEventType();
            //判断是否到了 Document 的结束
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Lower-casing the name lets <FONT> match as well.
                        if ("font".equals(parser.getName().toLowerCase())) {
                            // nextText advances the parser to the matching end tag, so the loop's
                            // next() resumes after it; if there are several font tags, the last
                            // one's text wins.
                            string = parser.nextText();
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

    @Override
    public void initListener() {
        iv_close.setOnClickListener(new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {
                // Closing sends no request and posts no event.
                finish();
            }
        });
        input_controller.setOnPwdInputEvent(new PwdInputController.OnPwdInputEvent() {
            @Override
            public void inputComplete(String pwd) {
                // The tracking event is sent on every completed password, before the type check.
                BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure);
                if (type.equals(TAG_OPERATE_LEND)) {
                    lendRequest(pwd);
                } else if (type.equals(TAG_OPERATE_REPAY)) {
                    repayRequest(pwd);
                }
            }
        });

        // flipview.rotation toggles the faces, so chooseBanks both opens the list here and returns
        // from it in iv_back; the keyboard is hidden while the list shows.
        layout_choose_bank.setOnClickListener(new NoDoubleClickListener() {


            @Override
            public void onNoDoubleClick(View v) {
                chooseBanks();
                input_controller.hideKeyBoard();
            }
        });

        iv_back.setOnClickListener(new NoDoubleClickListener() {


            @Override
            public void onNoDoubleClick(View v) {
                chooseBanks();
                input_controller.showKeyBoard();
            }
        });

        lv_bank_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Updates the front face with the row's logo and text (bank_info first, then
                // bank_name, the opposite of the list rows), stores the card id and flips back.
                BankItem item = adapter.getItem(i);
                if (item != null) {
                    GlideImageLoader.loadImageView(BankInputPwdActivity.this, item.getUrl(), iv_bank_logo);
                    if (!StringUtil.isBlank(item.getBank_info())) {
                        tv_bank_info.setText(item.getBank_info());
                    } else {
                        tv_bank_info.setText(item.getBank_name());
                    }
                    selectCardId = item.getCard_id();
                    chooseBanks();
                    input_controller.showKeyBoard();
                }
            }
        });

    }

    private void chooseBanks() {
        flipview.rotation();
    }

    /**
     * 还款请求
     */
    private void repayRequest(String pwd) {
        // The password and selected card are written into repayBean before the call; on both
        // success and failure the screen finishes and a PAY_RESULT_REPAY_* event is posted, with
        // the error text attached on failure.
        repayBean.setPay_password(pwd);
        repayBean.setCard_id("" + selectCardId);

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
     * 借款请求
     */
    private void lendRequest(String pwd) {
        // Loading is shown before the request is built; both callbacks hide it.
        MyApplication.loadingDefault(this);
        DoConfirmBean bean = new DoConfirmBean();
        bean.setCard_type(lendBean.getCard_type());
        bean.setCoupon_id(lendBean.getCoupon_id());
        bean.setMoney(lendBean.getMoney());
        bean.setPay_password(pwd);
        bean.setPeriod(lendBean.getPeriod());
        // The bean's fee_type is sent as is_deduct.
        bean.setIs_deduct(lendBean.getFee_type());
        bean.setLoanType(loanType);
        bean.setExtend(lendBean.getExtend());
        bean.setPurposeId(purposeId);
        bean.setLocation(location);
        HttpApi.loan().doConfirmLoan(this, bean, new HttpCallback<SureConfirmLoanBean>() {
            @Override
            public void onSuccess(int code, String message, SureConfirmLoanBean data) {
                ViewUtil.hideLoading();
                UploadHelper.sendInfosAfterApplyLend(BankInputPwdActivity.this);
                BaiRongRepository.sendInfoToBr(getApplicationContext(),2);
                // is_stage 1 and 2 report to different tracking arrays; any other value, or a null
                // bean, reports nothing.
                if(lendBean!=null && lendBean.getIs_stage()==1){
                    BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure11, R.string.bpc_Apply_result_success);
                }else if(lendBean!=null &&lendBean.getIs_stage()==2){
                    BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure1, R.string.bpc_Apply_result_success);
                }

                jumpWebView(data);
            }

            @Override
            public void onFailed(HttpError error) {
                if(lendBean!=null && lendBean.getIs_stage()==1){
                    BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure11, R.string.bpc_Apply_result_fail);
                }else if(lendBean!=null &&lendBean.getIs_stage()==2){
                    BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure1, R.string.bpc_Apply_result_fail);
                }
                ViewUtil.hideLoading();
                // For error codes 6 and 5 a dialog is shown and the screen stays open; any other
                // code posts a PayLeanResultEvent carrying the code and message, then finishes.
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


    public void jumpWebView(SureConfirmLoanBean data) {
        // Only a network URL, as URLUtil.isNetworkUrl judges it, opens the web page through router
        // type 2103; a missing item or any other URL leads to the success dialog instead.
        if (data.getItem() != null && URLUtil.isNetworkUrl(data.getItem().getApply_url())) { // 跳h5页面
            UrlCommandEntity webViewJSBean = new UrlCommandEntity();
            webViewJSBean.setType(2103);
            webViewJSBean.setUrl(data.getItem().getApply_url());
            webViewJSBean.request().setPage(this).router();
            // The flag must be set before finish so that onStop posts the refresh once this screen
            // stops.
            isEvent_Post = true;
            finish();
        } else {
            //直接显示申请成功

            showSuccessDialog();
        }
    }

    @Override
    public void loadData() {

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Only the web-page path relies on this; the success dialog posts the same refresh from
        // its own button.
        if (isEvent_Post) {
            EventBus.getDefault().post(new RefreshUIEvent(2));
        }
    }

    public void showSuccessDialog() {
        // The dialog cannot be cancelled, so its button is the only way out; it posts
        // RefreshUIEvent(2) and then finishes.
        new AlertDialog(this).builder().setCancelable(false).setMsg("申请成功")
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new RefreshUIEvent(2));
                        finish();
                    }
                }).show();
    }

}
