/*
 * Binds a ReductionExplainViewHolder to its layout. The constructor looks up twelve views by id
 * and casts each one into the holder's fields, including requirementText, arrowsImg, conditionText
 * and infoLayout. Taps on rootLayout call onViewJumpClicked and taps on infoLayout call
 * onImgViewClicked. Both clickable views are kept in view2131624405 and view2131624410 so unbind
 * can detach their listeners. unbind may run only once, after the constructor.
 */
package com.galvovo.mcc.coupon.mycoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

/**
 * T is bounded by the holder type so its package-private fields can be assigned here.
 */
public class MyCouponAdapter$ReductionExplainViewHolder_ViewBinding<T extends MyCouponAdapter.ReductionExplainViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null marks a finished binding.
   */
  protected T target;

  /**
   * Retained only so unbind can remove the rootLayout listener.
   */
  private View view2131624405;

  /**
   * Retained only so unbind can remove the infoLayout listener.
   */
  private View view2131624410;

  /**
   * Main-thread only. If any listed id is absent from source, or its view is not the expected
   * class, Utils throws IllegalStateException with the quoted field and method names.
   */
  @UiThread
  public MyCouponAdapter$ReductionExplainViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched untyped because this view both fills rootLayout and receives a listener.
    view = Utils.findRequiredView(source, R.id.coupon_mycoupon_adapter_reduction_explain_item_ll, "field 'rootLayout' and method 'onViewJumpClicked'");
    target.rootLayout = Utils.castView(view, R.id.coupon_mycoupon_adapter_reduction_explain_item_ll, "field 'rootLayout'", LinearLayout.class);
    view2131624405 = view;
    // Taps that repeat before the debounce resets on the next main-loop pass are ignored, so one
    // burst calls onViewJumpClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJumpClicked();
      }
    });
    // Views without handlers are found and cast in a single call each.
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_explain_item_bg_layout, "field 'bgLayout'", RelativeLayout.class);
    target.useStateText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_explain_item_usestate_text, "field 'useStateText'", TextView.class);
    target.requirementText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_explain_item_requirement_text, "field 'requirementText'", TextView.class);
    target.feeText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_explain_item_fee_text, "field 'feeText'", TextView.class);
    target.arrowsImg = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_explain_item_arrows_img, "field 'arrowsImg'", ImageView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_explain_item_date_text, "field 'dateText'", TextView.class);
    target.restrictText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_explain_item_restrict_text, "field 'restrictText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_explain_item_type_text, "field 'typeText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_explain_item_title_text, "field 'titleText'", TextView.class);
    target.conditionText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_explain_item_condition_text, "field 'conditionText'", TextView.class);
    // Same two-step pattern as rootLayout; this view toggles the conditions via onImgViewClicked.
    view = Utils.findRequiredView(source, R.id.coupon_mycoupon_adapter_reduction_explain_item_info_rl, "field 'infoLayout' and method 'onImgViewClicked'");
    target.infoLayout = Utils.castView(view, R.id.coupon_mycoupon_adapter_reduction_explain_item_info_rl, "field 'infoLayout'", RelativeLayout.class);
    view2131624410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayout = null;
    target.bgLayout = null;
    target.useStateText = null;
    target.requirementText = null;
    target.feeText = null;
    target.arrowsImg = null;
    target.dateText = null;
    target.restrictText = null;
    target.typeText = null;
    target.titleText = null;
    target.conditionText = null;
    target.infoLayout = null;

    // The listeners capture target, so they are removed before the view references are cleared.
    // Otherwise the views would keep the holder reachable.
    view2131624405.setOnClickListener(null);
    view2131624405 = null;
    view2131624410.setOnClickListener(null);
    view2131624410 = null;

    // Done last so the guard above catches any later call.
    this.target = null;
  }
}
