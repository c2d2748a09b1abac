/*
 * Binds the three views MyCouponActivity uses out of a given root view and clears them again on
 * unbind. The constructor looks up each view by id with a required, typed lookup, so a missing or
 * wrongly typed view fails when binding. unbind nulls the same fields.
 */
package com.evneren.mall.coupon.mycoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.ui.title.ToolBarTitleView;

public class MyCouponActivity_ViewBinding<T extends MyCouponActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolBarTitleView = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_title, "field 'toolBarTitleView'", ToolBarTitleView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.coupon_mycoupon_vp_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitleView = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
