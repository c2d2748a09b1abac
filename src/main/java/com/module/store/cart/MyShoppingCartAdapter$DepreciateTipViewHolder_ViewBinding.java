/*
 * Binds the tip text and close icon of a DepreciateTipViewHolder to views found in its item view,
 * and clears them on unbind. The constructor must run before unbind, and unbind can run only once.
 */
package com.module.store.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class MyShoppingCartAdapter$DepreciateTipViewHolder_ViewBinding<T extends MyShoppingCartAdapter.DepreciateTipViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyShoppingCartAdapter$DepreciateTipViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing from source or the view there has
    // a different type.
    target.tipText = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_depreciate_tip_text, "field 'tipText'", TextView.class);
    target.closeImage = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_depreciate_close, "field 'closeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipText = null;
    target.closeImage = null;

    this.target = null;
  }
}
