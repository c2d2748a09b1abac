/*
 * Shows a loan confirmation screen built from a ConfirmLoanBean passed in the launching intent
 * under "BEAN", and lets the user change amount, period, purpose and coupon before submitting.
 * Each change sends the current selections to getConfirmLoan; a successful reply replaces the bean
 * and reruns initData, which redraws the amounts, coupon label, agreement links and the fee layout
 * chosen by is_stage and fee_type. Submitting requires a pay password that is already set and a
 * passing permission check, and then opens BankInputPwdActivity. The entered password comes back
 * as a RefreshUIEvent over EventBus and triggers doConfirmLoan. A successful application either
 * routes to a returned web address or shows a success dialog, and the EventBus registration made
 * at start is dropped in onDestroy.
 */
package com.module.money.lend.confirm;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.NoDataViewHolder;
import com.common.dialog.DialogManager;
import com.common.dialog.PickerDiaog;
import com.common.events.PayLeanResultEvent;
import com.common.events.RefreshUIEvent;
import com.common.repository.data.BaiRongRepository;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.loan.ConfirmLoanBean;
import com.common.repository.http.entity.loan.ConfirmLoanResponseBean;
import com.common.repository.http.entity.loan.SureConfirmLoanBean;
import com.common.repository.http.param.loan.ConfirmLoanRequestBean;
import com.common.repository.http.param.loan.DoConfirmBean;
import com.common.repository.share_preference.SPApi;
import com.common.router.entity.UrlCommandEntity;
import com.common.router.entity.cc.CertificatCenterCommandEntity;
import com.common.upload.UploadHelper;
import com.common.upload.UploadLocationService;
import com.common.webview.page.WebViewActivity;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.user.bank.password.BankInputPwdActivity;
import com.module.user.password.pay.SetPayPwdActivity;
import com.socks.library.KLog;
import com.ui.title.ToolBarTitleView;
import com.util.permission.PermissionManager;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 借款的确认
 */
public class LendConfirmLoanActivity extends BaseActivity {

    /**
     * Fixed lead-in placed before the agreement links. initAgreement appends each non-blank link
     * title directly after it, with no separator between titles.
     */
    private static final String URL_ONE_TEXT = "我已阅读并同意";

    /**
     * The title comes from the bean. The right button works as the quota entry only when needQuota
     * is 1; otherwise initLargeStages hides it and removes its listener.
     */
    @BindView(R.id.lend_confirm_loan_title)
    public ToolBarTitleView toolBarTitleView;
    /**
     * 借款金额
     */
    @BindView(R.id.lend_confirm_loan_amount_tv)
    public TextView loanAmountText;
    /**
     * 服务费的金额
     */
    @BindView(R.id.lend_confirm_loan_serviceAmount_tv)
    public TextView loanServiceAmountText;
    /**
     * 服务费的原金额
     */
    @BindView(R.id.lend_confirm_loan_originalServiceAmount_tv)
    public TextView originalServiceAmountText;
    /**
     * 劵优惠
     */
    @BindView(R.id.lend_confirm_loan_discounted_price_tv)
    public TextView loanDiscountedPriceText;
    /**
     * 实际得到金额
     */
    @BindView(R.id.lend_confirm_loan_real_amount_tv)
    public TextView loanRealAmountText;
    /**
     * 借款金额to实际到账金额的温馨提示
     */
    @BindView(R.id.lend_confirm_loan_money_tips_tv)
    public TextView moneyTipsText;

    /**
     * Holds the fixed lead-in plus the clickable titles built by initAgreement. The spans respond
     * to taps only because initAgreement sets LinkMovementMethod on this view.
     */
    @BindView(R.id.lend_confirm_loan_agreement_tv)
    public TextView loanAgreementText;
    /**
     * 借款期限
     */
    @BindView(R.id.lend_confirm_loan_period_tv)
    public TextView loanPeriodText;
    /**
     * Submit button. Its enabled state follows the agreement checkbox, and connectException hides
     * it together with the scroll view when a load fails.
     */
    @BindView(R.id.lend_confirm_loan_next_btn)
    public TextView loanNextText;
    /**
     * Toggling this enables or disables loanNextText. The initial checked and enabled states come
     * from the layout, not from this class.
     */
    @BindView(R.id.lend_confirm_loan_agreement_ck)
    public CheckBox loanAgreementCheckBox;
    /**
     * Filled from getBank_and_card on every initData pass.
     */
    @BindView(R.id.lend_confirm_loan_bank_card_tv)
    public TextView loanBankCardText;
    /**
     * 下拉刷新
     */
    @BindView(R.id.lend_confirm_loan_ptr_sv)
    public PullToRefreshScrollView mScrollView;

    /**
     * The current server view of the loan. It starts as the intent extra and is replaced wholesale
     * by each successful getConfirmLoan reply, so no earlier instance is kept.
     */
    private ConfirmLoanBean confirmLoanData;
    /**
     * 借款流程
     */
    private LoanProcessViewHolder loanProcessViewHolder;

    /**
     * The title and content container are handed to LoanProcessViewHolder, which fills them from
     * getLoanProcess.
     */
    @BindView(R.id.lend_confirm_loan_processTitle_tv)
    public TextView loanProcessTitleText;
    @BindView(R.id.lend_confirm_loan_processContent_ll)
    public LinearLayout loanProcessContentLayout;

