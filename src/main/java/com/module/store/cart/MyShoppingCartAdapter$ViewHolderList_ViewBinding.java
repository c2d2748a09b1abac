/*
 * Connects the eighteen view fields of a ViewHolderList cart row to the views in its layout, and
 * later breaks those links. The constructor stores target first, then fills every field from
 * source. unbind checks target, nulls the same eighteen fields, and finally clears target itself.
 * The two member lists must stay in step: a field that is bound but not cleared keeps its view
 * referenced after unbind.
 */
package com.module.store.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class MyShoppingCartAdapter$ViewHolderList_ViewBinding<T extends MyShoppingCartAdapter.ViewHolderList> implements Unbinder {
  protected T target;

  @UiThread
  public MyShoppingCartAdapter$ViewHolderList_ViewBinding(T target, View source) {
    this.target = target;

    // line is the only field looked up without a type check, because it is declared as a plain
    // View. Every other lookup is checked against its declared widget type and fails on a
    // mismatch.
    target.line = Utils.findRequiredView(source, R.id.shopping_cart_item_view_line, "field 'line'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_ck, "field 'checkBox'", CheckBox.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_layout, "field 'layout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_img_iv, "field 'imageView'", ImageView.class);
    target.sellOutImage = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_sellout_iv, "field 'sellOutImage'", ImageView.class);
    target.productInfoLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_product_info_layout, "field 'productInfoLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_title_tv, "field 'titleText'", TextView.class);
    target.specText = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_spec_tv, "field 'specText'", TextView.class);
    target.priceDesText = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_priceDes_tv, "field 'priceDesText'", TextView.class);
    target.failureText = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_failure_tv, "field 'failureText'", TextView.class);
    target.depreciateText = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_depreciate_tv, "field 'depreciateText'", TextView.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_count_layout, "field 'countLayout'", LinearLayout.class);
    target.subImage = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_sub_img, "field 'subImage'", ImageView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_num_tv, "field 'numText'", TextView.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_add_img, "field 'addImage'", ImageView.class);
    target.deletTv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_delete_tv, "field 'deletTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_originalPrice_tv, "field 'originalPriceTv'", TextView.class);
    target.memberIcon = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_member_icon, "field 'memberIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local lets the null check and the clearing work on one value. A
    // second unbind finds target already null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.line = null;
    target.checkBox = null;
    target.layout = null;
    target.imageView = null;
    target.sellOutImage = null;
    target.productInfoLayout = null;
    target.titleText = null;
    target.specText = null;
    target.priceDesText = null;
    target.failureText = null;
    target.depreciateText = null;
    target.countLayout = null;
    target.subImage = null;
    target.numText = null;
    target.addImage = null;
    target.deletTv = null;
    target.originalPriceTv = null;
    target.memberIcon = null;

    // Clearing target releases the holder and arms the already-cleared check above for any repeat
    // call.
    this.target = null;
  }
}
