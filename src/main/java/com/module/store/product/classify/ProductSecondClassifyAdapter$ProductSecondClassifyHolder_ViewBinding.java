/*
 * Connects a second-level section holder's title text and inner grid list to views in its inflated
 * layout, and clears both fields on unbind.
 */
package com.module.store.product.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class ProductSecondClassifyAdapter$ProductSecondClassifyHolder_ViewBinding<T extends ProductSecondClassifyAdapter.ProductSecondClassifyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductSecondClassifyAdapter$ProductSecondClassifyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view class throws, with the field name in
    // the message.
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.item_lend_product_classify_second_title, "field 'tvSecondTitle'", TextView.class);
    target.rvSecond = Utils.findRequiredViewAsType(source, R.id.item_lend_product_classify_second_rv, "field 'rvSecond'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target, so it works only once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSecondTitle = null;
    target.rvSecond = null;

    this.target = null;
  }
}
