/*
 * Binds the tip text and the close icon of the price-drop tip row to a NextTipViewHolder by id,
 * and clears both fields again on unbind. Construct it once per view; unbind may be called only
 * once.
 */
package com.module.store.cart.depreciate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for NextTipViewHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class NextTipViewHolder_ViewBinding<T extends NextTipViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NextTipViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted field name goes into that error message.
    target.tipText = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_depreciate_tip_text, "field 'tipText'", TextView.class);
    target.closeImage = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_depreciate_close, "field 'closeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind throws here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipText = null;
    target.closeImage = null;

    // Dropping the reference marks the binding as cleared and lets the holder be freed.
    this.target = null;
  }
}