    /**
     * Tapping this row opens the amount picker built from money_list.
     */
    @BindView(R.id.lend_confirm_loan_section_rl)
    public RelativeLayout sectionRelativeLayout;
    /**
     * 服务费layout
     */
    @BindView(R.id.lend_confirm_loan_serviceAmount_rl)
    public RelativeLayout serviceAmountRelativeLayout;
    /**
     * 实际到账金额layout
     */
    @BindView(R.id.lend_confirm_loan_real_amount_rl)
    public RelativeLayout realAmountRelativeLayout;
    /**
     * 到账金额layout
     */
    @BindView(R.id.lend_confirm_loan_arrival_rl)
    public RelativeLayout arrivalAmountRelativeLayout;
    /**
     * 费用说明弹窗
     */
    private LoanChargeConfirmDialog loanChargeConfirmDialog;

    /**
     * Opens the fee explanation dialog. The dialog is built once in initView and receives each new
     * bean in initData.
     */
    @BindView(R.id.lend_confirm_loan_service_img)
    public ImageView loanServiceImage;
    /**
     * 优惠券
     */
    @BindView(R.id.lend_confirm_loan_voucher_rl)
    public RelativeLayout loanVoucherRelativeLayout;
    /**
     * 优惠券右箭头
     */
    @BindView(R.id.lend_confirm_loan_voucher_arrows_iv)
    public ImageView loanVoucherArrowsImage;

    /**
     * isfree layout
     */
    @BindView(R.id.lend_confirm_loan_free_rl)
    public RelativeLayout freeRelativeLayout;
    /**
     * isfree 免息费数字部分
     */
    @BindView(R.id.lend_confirm_loan_free_tv)
    public TextView loanFreeText;
    /**
     * Tip under the interest-free fee. It is filled as HTML in every case that shows the free row.
     */
    @BindView(R.id.lend_confirm_loan_freeTips_tv)
    public TextView freeTipsText;
    /**
     * Shows the struck-through original fee when a coupon is chosen; otherwise its text is
     * emptied.
     */
    @BindView(R.id.lend_confirm_loan_originalFree_tv)
    public TextView originalFreeText;
    /**
     * 服务费提示
     */
    @BindView(R.id.lend_confirm_loan_serviceAmountTips_tv)
    public TextView serviceAmountTipsText;
    /**
     * 到账金额
     */
    @BindView(R.id.lend_confirm_loan_arrivalAmount_tv)
    public TextView loanArrivalAmount;
    /**
     * 还款计划的布局
     */
    @BindView(R.id.lend_confirm_loan_repayPlan_ll)
    public LinearLayout repayPlanLinearLayout;
    /**
     * 还款计划层
     */
    @BindView(R.id.lend_confirm_loan_repayPlan_tv)
    public TextView loanRepayPlanAmount;
    //选择金额
    private ArrayList<String> moneyList;
    //选择金额的当前位置
    private int curPos;
    //选择的借款时间
    private int period;
    //借款优惠券的id
    private String coupon_Id;
    //返回的优惠券列表中的项
    private ConfirmLoanBean.CouponListBean isCouponListBean;
    //借款用途
    private String purposeId = "0";
    /**
     * Shows and picks the loan purpose. Its listener writes purposeId and refetches only for
     * non-default picks.
     */
    private LendPurposeViewHolder purposeViewHolder;

    //选择借款时长
    private LendSelectPeriodViewHolder periodViewHolder;

    //借款用户无数据展示
    private NoDataViewHolder noDataViewHolder;

    /**
     * 进件类型
     */
    private int loanType;


    /**
     * Intent key for the loan type. initView reads it, and toLoan forwards it to
     * BankInputPwdActivity.
     */
    public static final String TAG_LOANTYPE = "tagLoanType";
    /**
     * Intent key under which purposeId is forwarded to BankInputPwdActivity.
     */
    public static final String TAG_PUROSEID = "TAG_PUROSE";
    /**
     * Copied from the bean in initData. It is sent with the refresh request, the password page
     * intent and the final loan request.
     */
    private String location;

