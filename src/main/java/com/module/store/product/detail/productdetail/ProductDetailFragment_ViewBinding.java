/*
 * Binds the fragment's tab strip and view pager when constructed, and nulls both in unbind. Both
 * ids must be present in source, or the constructor fails.
 */
package com.module.store.product.detail.productdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for ProductDetailFragment: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class ProductDetailFragment_ViewBinding<T extends ProductDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Both views must exist together; a layout that has only one of them fails here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_fragment_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.product_detail_fragment_vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    // Clearing target here is what makes a repeated unbind throw.
    this.target = null;
  }
}
