/*
 * Binds the two views of one SKU tag row by ID onto the holder's fields, and clears them again on
 * unbind.
 */
package com.module.store.product.detail.skuinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.FlowLayout;

public class SkuClassifyListAdapter$TagViewHolder_ViewBinding<T extends SkuClassifyListAdapter.TagViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SkuClassifyListAdapter$TagViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the row layout has no view with this ID or the view has a
    // different type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_tag_adapter_item_title, "field 'titleText'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_tag_adapter_item_flowlay, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.flowLayout = null;

    this.target = null;
  }
}
