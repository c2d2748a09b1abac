/*
 * Binds the refresh list and the no-data panel of MyCouponFragment from a given root view by id,
 * with typed required lookups that fail at bind time if a view is missing. unbind nulls both
 * fields, after which the fragment's own null checks skip those views.
 */
package com.evneren.mall.coupon.mycoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;

public class MyCouponFragment_ViewBinding<T extends MyCouponFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCouponFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_fargment_refresh, "field 'mRefreshListView'", PullToRefreshListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_fargment_ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshListView = null;
    target.llNoData = null;

    this.target = null;
  }
}
