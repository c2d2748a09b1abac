/*
 * Binds BrowseActivity's annotated view fields from a root view and attaches debounced click
 * listeners that forward to onViewClicked; unbind reverses this. Each lookup throws with a message
 * naming the field if the id is missing or has the wrong type, and unbind may run only once.
 */
package com.module.store.mine.record.browse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.title.ToolBarTitleView;

/**
 * 我的浏览记录
 */
public class BrowseActivity_ViewBinding<T extends BrowseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the add-to-cart view.
   */
  private View view2131689826;

  /**
   * Kept so unbind can detach the click listener from the delete view.
   */
  private View view2131689827;

  @UiThread
  public BrowseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.browse_title, "field 'title'", ToolBarTitleView.class);
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.browse_pullRefresh_smart, "field 'pullRefresh'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.browse_pullRefresh_listView, "field 'listView'", ListView.class);
    target.editRl = Utils.findRequiredViewAsType(source, R.id.browse_edit_rl, "field 'editRl'", RelativeLayout.class);
    target.selectAllCb = Utils.findRequiredViewAsType(source, R.id.browse_selectAll_cb, "field 'selectAllCb'", CheckBox.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.browse_noData, "field 'llNoData'", LinearLayout.class);
    View view;
    // Found as a plain view first because it serves both the field and the click binding, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.browse_addCar_tv, "field 'collectionBrowseAddCarTv' and method 'onViewClicked'");
    target.collectionBrowseAddCarTv = Utils.castView(view, R.id.browse_addCar_tv, "field 'collectionBrowseAddCarTv'", TextView.class);
    view2131689826 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, guarding
    // against double taps on add or delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.browse_delete_tv, "field 'collectionBrowseDeleteTv' and method 'onViewClicked'");
    target.collectionBrowseDeleteTv = Utils.castView(view, R.id.browse_delete_tv, "field 'collectionBrowseDeleteTv'", TextView.class);
    view2131689827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.pullRefresh = null;
    target.listView = null;
    target.editRl = null;
    target.selectAllCb = null;
    target.llNoData = null;
    target.collectionBrowseAddCarTv = null;
    target.collectionBrowseDeleteTv = null;

    // Listeners are removed before the references are dropped so the views no longer reach the
    // activity.
    view2131689826.setOnClickListener(null);
    view2131689826 = null;
    view2131689827.setOnClickListener(null);
    view2131689827 = null;

    this.target = null;
  }
}
