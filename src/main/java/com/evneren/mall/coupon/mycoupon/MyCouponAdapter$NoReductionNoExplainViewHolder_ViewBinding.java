/*
 * Binds a NoReductionNoExplainViewHolder to its row. The constructor looks up each required child
 * of source by id, casts it and writes it into the holder's field. Only the root layout gets a
 * debounced click listener, which forwards to onViewJumpClicked. The root is also kept in jumpView
 * so that unbind can detach that listener after nulling the holder fields; calling unbind a second
 * time throws.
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

public class MyCouponAdapter$NoReductionNoExplainViewHolder_ViewBinding<T extends MyCouponAdapter.NoReductionNoExplainViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  private View jumpView;

  @UiThread
  public MyCouponAdapter$NoReductionNoExplainViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up untyped because the root serves as both field and click source. A missing or
    // wrongly typed view fails with an IllegalStateException carrying the description text.
    view = Utils.findRequiredView(source, R.id.coupon_mycoupon_adapter_noreduction_item_ll, "field 'rootLayout' and method 'onViewJumpClicked'");
    target.rootLayout = Utils.castView(view, R.id.coupon_mycoupon_adapter_noreduction_item_ll, "field 'rootLayout'", LinearLayout.class);
    jumpView = view;
    // The listener captures target, so the view keeps the holder reachable until unbind clears it;
    // repeat taps in quick succession are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJumpClicked();
      }
    });
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_bg_layout, "field 'bgLayout'", RelativeLayout.class);
    target.useStateText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_usestate_text, "field 'useStateText'", TextView.class);
    target.feeText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_fee_text, "field 'feeText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_date_text, "field 'dateText'", TextView.class);
    target.restrictText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_restrict_text, "field 'restrictText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_type_text, "field 'typeText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_title_text, "field 'titleText'", TextView.class);
    target.symbolText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_symbol_text, "field 'symbolText'", TextView.class);
    target.zheText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_item_zhe_text, "field 'zheText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayout = null;
    target.bgLayout = null;
    target.useStateText = null;
    target.feeText = null;
    target.dateText = null;
    target.restrictText = null;
    target.typeText = null;
    target.titleText = null;
    target.symbolText = null;
    target.zheText = null;

    // Detached after the fields are cleared; jumpView is non-null here because the constructor
    // always sets it before returning.
    jumpView.setOnClickListener(null);
    jumpView = null;

    this.target = null;
  }
}
