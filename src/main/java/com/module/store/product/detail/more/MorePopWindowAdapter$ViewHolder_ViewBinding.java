/*
 * Binds the four views of one popup list row to the row holder's fields and clears them on unbind.
 * A row layout lacking any of these ids fails at binding. Calling unbind a second time throws.
 */
package com.module.store.product.detail.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class MorePopWindowAdapter$ViewHolder_ViewBinding<T extends MorePopWindowAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MorePopWindowAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.product_detial_more_popwindow_item_layout, "field 'itemLayout'", LinearLayout.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.product_detial_more_popwindow_item_icon_img, "field 'iconImg'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.product_detial_more_popwindow_item_title_text, "field 'titleText'", TextView.class);
    // The divider is looked up untyped, since the holder only toggles its visibility.
    target.lineView = Utils.findRequiredView(source, R.id.product_detial_more_popwindow_item_line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLayout = null;
    target.iconImg = null;
    target.titleText = null;
    target.lineView = null;

    // Clearing the target makes a repeated unbind throw rather than silently succeed.
    this.target = null;
  }
}