    @Override
    protected int getContentViewId() {
        return R.layout.lend_confirm_loan_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration comes before any data work, and onDestroy undoes it. Views are prepared
        // before initData because initData writes into the holders created in initView.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        // If the extra is missing, confirmLoanData stays null and initData draws nothing.
        confirmLoanData = (ConfirmLoanBean) getIntent().getSerializableExtra("BEAN");
        // Defaults to 0. When a bean exists, initData overwrites it with the bean's own loan type.
        loanType = getIntent().getIntExtra(TAG_LOANTYPE, 0);
        // These four sections start hidden, and initLargeStages reveals only those its stage and
        // fee case needs.
        freeRelativeLayout.setVisibility(View.GONE);
        realAmountRelativeLayout.setVisibility(View.GONE);
        arrivalAmountRelativeLayout.setVisibility(View.GONE);
        repayPlanLinearLayout.setVisibility(View.GONE);
        // The holders are created once here. initData only pushes new beans into them, so their
        // listeners set in initListener survive refreshes.
        loanProcessViewHolder = new LoanProcessViewHolder(context(), loanProcessTitleText, loanProcessContentLayout);
        purposeViewHolder = new LendPurposeViewHolder(this);
        periodViewHolder = new LendSelectPeriodViewHolder(activity(), loanPeriodText);
        noDataViewHolder = new NoDataViewHolder(this);
        noDataViewHolder.setVisibility(View.GONE);
        loanChargeConfirmDialog = new LoanChargeConfirmDialog(this);
        // The dialog is built here, so setData in initData and show on tap both operate on a
        // constructed dialog.
        loanChargeConfirmDialog.builder();

        //是否隐藏优惠券开关
        if (SPApi.config().getCouponShowType() == 1) {
            loanVoucherRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            loanVoucherRelativeLayout.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Runs at start and after every successful refresh. It copies loanType, period, purposeId
        // and location from the bean, so the server's values replace the activity fields each
        // time. coupon_Id is the one selection kept only locally.
        if (confirmLoanData != null) {

            loanType = confirmLoanData.getLoanType();
            period = confirmLoanData.getPeriod();
            purposeId = confirmLoanData.getPurposeId();
            location = confirmLoanData.getLocation();
            setTitle(confirmLoanData.getTitle());
            // 借款金额
            loanAmountText.setText(confirmLoanData.getMoney());
            // The amount and fee are shown exactly as the bean gives them. getData later parses
            // this amount text back into a number.
            loanServiceAmountText.setText(confirmLoanData.getCounter_fee());
            // 银行卡
            loanBankCardText.setText(confirmLoanData.getBank_and_card());
            // 借款金额to到账金额的温馨提示
            if (!StringUtil.isBlank(confirmLoanData.getExplain())) {
                // The explain text is rendered as HTML. When it is blank, the previous tip text
                // stays on screen.
                moneyTipsText.setText(Html.fromHtml(confirmLoanData.getExplain()));
            }
            // Puts the locally chosen coupon onto the fresh bean. updateCouponUIInfo then resets
            // it to null when the id is empty, -1, 0 or not found in the new list.
            confirmLoanData.setCoupon_id(coupon_Id);

            // The dialog, the process holder, the purpose holder and the period holder all receive
            // this same bean instance.
            loanChargeConfirmDialog.setData(confirmLoanData);

            loanProcessViewHolder.setDatas(confirmLoanData.getLoanProcess());

            purposeViewHolder.setData(confirmLoanData);

            periodViewHolder.setData(confirmLoanData);

            // initAgreement clears the text before rebuilding it, so repeated refreshes do not
            // stack link text.
            initAgreement();
            updateCouponUIInfo(coupon_Id);

            //大额分期/短期的展示
            initLargeStages();
            //不隐藏
            if (confirmLoanData.getHide_coupon_list() == 0) {
                loanVoucherRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                //隐藏
                loanVoucherRelativeLayout.setVisibility(View.GONE);
            }
        }

    }

    private void setTitle(String title) {
        // Skips the title when the toolbar binding is absent.
        if (toolBarTitleView != null) {
            toolBarTitleView.setTitle(title);
        }
    }


    /**
     * Rebuilds the agreement line from scratch: it clears the text, adds the fixed lead-in, then
     * adds up to three clickable titles in the order one, two, three. A blank title skips its link
     * even if a URL exists. A title with a blank URL still appears, but a tap on it only clears
     * the highlight.
     */
    public void initAgreement() {
        loanAgreementText.setText("");
        loanAgreementText.append(URL_ONE_TEXT);
        if (!StringUtil.isBlank(confirmLoanData.getUrl_one_text())) {
            loanAgreementText.append(getOnCickSpan(confirmLoanData.getUrl_one_text(), confirmLoanData.getUrl_one()));
        }
        if (!StringUtil.isBlank(confirmLoanData.getUrl_two_text())) {
            loanAgreementText.append(getOnCickSpan(confirmLoanData.getUrl_two_text(), confirmLoanData.getUrl_two()));
        }
        if (!StringUtil.isBlank(confirmLoanData.getUrl_three_text())) {
            loanAgreementText.append(getOnCickSpan(confirmLoanData.getUrl_three_text(), confirmLoanData.getUrl_three()));
        }
        loanAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Wraps the whole title in one exclusive ClickableSpan. The href parameter is final so the
     * anonymous span can capture it.
     */
    private SpannableString getOnCickSpan(String title, final String href) {
        SpannableString spannable = new SpannableString(title);
        spannable.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                // Paints the link in the theme color with no underline, overriding the default
                // link style.
                int colorInt = ContextCompat.getColor(context(), R.color.theme_color);
                ds.setColor(colorInt);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // When href is blank, nothing opens.
                if (!StringUtil.isBlank(href)) {
                    Intent intent = new Intent(LendConfirmLoanActivity.this, WebViewActivity.class);
                    intent.putExtra("url", href);
                    startActivity(intent);
                }
                // A transparent highlight removes the tint LinkMovementMethod leaves on the tapped
                // span.
                loanAgreementText.setHighlightColor(getResources().getColor(android.R.color.transparent));
            }
        }, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    //更新优惠券文案
    private void updateCouponUIInfo(String coupon_Id) {
        // 需要传回后台的可用优惠券
        loanVoucherArrowsImage.setVisibility(View.VISIBLE);
        // Grey is the default. Only a matched coupon switches the label to the darker color
        // further down.
        loanDiscountedPriceText.setTextColor(getResources().getColor(com.common.R.color.color_999999));
        //当前没有传入优惠券，并且用户的可用优惠券是空
        if (TextUtils.isEmpty(coupon_Id) && (confirmLoanData.getCoupon_list() == null || confirmLoanData.getCoupon_list().size() == 0)) {
            // No coupon is chosen and none is offered: the label says none and the arrow is
            // hidden. The bean's coupon is cleared, so lendRequest sends none.
            loanDiscountedPriceText.setText("无可用券");
            loanVoucherArrowsImage.setVisibility(View.GONE);
            confirmLoanData.setCoupon_id(null);
        } else if (TextUtils.isEmpty(coupon_Id) && confirmLoanData.getCoupon_list() != null && confirmLoanData.getCoupon_list().size() > 0) {
            //当前没有传入优惠券，但是还有可用优惠券用给用户选择
            //首次进入显示有几张可用优惠券
            loanDiscountedPriceText.setText(confirmLoanData.getCoupon_list().size() + "张可用");
            // Coupons exist but none is chosen, so the label shows the count; for example, a
            // three-item list shows 3 followed by the suffix.
            confirmLoanData.setCoupon_id(null);
        } else if ("-1".equals(coupon_Id) || "0".equals(coupon_Id)) {
            // -1 and 0 both mean no coupon. With a non-null but empty list the label shows 0 with
            // the suffix. The arrow is hidden only when the list is null.
            if (confirmLoanData.getCoupon_list() != null) {
                loanDiscountedPriceText.setText(confirmLoanData.getCoupon_list().size() + "张可用");
            } else {
                loanDiscountedPriceText.setText("无可用券");
                loanVoucherArrowsImage.setVisibility(View.GONE);
            }
            confirmLoanData.setCoupon_id(null);
        } else {
            //当前优惠券已选用，在列表中查询优惠券对象的子标题显示
            isCouponListBean = null;
            // isCouponListBean is reset just before this, so a match from an earlier call cannot
            // be reused.
            if (confirmLoanData.getCoupon_list() != null) {
                // The loop does not stop at the first hit, so when ids are duplicated the last
                // matching entry wins.
                for (int i = 0; i < confirmLoanData.getCoupon_list().size(); i++) {
                    if (coupon_Id.equals(confirmLoanData.getCoupon_list().get(i).getCoupon_id())) {
                        isCouponListBean = confirmLoanData.getCoupon_list().get(i);
                    }
                }
            }
            // The selected id is not in the new list, for example after the amount changed. The
            // field is cleared and the method recurses with null, which lands in one of the first
            // two branches, so the recursion goes only one level deep.
            if (isCouponListBean == null) {
                this.coupon_Id = null;
                updateCouponUIInfo(null);
                return;
            }
            // For a matched coupon, its sub message is shown, the darker color marks it as
            // applied, and the id stays on the bean for lendRequest.
            loanDiscountedPriceText.setText(isCouponListBean.getSub_msg());
            loanDiscountedPriceText.setTextColor(getResources().getColor(com.common.R.color.color_666666));
            confirmLoanData.setCoupon_id(coupon_Id);
        }
    }

    //大额分期/短期的展示
    private void initLargeStages() {
        //默认展示======服务费layout
        serviceAmountRelativeLayout.setVisibility(View.VISIBLE);

        //是否有提额
        if (confirmLoanData.getNeedQuota() == 1) {
            //展示提额
            toolBarTitleView.setRightButtonText("提额");
            // A tap routes to the certificate center with type 3 and the current loanType as the
            // verify type.
            toolBarTitleView.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CertificatCenterCommandEntity bean = new CertificatCenterCommandEntity();
                    bean.setType(3);
                    bean.setVerify_type(loanType);
                    bean.request().setPage(LendConfirmLoanActivity.this).router();
                }
            });
        } else {
            //不展示提额
            toolBarTitleView.getRight_btn_tv().setVisibility(View.GONE);
            // Clears the listener as well as hiding the button, so a refreshed bean without
            // needQuota leaves no live action on it.
            toolBarTitleView.setRightClickListener(null);
        }

        // 1 大额分期  2.短期
        // 1,2,3   非秒扣   秒扣    综合费后置
        if (confirmLoanData.getIs_stage() == 1 && confirmLoanData.getFee_type() == 1) {
            // The six branches cover is_stage 1 or 2 crossed with fee_type 1, 2 or 3. Any other
            // pair changes nothing here beyond the service row and toolbar button above, so the
            // other views keep their previous state. Stage 1 cases hide the coupon row and show
            // the repayment plan. Stage 2 cases show the coupon row and hide the plan. initData's
            // hide_coupon_list check then has the last word on the coupon row.
            KLog.e("大额分期--非秒扣");
            //大额分期--非秒扣
            //优惠券隐藏
            loanVoucherRelativeLayout.setVisibility(View.GONE);
            //免息
            freeRelativeLayout.setVisibility(View.VISIBLE);
            //免息费
            loanFreeText.setText(confirmLoanData.getAll_late_free());
            //免息费提示语
            freeTipsText.setText(StringUtil.getHtml(confirmLoanData.getAll_late_free_tips()));
            //没有原值
            originalFreeText.setText("");

            //服务费暂无
            serviceAmountTipsText.setText("");
            //没有原值
            originalServiceAmountText.setVisibility(View.INVISIBLE);
            // The original service fee is made invisible rather than gone, so it keeps its layout
            // space.
            originalServiceAmountText.setText("");

            //实际到账金额隐藏
            realAmountRelativeLayout.setVisibility(View.GONE);
            //到账
            arrivalAmountRelativeLayout.setVisibility(View.VISIBLE);
            //到账金额
            loanArrivalAmount.setText(confirmLoanData.getTrue_money());
            //还款计划可见
            repayPlanLinearLayout.setVisibility(View.VISIBLE);
            //还款计划的值
            loanRepayPlanAmount.setText(confirmLoanData.getRepay_plan());
        } else if (confirmLoanData.getIs_stage() == 1 && confirmLoanData.getFee_type() == 2) {
            // Like the previous case, but the service fee tip is shown, the arrival row is hidden
            // and a chosen coupon adds the struck-through original fee.
            KLog.e("大额分期--秒扣");
            //大额分期--秒扣
            //优惠券隐藏
            loanVoucherRelativeLayout.setVisibility(View.GONE);


            //免息
            freeRelativeLayout.setVisibility(View.VISIBLE);
            //免息费
            loanFreeText.setText(confirmLoanData.getAll_late_free());
            //免息费提示语
            freeTipsText.setText(StringUtil.getHtml(confirmLoanData.getAll_late_free_tips()));
            //有原值
            if (!StringUtil.isBlank(coupon_Id)) {
                // The struck-through original fee appears only when a coupon is chosen. setFlags
                // replaces the paint's whole flag set with strike-through plus anti-alias. The
                // else branch only empties the text and leaves the flags as they are.
                originalFreeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originalFreeText.setText(StringUtil.getHtml(confirmLoanData.getOriginal_all_late_free()));
            } else {
                originalFreeText.setText("");
            }

            //服务费提示
            serviceAmountTipsText.setText(StringUtil.getHtml(confirmLoanData.getCounter_fee_tips()));

            //没有原值
            originalServiceAmountText.setVisibility(View.INVISIBLE);
            originalServiceAmountText.setText("");

            //实际到账隐藏
            realAmountRelativeLayout.setVisibility(View.GONE);


            //到账金额隐藏
            arrivalAmountRelativeLayout.setVisibility(View.GONE);

            //还款计划可见
            repayPlanLinearLayout.setVisibility(View.VISIBLE);
            loanRepayPlanAmount.setText(confirmLoanData.getRepay_plan());
        } else if (confirmLoanData.getIs_stage() == 1 && confirmLoanData.getFee_type() == 3) {
            //大额分期--综合费后置
            KLog.e("大额分期--综合费后置");
            //优惠券隐藏
            loanVoucherRelativeLayout.setVisibility(View.GONE);
            //免息
            freeRelativeLayout.setVisibility(View.VISIBLE);
            //免息费
            loanFreeText.setText(confirmLoanData.getAll_late_free());
            //免息费提示语
            freeTipsText.setText(StringUtil.getHtml(confirmLoanData.getAll_late_free_tips()));
            //有原值
            if (!StringUtil.isBlank(coupon_Id)) {
                originalFreeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originalFreeText.setText(StringUtil.getHtml(confirmLoanData.getOriginal_all_late_free()));
            } else {
                originalFreeText.setText("");
            }

            //综合费后置不显示
            serviceAmountRelativeLayout.setVisibility(View.GONE);

            //实际到账金额隐藏
            realAmountRelativeLayout.setVisibility(View.GONE);
            //到账
            arrivalAmountRelativeLayout.setVisibility(View.GONE);
            //还款计划可见
            repayPlanLinearLayout.setVisibility(View.VISIBLE);
            //还款计划的值
            loanRepayPlanAmount.setText(confirmLoanData.getRepay_plan());
        } else if (confirmLoanData.getIs_stage() == 2 && confirmLoanData.getFee_type() == 1) {
            //短期--非秒扣
            KLog.e("短期--非秒扣");
            //有优惠券
            loanVoucherRelativeLayout.setVisibility(View.VISIBLE);

            //没有免息数据
            freeRelativeLayout.setVisibility(View.GONE);


            //服务费暂无
            serviceAmountTipsText.setText("");
            //没有原值
            originalServiceAmountText.setVisibility(View.INVISIBLE);
            originalServiceAmountText.setText("");

            //实际到账金额可见
            realAmountRelativeLayout.setVisibility(View.VISIBLE);
            // Stage 2 with fee type 1 is the only case that shows the real-amount row, filled with
            // true_money.
            loanRealAmountText.setText(confirmLoanData.getTrue_money());

            //到账金额隐藏
            arrivalAmountRelativeLayout.setVisibility(View.GONE);

            //还款计划隐藏
            repayPlanLinearLayout.setVisibility(View.GONE);
            // The plan text is emptied as well as hidden, so a later stage 1 bean does not briefly
            // show an old plan.
            loanRepayPlanAmount.setText("");
        } else if (confirmLoanData.getIs_stage() == 2 && confirmLoanData.getFee_type() == 2) {
            //短期--秒扣
            KLog.e("短期--秒扣");
            //有优惠券
            loanVoucherRelativeLayout.setVisibility(View.VISIBLE);

            //免息
            freeRelativeLayout.setVisibility(View.VISIBLE);


            //免息费
            loanFreeText.setText(confirmLoanData.getAll_late_free());
            //免息费提示语
            freeTipsText.setText(StringUtil.getHtml(confirmLoanData.getAll_late_free_tips()));
            //有原值
            if (!StringUtil.isBlank(coupon_Id)) {
                originalFreeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originalFreeText.setText(StringUtil.getHtml(confirmLoanData.getOriginal_all_late_free()));
            } else {
                originalFreeText.setText("");
            }


            //服务费提示
            serviceAmountTipsText.setText(StringUtil.getHtml(confirmLoanData.getCounter_fee_tips()));

            //没有原值
            originalServiceAmountText.setVisibility(View.INVISIBLE);
            originalServiceAmountText.setText("");

            //实际到账金额隐藏
            realAmountRelativeLayout.setVisibility(View.GONE);
            // The real amount text is still filled here even though its row is hidden in this
            // case.
            loanRealAmountText.setText(confirmLoanData.getTrue_money());

            //到账金额隐藏
            arrivalAmountRelativeLayout.setVisibility(View.GONE);

            //还款计划隐藏
            repayPlanLinearLayout.setVisibility(View.GONE);
            loanRepayPlanAmount.setText("");
        } else if (confirmLoanData.getIs_stage() == 2 && confirmLoanData.getFee_type() == 3) {
            //短期--综合费后置
            KLog.e("短期--综合费后置");
            //有优惠券
            loanVoucherRelativeLayout.setVisibility(View.VISIBLE);
            //免息
            freeRelativeLayout.setVisibility(View.VISIBLE);

            //免息费
            loanFreeText.setText(confirmLoanData.getAll_late_free());
            //免息费提示语
            freeTipsText.setText(StringUtil.getHtml(confirmLoanData.getAll_late_free_tips()));
            //有原值
            if (!StringUtil.isBlank(coupon_Id)) {
                originalFreeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originalFreeText.setText(StringUtil.getHtml(confirmLoanData.getOriginal_all_late_free()));
            } else {
                originalFreeText.setText("");
            }

            //综合费后置不显示
            serviceAmountRelativeLayout.setVisibility(View.GONE);

            //实际到账金额隐藏
            realAmountRelativeLayout.setVisibility(View.GONE);
            // As in the short-term deduct case, the hidden real-amount row still receives
            // true_money.
            loanRealAmountText.setText(confirmLoanData.getTrue_money());

            //到账金额隐藏
            arrivalAmountRelativeLayout.setVisibility(View.GONE);

            //还款计划隐藏
            repayPlanLinearLayout.setVisibility(View.GONE);
            loanRepayPlanAmount.setText("");
        }


    }


    @Override
    public void initListener() {
        //返回
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
              onBackPressed();
            }
        });
        //是否同意的协议变化监听
        loanAgreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox state alone drives whether submit can be pressed.
                if (isChecked) {
                    loanNextText.setEnabled(true);
                } else {
                    loanNextText.setEnabled(false);
                }
            }
        });
        //下一步
        loanNextText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The tracking event differs by stage, and any other stage value sends nothing.
                if (confirmLoanData.getIs_stage() == 1) {
                    //大额分期
                    BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure2);
                } else if (confirmLoanData.getIs_stage() == 2) {
                    //短期
                    BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure);
                }
                //上传当前的操作步骤
                UploadLocationService.uploadOperationLog(LendConfirmLoanActivity.this, 23);

                // Any status other than 1 means no pay password exists yet, so SetPayPwdActivity
                // opens and the flow stops. Status 1 continues through the permission check.
                if (confirmLoanData.getReal_pay_pwd_status() != 1) {
                    Intent intent = new Intent(LendConfirmLoanActivity.this, SetPayPwdActivity.class);
                    startActivity(intent);
                } else {
                    requestPermission();
                }
            }
        });
        //点击优惠券
        loanVoucherRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracked on every tap, even when there are no coupons and no dialog opens.
                BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_vo);
                //是否有优惠券
                if (confirmLoanData.getCoupon_list() != null && confirmLoanData.getCoupon_list().size() > 0) {
                    //选择优惠券弹窗
                    new VoucherConfirmLoanDialog(LendConfirmLoanActivity.this)
                            .setSelected(coupon_Id)
                            .setSelectList(confirmLoanData.getCoupon_list())
                            .setOnVoucherUseEvent(new VoucherConfirmLoanDialog.VoucherUseEvent() {
                                @Override
                                public void onVoucherUse(String id) {
                                    //用户选择的不是不使用优惠券
                                    if (coupon_Id != null || !id.equals("-1")) {
                                        // Only one case is skipped: nothing is selected yet and
                                        // the user picks -1. For example, coupon_Id null with id
                                        // "-1" gives false || false, so nothing refreshes. With
                                        // coupon_Id "12" and id "-1", -1 is stored and getData
                                        // runs, and updateCouponUIInfo then treats -1 as no
                                        // coupon.
                                        coupon_Id = id;
                                        Log.e("TAG", "id:" + id);
                                        //刷新数据
                                        getData();
                                    }

                                }
                            })
                            .builder().show();
                }
            }
        });

        //选择金额
        sectionRelativeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The picker needs a non-empty money_list; otherwise the tap does nothing.
                if (confirmLoanData.getMoney_list() != null && confirmLoanData.getMoney_list().size() != 0) {
                    moneyList = new ArrayList<>();
                    for (int i = 0; i < confirmLoanData.getMoney_list().size(); i++) {
                        // Entries are parsed as integers and divided by 100 using integer
                        // division, so "50000" becomes 500 and "50050" also becomes 500. A
                        // non-numeric entry throws NumberFormatException.
                        int money = Integer.parseInt(confirmLoanData.getMoney_list().get(i)) / 100;
                        // The shown amount is parsed as a float and truncated, so "500.00" gives
                        // 500, and the matching index becomes curPos. When nothing matches, curPos
                        // keeps its previous value.
                        if (money == (int) Float.parseFloat(loanAmountText.getText().toString())) {
                            curPos = i;
                        }
                        moneyList.add(money + "");
                    }
                    // The picker opens with curPos preselected, and its values are the whole-unit
                    // strings built above.
                    DialogManager.showPickerDialg(LendConfirmLoanActivity.this, 0, moneyList, curPos, "请选择借款金额", new PickerDiaog.OnValueSelectEvent() {
                        @Override
                        public void select(String value, int pos) {
                            // Picking the same position does nothing. A new value is written into
                            // the amount text, which getData reads. A pull-down refresh is started
                            // to reload, and the chosen coupon is dropped.
                            if (pos != curPos) {
                                loanAmountText.setText(value);
                                mScrollView.setRefreshing(true);
                                coupon_Id = null;
                            }
                        }
                    });
                }
            }
        });
        //金额介绍
        loanServiceImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                loanChargeConfirmDialog.show();
            }
        });

        //拉数据
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down is the reload path used by the amount picker and by the no-data
                // callbacks through setRefreshing. Pull-up does nothing.
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });

        loanRepayPlanAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens when the bean or its plan list is missing or empty.
                if (confirmLoanData == null || confirmLoanData.getRepay_plan_list() == null || confirmLoanData.getRepay_plan_list().isEmpty()) {
                    return;
                }
                Intent intent = new Intent(context(), LendRepayPlanActivity.class);
                // The list is cast to Serializable for the extra, so its runtime type must be
                // serializable or the cast throws.
                intent.putExtra("REPLAY_PLAN_KEY", (Serializable) confirmLoanData.getRepay_plan_list());
                startActivity(intent);
            }
        });

        purposeViewHolder.setSelectPurposeLisenter(new LendPurposeViewHolder.SelectPurposeLisenter() {
            @Override
            public void selectPurpose(String curpuroseId, String purose, boolean isDefault) {
                // A default selection only updates purposeId. A user pick also triggers a reload
                // carrying the new purpose.
                purposeId = curpuroseId;
                if (!isDefault) {
                    getData();
                }
            }
        });

        periodViewHolder.setSelectPeriodLisenter(new LendSelectPeriodViewHolder.SelectPeriodLisenter() {
            @Override
            public void selectPeriod(int curperiod, String periodText, boolean isDefault) {
                // Same rule as purpose: a default period is only stored, while a user pick
                // reloads.
                period = curperiod;
                if (!isDefault) {
                    getData();
                }
            }
        });


        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onEmotionClick() {
                // The emotion tap restarts the refresh and restores the content views. Unlike the
                // confirm button, it leaves the no-data view's visibility unchanged.
                mScrollView.setRefreshing();
                mScrollView.setVisibility(View.VISIBLE);
                loanNextText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onConfirmClick() {
                // Hides the retry view first, then reloads and brings back the content and the
                // submit button that connectException hid.
                noDataViewHolder.setVisibility(View.GONE);
                mScrollView.setRefreshing();
                mScrollView.setVisibility(View.VISIBLE);
                loanNextText.setVisibility(View.VISIBLE);
            }
        });
    }

    private void requestPermission() {
        // When the check fails, toLoan is skipped here.
        if (PermissionManager.selfPermissionGranted(this)) {
            toLoan();
        }
    }

    private void toLoan() {
        // Opens the password entry page with operation LEND plus the loan type, purpose, location
        // and whole bean. onEventMainThread treats a RefreshUIEvent of type 4 as carrying the
        // entered password.
        Intent intent = new Intent(this, BankInputPwdActivity.class);
        intent.putExtra("OPERATE", "LEND");
        intent.putExtra(TAG_LOANTYPE, loanType);
        intent.putExtra(TAG_PUROSEID, purposeId);
        intent.putExtra("LOCATION", location);
        intent.putExtra("BEAN", confirmLoanData);
        startActivity(intent);
        // Custom bottom-enter animation for the password page.
        overridePendingTransition(com.common.R.animator.share_bottom_enter, com.common.R.animator.share_bottom_nomal);
    }

    /**
     * Builds the refresh request from the current screen state: the amount from the text view, the
     * period, purpose and coupon fields, loanType, location, and the bean's fee_type as is_deduct.
     * Card type is fixed at 1.
     */
    private void getData() {
        MyApplication.loadingDefault(this);
        ConfirmLoanRequestBean requestBean = new ConfirmLoanRequestBean();
        // Text such as "500.00" parses to 500. A non-numeric text throws before the request is
        // sent.
        requestBean.setMoney(((int) Float.parseFloat(loanAmountText.getText().toString())));
        requestBean.setPeriod(period);
        requestBean.setCard_type(1);
        requestBean.setCoupon_id(coupon_Id);
        requestBean.setIs_deduct(confirmLoanData.getFee_type());
        requestBean.setLoanType(loanType);
        requestBean.setPurposeId(purposeId);
        requestBean.setLocation(location);

        HttpApi.loan().getConfirmLoan(this, requestBean, new HttpCallback<ConfirmLoanResponseBean>() {
            @Override
            public void onSuccess(int code, String message, ConfirmLoanResponseBean data) {
                // In both callbacks, the loading indicator and the refresh spinner are stopped
                // before the result is handled.
                ViewUtil.hideLoading();
                mScrollView.onRefreshComplete();
                // A missing item, or any exception thrown by initData on the new bean, goes to
                // dealException, which swaps the content for the retry view.
                try {
                    if (data != null && data.getItem() != null) {
                        confirmLoanData = data.getItem();
                        initData();
                    } else {
                        dealException(ExceptionType.NetDataNull);
                    }
                } catch (Exception e) {
                    dealException(ExceptionType.AllExceptionType);
                }
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                mScrollView.onRefreshComplete();
                // Codes 6 and 1004 have their own dialogs. Any other error shows a dialog whose
                // button closes this screen.
                if (error.getErrCode() == 6) {
                    DialogManager.showNoRepayment(LendConfirmLoanActivity.this, error.getErrMessage());
                } else if (error.getErrCode() == 1004) {
                    DialogManager.showToAuthPersionInfo(LendConfirmLoanActivity.this, error.getErrMessage());
                } else {
                    DialogManager.showSureialog(activity(), error.getErrMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           LendConfirmLoanActivity.this.finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Only CollectionDataNull and NetFail show a toast. getData passes NetDataNull and
     * AllExceptionType, which fall to default with no toast. Every type ends in connectException.
     */
    private void dealException(final ExceptionType exceptionType) {
        mScrollView.onRefreshComplete();
        switch (exceptionType) {
            case CollectionDataNull:
                showToast("网络出错,请稍候再试");
                break;
            case NetFail:
                showToast(exceptionType.getMessage());
                break;
            default:

                break;
        }
        connectException();
    }

    /**
     * The switch in dealException uses only the constant itself. The int type and the message are
     * carried alongside it.
     */
    private enum ExceptionType {

        NetDataNull(-1), AllExceptionType(0), CollectionDataNull(1), NetFail(2);
        private String message;
        private int type;

        ExceptionType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

    }

    private void connectException() {
        // Hides the content and the submit button, then fills the no-data view with a retry label
        // and message. The callbacks set in initListener restore the content.
        mScrollView.setVisibility(View.GONE);
        loanNextText.setVisibility(View.GONE);
        noDataViewHolder.getConfirmBtn().setText("重新加载");
        noDataViewHolder.setInfo(com.common.R.drawable.common_icon_noconnect, "网络加载失败，请点击重试");
    }

    /**
     * EventBus delivers these on the main thread. Type 4 carries the pay password in its message,
     * type 2 closes the screen and type 3 is a PayLeanResultEvent with an error code. Other types
     * are ignored.
     */
    public void onEventMainThread(RefreshUIEvent event) {
        if (4 == event.getType()) {
            String payPassword = event.getMessage();
            // Marks the password as set so a later submit tap skips SetPayPwdActivity, then sends
            // the application.
            confirmLoanData.setReal_pay_pwd_status(1);
            lendRequest(payPassword);
        } else if (2 == event.getType()) {
            finish();
        } else if (3 == event.getType()) {
            // Error code 3 offers re-entering the password through toLoan. Code 4 reloads the
            // confirmation once the message is dismissed. Any other code only shows the message.
            if (((PayLeanResultEvent) event).getErrCode() == 3) {
                DialogManager.showPayPassError(this, ((PayLeanResultEvent) event).getErrMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toLoan();
                    }
                });
            } else {
                DialogManager.showMsgDilaog(this, ((PayLeanResultEvent) event).getErrMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((PayLeanResultEvent) event).getErrCode() == 4) {
                            getData();
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends the final application. Money, card type, coupon, fee type and extend come from the
     * bean, whose coupon updateCouponUIInfo already settled. Period, loanType, location and
     * purposeId come from the activity fields.
     */
    private void lendRequest(String payPassword) {
        MyApplication.loadingDefault(this);
        DoConfirmBean doConfirmBean = new DoConfirmBean();
        doConfirmBean.setCard_type(confirmLoanData.getCard_type());
        doConfirmBean.setCoupon_id(confirmLoanData.getCoupon_id());
        doConfirmBean.setMoney(confirmLoanData.getMoney());
        doConfirmBean.setPay_password(payPassword);
        doConfirmBean.setPeriod(period);

        doConfirmBean.setLoanType(loanType);
        doConfirmBean.setLocation(location);
        doConfirmBean.setIs_deduct(confirmLoanData.getFee_type());
        doConfirmBean.setExtend(confirmLoanData.getExtend());
        doConfirmBean.setPurposeId(purposeId);

        HttpApi.loan().doConfirmLoan(this, doConfirmBean, new HttpCallback<SureConfirmLoanBean>() {
            @Override
            public void onSuccess(int code, String message, SureConfirmLoanBean data) {
                // On success, the post-application uploads and the stage-specific success event
                // are sent before navigating.
                ViewUtil.hideLoading();
                // 借款申请后上传信息
                UploadHelper.sendInfosAfterApplyLend(LendConfirmLoanActivity.this);
                BaiRongRepository.sendInfoToBr(getApplicationContext(), 2);

                if (confirmLoanData.getIs_stage() == 1) {
                    //大额分期
                    BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure11, R.string.bpc_Apply_result_success);
                } else if (confirmLoanData.getIs_stage() == 2) {
                    //短期
                    BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure1, R.string.bpc_Apply_result_success);
                }

                jumpWebView(data);
            }

            @Override
            public void onFailed(HttpError error) {
                // The failure event is tracked by stage before the loading indicator is hidden.
                if (confirmLoanData.getIs_stage() == 1) {
                    //大额分期
                    BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure11, R.string.bpc_Apply_result_fail);
                } else if (confirmLoanData.getIs_stage() == 2) {
                    //短期
                    BuriedPointCount.sendEvent(R.array.bpc_Apply_apply_sure1, R.string.bpc_Apply_result_fail);
                }
                ViewUtil.hideLoading();
                // Codes 6 and 5 show dialogs and keep the screen open. Any other code shows a
                // toast, posts a type 3 PayLeanResultEvent with the error, and closes the screen.
                if (error.getErrCode() == 6) {
                    DialogManager.showNoRepayment(LendConfirmLoanActivity.this, error.getErrMessage());
                } else if (error.getErrCode() == 5) {
                    DialogManager.showSureialog(activity(), error.getErrMessage());
                } else {
                    showToast(error.getErrMessage());
                    EventBus.getDefault().post(new PayLeanResultEvent(3,
                            error.getErrCode(), error.getErrMessage(), "PAY_RESULT_LEND_FAILED", error.getErrMessage()));
                    LendConfirmLoanActivity.this.finish();
                }
            }
        });
    }

    public void jumpWebView(SureConfirmLoanBean data) {
        // An apply_url that is an http or https address is routed as a command of type 2103, and
        // this screen closes. Anything else, including a missing item, shows the success dialog.
        if (data.getItem() != null && URLUtil.isNetworkUrl(data.getItem().getApply_url())) {
            UrlCommandEntity webViewJSBean = new UrlCommandEntity();
            webViewJSBean.setType(2103);
            webViewJSBean.setUrl(data.getItem().getApply_url());
            webViewJSBean.request().setPage(this).router();
            finish();
        } else {
            showSuccessDialog();
        }
    }

    @Override
    public void loadData() {

    }

    public void showSuccessDialog() {
        // The dialog cannot be cancelled, so its button is the only way out. The button posts
        // RefreshUIEvent type 2 and finishes; this activity's own handler also answers type 2 with
        // finish.
        new AlertDialog(this).builder().setCancelable(false).setMsg("申请成功")
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new RefreshUIEvent(2));
                        LendConfirmLoanActivity.this.finish();
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a page-view event by stage on every resume, including returns from the password
        // page and the pay-password page.
        if (confirmLoanData.getIs_stage() == 1) {
            //大额分期
            BuriedPointCount.sendEvent(R.array.bpc_Apply_apply1);
        } else if (confirmLoanData.getIs_stage() == 2) {
            //短期
            BuriedPointCount.sendEvent(R.array.bpc_Apply_apply);
        }

    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call made when the view was initialised.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
