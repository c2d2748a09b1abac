/*
 * Connects a third-level cell holder's icon and title fields to views in its inflated layout, and
 * clears both on unbind.
 */
package com.module.store.product.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.main.app.R;

public class ProductThridClassifyAdapter$ProductThridClassifyHolder_ViewBinding<T extends ProductThridClassifyAdapter.ProductThridClassifyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductThridClassifyAdapter$ProductThridClassifyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view class throws, with the field name in
    // the message.
    target.sdIcon = Utils.findRequiredViewAsType(source, R.id.item_lend_product_classify_thrid_icon, "field 'sdIcon'", SimpleDraweeView.class);
    target.tvThridTitle = Utils.findRequiredViewAsType(source, R.id.item_lend_product_classify_thrid_title, "field 'tvThridTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sdIcon = null;
    target.tvThridTitle = null;

    this.target = null;
  }
}
