/*
 * Binds the search activity's annotated view fields to views found by id under a given root view,
 * and clears them again on unbind. The constructor looks up each field with
 * findRequiredViewAsType, which fails if the view is missing or has another type. title uses the
 * id from com.data.R, and the other nine fields use com.main.app.R. Only one unbind per binding is
 * allowed, because the first call sets target to null.
 */
package com.module.store.product.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.R;
import com.module.store.product.view.PageSortListView;
import com.module.store.view.FlowLayout;
import com.ui.title.ToolBarTitleView;

public class ProductSeachActivity_ViewBinding<T extends ProductSeachActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProductSeachActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a field description, which is used in the error message if the view
    // cannot be bound.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ToolBarTitleView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, com.main.app.R.id.product_search_sort_view, "field 'sortListView'", PageSortListView.class);
    target.hotFlow = Utils.findRequiredViewAsType(source, com.main.app.R.id.product_search_hotFlow, "field 'hotFlow'", FlowLayout.class);
    target.historyFlow = Utils.findRequiredViewAsType(source, com.main.app.R.id.product_search_historyFlow, "field 'historyFlow'", FlowLayout.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, com.main.app.R.id.product_search_delete_iv, "field 'searchDelete'", ImageView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, com.main.app.R.id.product_search_no_data, "field 'noDataLl'", LinearLayout.class);
    target.llHotData = Utils.findRequiredViewAsType(source, com.main.app.R.id.product_search_hot_data, "field 'llHotData'", LinearLayout.class);
    target.searchPageLl = Utils.findRequiredViewAsType(source, com.main.app.R.id.product_search_page, "field 'searchPageLl'", ScrollView.class);
    target.searchRecordLl = Utils.findRequiredViewAsType(source, com.main.app.R.id.product_search_record_ll, "field 'searchRecordLl'", LinearLayout.class);
    target.quickKeyList = Utils.findRequiredViewAsType(source, com.main.app.R.id.product_search_quick_key, "field 'quickKeyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.sortListView = null;
    target.hotFlow = null;
    target.historyFlow = null;
    target.searchDelete = null;
    target.noDataLl = null;
    target.llHotData = null;
    target.searchPageLl = null;
    target.searchRecordLl = null;
    target.quickKeyList = null;
  }
}
