/*
 * Binds the product detail screen's views to fields of the target activity, then clears those
 * fields again on unbind. Each lookup is required, so the constructor fails if the source view
 * lacks any of these ids. The constructor must run once the layout is in place. Unbind may run
 * only once, because it nulls the target and a second call throws.
 */
package com.module.store.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

import me.grantland.widget.AutofitTextView;

public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public ProductDetailsActivity_ViewBinding(T target, View source) {
    // The target is stored before any lookup, so unbind can reach it later.
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_title_layout, "field 'titleLayout'", LinearLayout.class);
    target.cartImageView = Utils.findRequiredViewAsType(source, R.id.product_detail_shopping_img, "field 'cartImageView'", ImageView.class);
    target.markText = Utils.findRequiredViewAsType(source, R.id.product_detail_cart_mark, "field 'markText'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_frame, "field 'frameLayout'", FrameLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.product_detail_tip_text, "field 'tipText'", TextView.class);
    target.bottomMoneyText = Utils.findRequiredViewAsType(source, R.id.product_detail_bottom_money_text, "field 'bottomMoneyText'", AutofitTextView.class);
    target.shoppingBtn = Utils.findRequiredViewAsType(source, R.id.product_detail_shopping_btn, "field 'shoppingBtn'", TextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.product_detail_buy_btn, "field 'buyBtn'", TextView.class);
    // This view is looked up without a type, so the field holds it as a plain View.
    target.sukDataView = Utils.findRequiredView(source, R.id.product_detail_suk_data_layout, "field 'sukDataView'");
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.product_detail_loading, "field 'loadingView'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.product_detail_ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and fails here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLayout = null;
    target.cartImageView = null;
    target.markText = null;
    target.frameLayout = null;
    target.tipText = null;
    target.bottomMoneyText = null;
    target.shoppingBtn = null;
    target.buyBtn = null;
    target.sukDataView = null;
    target.loadingView = null;
    target.llNoData = null;

    // Dropping the reference releases the activity and makes any later unbind throw.
    this.target = null;
  }
}
