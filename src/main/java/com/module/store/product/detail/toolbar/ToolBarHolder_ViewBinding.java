/*
 * Looks up the title, back, cart, more and divider views of the product detail toolbar by id,
 * stores them in the holder's fields, and clears them on unbind. Every lookup is required, so a
 * layout missing one of these ids fails in the constructor rather than leaving a null field.
 */
package com.module.store.product.detail.toolbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class ToolBarHolder_ViewBinding<T extends ToolBarHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ToolBarHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.product_detail_title_tv, "field 'titleText'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.product_detail_back_img, "field 'backImg'", ImageView.class);
    target.shoppingImg = Utils.findRequiredViewAsType(source, R.id.product_detail_shopping_img, "field 'shoppingImg'", ImageView.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.product_detail_more_img, "field 'moreImg'", ImageView.class);
    // The divider is kept as a plain View, so no type cast is checked for it.
    target.lineView = Utils.findRequiredView(source, R.id.product_detail_header_line, "field 'lineView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.backImg = null;
    target.shoppingImg = null;
    target.moreImg = null;
    target.lineView = null;

    this.target = null;
  }
}
