/*
 * Binds the activity's sortable list view and title bar when constructed, and nulls both in
 * unbind. Both ids must be present in source, or the constructor fails.
 */
package com.module.store.product.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.module.store.product.view.PageSortListView;
import com.ui.title.ToolBarTitleView;

/**
 * Butter Knife binding for ProductListActivity: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class ProductListActivity_ViewBinding<T extends ProductListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProductListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.sortListView = Utils.findRequiredViewAsType(source, R.id.product_list_sort_view, "field 'sortListView'", PageSortListView.class);
    // The title id is resolved against com.data.R, not com.main.app.R.
    target.title = Utils.findRequiredViewAsType(source, com.data.R.id.title, "field 'title'", ToolBarTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sortListView = null;
    target.title = null;

    // Clearing target is what the check above relies on.
    this.target = null;
  }
}
