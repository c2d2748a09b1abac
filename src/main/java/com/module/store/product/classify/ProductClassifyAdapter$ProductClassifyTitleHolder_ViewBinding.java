/*
 * Butter Knife binding that connects the category row's marker, name, background layout and
 * divider to the holder's fields. On unbind it sets them back to null, so they are not reached
 * after the row is released.
 */
package com.module.store.product.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class ProductClassifyAdapter$ProductClassifyTitleHolder_ViewBinding<T extends ProductClassifyAdapter.ProductClassifyTitleHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductClassifyAdapter$ProductClassifyTitleHolder_ViewBinding(T target, View source) {
    this.target = target;

    // vblock and divider are bound as plain View with no cast, since the holder only changes their
    // visibility.
    target.vblock = Utils.findRequiredView(source, R.id.product_classify_block_v, "field 'vblock'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.product_classify_name_tv, "field 'tvName'", TextView.class);
    // Each required lookup throws if its id is missing from the row layout, or for the typed ones
    // if the view has another type.
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.product_classify_item_ll, "field 'itemBg'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.product_classify_div_v, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vblock = null;
    target.tvName = null;
    target.itemBg = null;
    target.divider = null;

    this.target = null;
  }
}
