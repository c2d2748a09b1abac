/*
 * Wires the six view fields of a ViewHolderGrid recommendation cell to views in its inflated
 * layout, and clears them again on unbind. The constructor fills every field before the holder
 * uses them. unbind nulls the same fields and then target, so a repeated unbind throws.
 */
package com.module.store.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class MyShoppingCartAdapter$ViewHolderGrid_ViewBinding<T extends MyShoppingCartAdapter.ViewHolderGrid> implements Unbinder {
  protected T target;

  @UiThread
  public MyShoppingCartAdapter$ViewHolderGrid_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups go through source, the holder's item view. A missing or wrongly typed view stops
    // construction with an exception.
    target.layout = Utils.findRequiredViewAsType(source, R.id.shopping_recommend_item_layout, "field 'layout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.shopping_recommend_item_img_iv, "field 'imageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.shopping_recommend_item_title_tv, "field 'titleText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.shopping_recommend_item_price_tv, "field 'priceText'", TextView.class);
    target.priceDesText = Utils.findRequiredViewAsType(source, R.id.shopping_recommend_item_priceDes_tv, "field 'priceDesText'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.shopping_recommend_item_des_tv, "field 'desTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the holder's references to its views. Every field bound in the
    // constructor has to be listed here as well.
    target.layout = null;
    target.imageView = null;
    target.titleText = null;
    target.priceText = null;
    target.priceDesText = null;
    target.desTv = null;

    this.target = null;
  }
}
