/*
 * Binds a ReductionNoExplainViewHolder to its row. Each required child of source is found by id,
 * checked against its expected widget type and stored in the holder's field, including
 * requirementText, which only the reduction rows have. A single debounced listener on the root
 * forwards taps to onViewJumpClicked. The root is kept in jumpView so unbind can detach it after
 * clearing the fields, and a repeated unbind throws.
 */
package com.evneren.mall.coupon.mycoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

public class MyCouponAdapter$ReductionNoExplainViewHolder_ViewBinding<T extends MyCouponAdapter.ReductionNoExplainViewHolder> implements Unbinder {
  protected T target;

  private View jumpView;

  /**
   * Must run on the UI thread; source is the row whose children are looked up.
   */
  @UiThread
  public MyCouponAdapter$ReductionNoExplainViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this lookup, or any later one, throw an
    // IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.coupon_mycoupon_adapter_reduction_item_ll, "field 'rootLayout' and method 'onViewJumpClicked'");
    target.rootLayout = Utils.castView(view, R.id.coupon_mycoupon_adapter_reduction_item_ll, "field 'rootLayout'", LinearLayout.class);
    jumpView = view;
    // The debouncing listener collapses taps in quick succession before onViewJumpClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJumpClicked();
      }
    });
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_item_bg_layout, "field 'bgLayout'", RelativeLayout.class);
    target.useStateText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_item_usestate_text, "field 'useStateText'", TextView.class);
    target.requirementText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_item_requirement_text, "field 'requirementText'", TextView.class);
    target.feeText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_item_fee_text, "field 'feeText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_item_date_text, "field 'dateText'", TextView.class);
    target.restrictText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_item_restrict_text, "field 'restrictText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_item_type_text, "field 'typeText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_item_title_text, "field 'titleText'", TextView.class);
    target.symbolText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_item_symbol_text, "field 'symbolText'", TextView.class);
    target.zheText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_reduction_item_zhe_text, "field 'zheText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so this detects a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayout = null;
    target.bgLayout = null;
    target.useStateText = null;
    target.requirementText = null;
    target.feeText = null;
    target.dateText = null;
    target.restrictText = null;
    target.typeText = null;
    target.titleText = null;
    target.symbolText = null;
    target.zheText = null;

    jumpView.setOnClickListener(null);
    jumpView = null;

    // Dropping the holder reference last leaves the object in the released state checked above.
    this.target = null;
  }
}
