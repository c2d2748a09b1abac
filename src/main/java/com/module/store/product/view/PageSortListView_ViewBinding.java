/*
 * Binds the list, its refresh layout, the back-to-top image and the sort tag row when constructed,
 * and nulls all four in unbind. Each id must be present in source, or the constructor fails at
 * that field.
 */
package com.module.store.product.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Butter Knife binding for PageSortListView: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class PageSortListView_ViewBinding<T extends PageSortListView> implements Unbinder {
  protected T target;

  @UiThread
  public PageSortListView_ViewBinding(final T target, View source) {
    this.target = target;

    // This and the next line use the generic ids recyclerview and refreshLayout, so the layout has
    // to name its views exactly so.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBackTop = Utils.findRequiredViewAsType(source, R.id.backtotop_img, "field 'ivBackTop'", ImageView.class);
    target.sorttagll = Utils.findRequiredViewAsType(source, R.id.sorttagll, "field 'sorttagll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshLayout = null;
    target.ivBackTop = null;
    target.sorttagll = null;

    // Clearing target is what the check above relies on.
    this.target = null;
  }
}
