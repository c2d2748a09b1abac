package com.module.store.product.detail.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for MorePopWindowHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class MorePopWindowHolder_ViewBinding<T extends MorePopWindowHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MorePopWindowHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.product_detial_more_popwindow_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
