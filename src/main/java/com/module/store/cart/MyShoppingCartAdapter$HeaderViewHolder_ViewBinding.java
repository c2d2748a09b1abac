/*
 * Binds the two header roots and the button text of a HeaderViewHolder to views in the header
 * layout, then nulls them on unbind so the holder drops those views. A second unbind throws
 * because target is already null by then.
 */
package com.module.store.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class MyShoppingCartAdapter$HeaderViewHolder_ViewBinding<T extends MyShoppingCartAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyShoppingCartAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cartheaderView = Utils.findRequiredViewAsType(source, R.id.shopping_cart_header_view_root, "field 'cartheaderView'", LinearLayout.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.shopping_cart_header_view_btn, "field 'btnText'", TextView.class);
    target.recommandheaderView = Utils.findRequiredViewAsType(source, R.id.shopping_recommand_header_view_root, "field 'recommandheaderView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes unbind a one-shot call: the first run clears target at its end, so any
    // later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cartheaderView = null;
    target.btnText = null;
    target.recommandheaderView = null;

    this.target = null;
  }
}
