/*
 * Binds a NoReductionNoExplainViewHolder to its layout: it looks up eight views by id, casts each
 * one into the holder's fields, and routes taps on rootLayout to onViewJumpClicked. unbind
 * reverses this once, nulling the fields and detaching the single listener kept in view2131624395.
 */
package com.galvovo.mcc.coupon.mycoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

/**
 * The bound on T gives direct access to the holder's package-private view fields.
 */
public class MyCouponAdapter$NoReductionNoExplainViewHolder_ViewBinding<T extends MyCouponAdapter.NoReductionNoExplainViewHolder> implements Unbinder {
  protected T target;

  /**
   * The only clickable view, kept so unbind can detach its listener.
   */
  private View view2131624395;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class makes Utils throw
   * IllegalStateException, naming the field from the quoted text.
   */
  @UiThread
  public MyCouponAdapter$NoReductionNoExplainViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.coupon_mycoupon_adapter_noreduction_item_ll, "field 'rootLayout' and method 'onViewJumpClicked'");
    target.rootLayout = Utils.castView(view, R.id.coupon_mycoupon_adapter_noreduction_item_ll, "field 'rootLayout'", LinearLayout.class);
    view2131624395 = view;
    // Debouncing drops repeat taps that arrive before the next main-loop pass, so
    // onViewJumpClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJumpClicked();
      }
    });
    // The remaining fields have no click handler, so they are found and cast in one step.
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_bg_layout, "field 'bgLayout'", RelativeLayout.class);
    target.useStateText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_usestate_text, "field 'useStateText'", TextView.class);
    target.feeText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_fee_text, "field 'feeText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_date_text, "field 'dateText'", TextView.class);
    target.restrictText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_restrict_text, "field 'restrictText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_type_text, "field 'typeText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_title_text, "field 'titleText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here rather than dereferencing the cleared view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayout = null;
    target.bgLayout = null;
    target.useStateText = null;
    target.feeText = null;
    target.dateText = null;
    target.restrictText = null;
    target.typeText = null;
    target.titleText = null;

    // The listener captures target, so it is detached before the reference is dropped, letting the
    // holder be collected.
    view2131624395.setOnClickListener(null);
    view2131624395 = null;

    // Nulling target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
