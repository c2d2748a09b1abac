/*
 * Binds the loan confirm screen's thirty views to its activity's fields by id. Each
 * findRequiredViewAsType looks the id up under source and casts it to the field's type. unbind
 * later sets every one of those fields back to null and drops the target. No click handlers are
 * wired here, so the binding keeps no view references of its own. The constructor has to run
 * before the activity reads any of these fields, and unbind may run only once.
 */
package com.module.money.lend.confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.main.app.R;
import com.ui.title.ToolBarTitleView;

/**
 * Butter Knife binding for LendConfirmLoanActivity: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LendConfirmLoanActivity_ViewBinding<T extends LendConfirmLoanActivity> implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, and a later unbind checks for that null.
   */
  protected T target;

  /**
   * Marked for the UI thread because it reads and writes views. Every lookup throws if its id is
   * absent from source or its view has another type, so a layout that drops one of these ids fails
   * at bind time rather than later with a null field.
   */
  @UiThread
  public LendConfirmLoanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The cast succeeds only if the layout puts the custom ToolBarTitleView, or a subclass of it,
    // at this id.
    target.toolBarTitleView = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_title, "field 'toolBarTitleView'", ToolBarTitleView.class);
    target.loanAmountText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_amount_tv, "field 'loanAmountText'", TextView.class);
    target.loanServiceAmountText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_serviceAmount_tv, "field 'loanServiceAmountText'", TextView.class);
    target.originalServiceAmountText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_originalServiceAmount_tv, "field 'originalServiceAmountText'", TextView.class);
    target.loanDiscountedPriceText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_discounted_price_tv, "field 'loanDiscountedPriceText'", TextView.class);
    target.loanRealAmountText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_real_amount_tv, "field 'loanRealAmountText'", TextView.class);
    target.moneyTipsText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_money_tips_tv, "field 'moneyTipsText'", TextView.class);
    target.loanAgreementText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_agreement_tv, "field 'loanAgreementText'", TextView.class);
    target.loanPeriodText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_period_tv, "field 'loanPeriodText'", TextView.class);
    // loanNextText is typed TextView, so any TextView subclass at the next-button id, such as a
    // Button, satisfies the cast.
    target.loanNextText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_next_btn, "field 'loanNextText'", TextView.class);
    // The agreement checkbox is bound as a field only; this binding routes none of its
    // checked-state changes.
    target.loanAgreementCheckBox = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_agreement_ck, "field 'loanAgreementCheckBox'", CheckBox.class);
    target.loanBankCardText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_bank_card_tv, "field 'loanBankCardText'", TextView.class);
    // mScrollView takes the pull-to-refresh library's PullToRefreshScrollView type; a plain
    // ScrollView at that id would fail the cast.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_ptr_sv, "field 'mScrollView'", PullToRefreshScrollView.class);
    target.loanProcessTitleText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_processTitle_tv, "field 'loanProcessTitleText'", TextView.class);
    target.loanProcessContentLayout = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_processContent_ll, "field 'loanProcessContentLayout'", LinearLayout.class);
    // The section, service amount, real amount, arrival, voucher and free rows are bound as
    // RelativeLayout containers, so the activity can show or hide each row as one unit.
    target.sectionRelativeLayout = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_section_rl, "field 'sectionRelativeLayout'", RelativeLayout.class);
    target.serviceAmountRelativeLayout = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_serviceAmount_rl, "field 'serviceAmountRelativeLayout'", RelativeLayout.class);
    target.realAmountRelativeLayout = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_real_amount_rl, "field 'realAmountRelativeLayout'", RelativeLayout.class);
    target.arrivalAmountRelativeLayout = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_arrival_rl, "field 'arrivalAmountRelativeLayout'", RelativeLayout.class);
    target.loanServiceImage = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_service_img, "field 'loanServiceImage'", ImageView.class);
    target.loanVoucherRelativeLayout = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_voucher_rl, "field 'loanVoucherRelativeLayout'", RelativeLayout.class);
    target.loanVoucherArrowsImage = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_voucher_arrows_iv, "field 'loanVoucherArrowsImage'", ImageView.class);
    target.freeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_free_rl, "field 'freeRelativeLayout'", RelativeLayout.class);
    target.loanFreeText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_free_tv, "field 'loanFreeText'", TextView.class);
    target.freeTipsText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_freeTips_tv, "field 'freeTipsText'", TextView.class);
    target.originalFreeText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_originalFree_tv, "field 'originalFreeText'", TextView.class);
    target.serviceAmountTipsText = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_serviceAmountTips_tv, "field 'serviceAmountTipsText'", TextView.class);
    target.loanArrivalAmount = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_arrivalAmount_tv, "field 'loanArrivalAmount'", TextView.class);
    // The repayment plan row is a LinearLayout and its amount is a TextView. These are the last
    // two fields bound, matching the last two cleared in unbind.
    target.repayPlanLinearLayout = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_repayPlan_ll, "field 'repayPlanLinearLayout'", LinearLayout.class);
    target.loanRepayPlanAmount = Utils.findRequiredViewAsType(source, R.id.lend_confirm_loan_repayPlan_tv, "field 'loanRepayPlanAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were bound; after this, each one reads null in the
    // activity.
    target.toolBarTitleView = null;
    target.loanAmountText = null;
    target.loanServiceAmountText = null;
    target.originalServiceAmountText = null;
    target.loanDiscountedPriceText = null;
    target.loanRealAmountText = null;
    target.moneyTipsText = null;
    target.loanAgreementText = null;
    target.loanPeriodText = null;
    target.loanNextText = null;
    target.loanAgreementCheckBox = null;
    target.loanBankCardText = null;
    target.mScrollView = null;
    target.loanProcessTitleText = null;
    target.loanProcessContentLayout = null;
    target.sectionRelativeLayout = null;
    target.serviceAmountRelativeLayout = null;
    target.realAmountRelativeLayout = null;
    target.arrivalAmountRelativeLayout = null;
    target.loanServiceImage = null;
    target.loanVoucherRelativeLayout = null;
    target.loanVoucherArrowsImage = null;
    target.freeRelativeLayout = null;
    target.loanFreeText = null;
    target.freeTipsText = null;
    target.originalFreeText = null;
    target.serviceAmountTipsText = null;
    target.loanArrivalAmount = null;
    target.repayPlanLinearLayout = null;
    target.loanRepayPlanAmount = null;

    // Dropping the target last turns any further unbind into the exception above.
    this.target = null;
  }
}
