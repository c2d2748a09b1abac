/*
 * Connects eight views, found by id under the source view, to the fields of a SkuInfoViewHolder
 * and releases them through Butter Knife's Unbinder. The constructor performs every lookup at
 * once. unbind clears the same eight fields and then the target, after which all of the holder's
 * bound fields are null.
 */
package com.evneren.mall.product.detail.skuinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.ui.ScrollListView;

public class SkuInfoViewHolder_ViewBinding<T extends SkuInfoViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public SkuInfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Typed lookups throw if the id is missing or the view is not the requested class. For
    // example, listView must be a ScrollListView, not just any list.
    target.image = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_view_img, "field 'image'", ImageView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_view_price_tv, "field 'priceText'", TextView.class);
    target.priceDescribeText = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_view_pricedescribe_tv, "field 'priceDescribeText'", TextView.class);
    target.clooseImage = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_view_cloose_img, "field 'clooseImage'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_view_listview, "field 'listView'", ScrollListView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_num_view, "field 'numView'", LinearLayout.class);
    target.comfirmBtn = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_view_confirm_btn, "field 'comfirmBtn'", TextView.class);
    // topLineView is kept as a plain View, so any view type under this id is accepted.
    target.topLineView = Utils.findRequiredView(source, R.id.product_detial_sku_view_line, "field 'topLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.priceText = null;
    target.priceDescribeText = null;
    target.clooseImage = null;
    target.listView = null;
    target.numView = null;
    target.comfirmBtn = null;
    target.topLineView = null;

    this.target = null;
  }
}
