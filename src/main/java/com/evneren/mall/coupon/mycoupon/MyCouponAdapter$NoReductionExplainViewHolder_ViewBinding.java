/*
 * Connects a NoReductionExplainViewHolder to the views of its inflated row. The constructor finds
 * each required child of source by id and stores it in the holder's matching field. It also
 * attaches debounced click listeners that call the holder's onViewJumpClicked and
 * onImgViewClicked. The two clicked views are kept in this object so that unbind can later detach
 * their listeners, then clear every holder field and the target reference. Construct one per
 * holder on the UI thread; unbind may run only once.
 */
package com.evneren.mall.coupon.mycoupon;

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

import com.main.app.R;

public class MyCouponAdapter$NoReductionExplainViewHolder_ViewBinding<T extends MyCouponAdapter.NoReductionExplainViewHolder> implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Row root that carries the jump listener; kept only so unbind can remove that listener.
   */
  private View jumpView;

  private View infoView;

  @UiThread
  public MyCouponAdapter$NoReductionExplainViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The root is both a field and a click source, so it is fetched untyped first. A missing id
    // fails here with an IllegalStateException whose message uses the description string.
    view = Utils.findRequiredView(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_ll, "field 'rootLayout' and method 'onViewJumpClicked'");
    target.rootLayout = Utils.castView(view, R.id.coupon_mycoupon_adapter_noreduction_explain_item_ll, "field 'rootLayout'", LinearLayout.class);
    jumpView = view;
    // The debouncing listener drops rapid repeat taps. The anonymous class captures target, which
    // is why the parameter is final and why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJumpClicked();
      }
    });
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_bg_layout, "field 'bgLayout'", RelativeLayout.class);
    target.useStateText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_usestate_text, "field 'useStateText'", TextView.class);
    target.feeText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_fee_text, "field 'feeText'", TextView.class);
    target.arrowsImg = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_arrows_img, "field 'arrowsImg'", ImageView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_date_text, "field 'dateText'", TextView.class);
    target.restrictText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_restrict_text, "field 'restrictText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_type_text, "field 'typeText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_title_text, "field 'titleText'", TextView.class);
    target.conditionText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_condition_text, "field 'conditionText'", TextView.class);
    // Same pattern as the root: the info area is stored both as infoLayout and as infoView, and
    // its taps toggle the conditions panel through onImgViewClicked.
    view = Utils.findRequiredView(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_info_rl, "field 'infoLayout' and method 'onImgViewClicked'");
    target.infoLayout = Utils.castView(view, R.id.coupon_mycoupon_adapter_noreduction_explain_item_info_rl, "field 'infoLayout'", RelativeLayout.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgViewClicked();
      }
    });
    target.symbolText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_symbol_text, "field 'symbolText'", TextView.class);
    target.zheText = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_adapter_noreduction_explain_item_zhe_text, "field 'zheText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is treated as a programming error and reported, not silently ignored.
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
    target.symbolText = null;
    target.zheText = null;

    // The listeners hold the holder, so removing them breaks that reference before the views
    // themselves are dropped.
    jumpView.setOnClickListener(null);
    jumpView = null;
    infoView.setOnClickListener(null);
    infoView = null;

    this.target = null;
  }
}
