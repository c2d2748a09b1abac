/*
 * Wires the views of a NoReductionExplainViewHolder to its fields and click methods, and later
 * undoes that wiring. The constructor finds each view in source by id, casts it to the field's
 * widget type and stores it on target. The two clickable views, rootLayout and infoLayout, are
 * also kept in view2131624381 and view2131624385 so unbind can remove their listeners. A tap on
 * rootLayout calls onViewJumpClicked and a tap on infoLayout calls onImgViewClicked. unbind may
 * run only once, after the constructor.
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
 * T is bounded by the holder type, so the constructor can assign the holder's package-private
 * fields directly.
 */
public class MyCouponAdapter$NoReductionExplainViewHolder_ViewBinding<T extends MyCouponAdapter.NoReductionExplainViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null; the null is what lets a second unbind be
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener set on rootLayout.
   */
  private View view2131624381;

  /**
   * Plays the same role for infoLayout.
   */
  private View view2131624385;

  /**
   * Touches views and sets listeners, so it must run on the main thread. Utils throws
   * IllegalStateException if an id is missing from source or the view has the wrong class. The
   * quoted strings name the field and method in that message.
   */
  @UiThread
  public MyCouponAdapter$NoReductionExplainViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched untyped because the same view is both cast into rootLayout and given a listener.
    view = Utils.findRequiredView(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_ll, "field 'rootLayout' and method 'onViewJumpClicked'");
    target.rootLayout = Utils.castView(view, R.id.coupon_mycoupon_adapter_noreduction_explain_item_ll, "field 'rootLayout'", LinearLayout.class);
    view2131624381 = view;
    // A click that arrives before the debounce re-enables on the next main-loop pass is dropped,
    // so a double tap calls onViewJumpClicked once. The clicked view p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJumpClicked();
      }
    });
    // Fields with no handler are found and cast in one step.
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_bg_layout, "field 'bgLayout'", RelativeLayout.class);
    target.useStateText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_usestate_text, "field 'useStateText'", TextView.class);
    target.feeText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_fee_text, "field 'feeText'", TextView.class);
    target.arrowsImg = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_arrows_img, "field 'arrowsImg'", ImageView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_date_text, "field 'dateText'", TextView.class);
    target.restrictText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_restrict_text, "field 'restrictText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_type_text, "field 'typeText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_title_text, "field 'titleText'", TextView.class);
    target.conditionText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_condition_text, "field 'conditionText'", TextView.class);
    // The second clickable view follows the rootLayout pattern but routes to onImgViewClicked.
    view = Utils.findRequiredView(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_info_rl, "field 'infoLayout' and method 'onImgViewClicked'");
    target.infoLayout = Utils.castView(view, R.id.coupon_mycoupon_adapter_noreduction_explain_item_info_rl, "field 'infoLayout'", RelativeLayout.class);
    view2131624385 = view;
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
    // A repeat call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayout = null;
    target.bgLayout = null;
    target.useStateText = null;
    target.feeText = null;
    target.arrowsImg = null;
    target.dateText = null;
    target.restrictText = null;
    target.typeText = null;
    target.titleText = null;
    target.conditionText = null;
    target.infoLayout = null;

    // The anonymous listeners capture target, so they are detached before the references are
    // dropped. Otherwise the views would keep the holder reachable.
    view2131624381.setOnClickListener(null);
    view2131624381 = null;
    view2131624385.setOnClickListener(null);
    view2131624385 = null;

    // Cleared last, so the guard above rejects any later unbind.
    this.target = null;
  }
}
