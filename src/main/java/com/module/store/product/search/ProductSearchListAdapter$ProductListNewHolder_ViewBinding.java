/*
 * Binds the five view fields of a search result row holder to views found by id under the row's
 * root view. The constructor fills the image, name, price, staged price and staged price
 * description fields, and unbind sets them back to null. A second unbind throws
 * IllegalStateException, because target is cleared on the first call.
 */
package com.module.store.product.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class ProductSearchListAdapter$ProductListNewHolder_ViewBinding<T extends ProductSearchListAdapter.ProductListNewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductSearchListAdapter$ProductListNewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.item_product_list_img_iv, "field 'shopIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_product_list_title_tv, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_product_list_price_tv, "field 'tvPrice'", TextView.class);
    target.tvStagePrice = Utils.findRequiredViewAsType(source, R.id.product_list_price_stages_tv, "field 'tvStagePrice'", TextView.class);
    target.tvStagePriceDesc = Utils.findRequiredViewAsType(source, R.id.product_list_price_stages_des_tv, "field 'tvStagePriceDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopIcon = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvStagePrice = null;
    target.tvStagePriceDesc = null;
  }
}
