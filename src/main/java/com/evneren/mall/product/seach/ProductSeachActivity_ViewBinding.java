/*
 * Wires the views of the product search screen's inflated layout into the fields of a
 * ProductSeachActivity, and clears them again on teardown. The constructor looks up each view by
 * resource id and stores it on the target. unbind() nulls those same fields and then its own
 * target reference, so it can run only once.
 */
package com.evneren.mall.product.seach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.ui.FlowLayout;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.evneren.mall.product.list.view.PageSortListView;

public class ProductSeachActivity_ViewBinding<T extends ProductSeachActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProductSeachActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field description if the id is missing from
    // source or the view has another type. The layout must therefore contain all nine ids with
    // matching view types.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ToolBarTitleView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.product_search_sort_view, "field 'sortListView'", PageSortListView.class);
    target.hotFlow = Utils.findRequiredViewAsType(source, R.id.product_search_hotFlow, "field 'hotFlow'", FlowLayout.class);
    target.historyFlow = Utils.findRequiredViewAsType(source, R.id.product_search_historyFlow, "field 'historyFlow'", FlowLayout.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.product_search_delete_iv, "field 'searchDelete'", ImageView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.product_search_no_data, "field 'noDataLl'", LinearLayout.class);
    target.llHotData = Utils.findRequiredViewAsType(source, R.id.product_search_hot_data, "field 'llHotData'", LinearLayout.class);
    // searchPageLl is bound as a ScrollView, so the product_search_page view must be a ScrollView.
    target.searchPageLl = Utils.findRequiredViewAsType(source, R.id.product_search_page, "field 'searchPageLl'", ScrollView.class);
    target.searchRecordLl = Utils.findRequiredViewAsType(source, R.id.product_search_record_ll, "field 'searchRecordLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.title = null;
    target.sortListView = null;
    target.hotFlow = null;
    target.historyFlow = null;
    target.searchDelete = null;
    target.noDataLl = null;
    target.llHotData = null;
    target.searchPageLl = null;
    target.searchRecordLl = null;

    // Clearing target last is what makes the null check above fire on any later call.
    this.target = null;
  }
}
