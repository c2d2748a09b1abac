/*
 * Binds the SKU panel's nine views by ID onto SkuInfoViewHolder's fields, and clears them on
 * unbind.
 */
package com.module.store.product.detail.skuinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.module.store.view.ScrollListView;

public class SkuInfoViewHolder_ViewBinding<T extends SkuInfoViewHolder> implements Unbinder {
  protected T target;

  /**
   * The lookups run in field order. The first missing ID, or the first view of the wrong type,
   * throws an exception that names the field.
   */
  @UiThread
  public SkuInfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.skuContentView = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_content_view, "field 'skuContentView'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_view_img, "field 'image'", ImageView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_view_price_tv, "field 'priceText'", TextView.class);
    target.priceDescribeText = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_view_pricedescribe_tv, "field 'priceDescribeText'", TextView.class);
    target.clooseImage = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_view_cloose_img, "field 'clooseImage'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_view_listview, "field 'listView'", ScrollListView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_num_view, "field 'numView'", LinearLayout.class);
    target.comfirmBtn = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_view_confirm_btn, "field 'comfirmBtn'", TextView.class);
    // topLineView is a plain View, so it needs no type check.
    target.topLineView = Utils.findRequiredView(source, R.id.product_detial_sku_view_line, "field 'topLineView'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.skuContentView = null;
    target.image = null;
    target.priceText = null;
    target.priceDescribeText = null;
    target.clooseImage = null;
    target.listView = null;
    target.numView = null;
    target.comfirmBtn = null;
    target.topLineView = null;

    // Dropping the target reference is what marks these bindings as cleared.
    this.target = null;
  }
}
