/*
 * Connects the activity's layout views to its fields by id and sends clicks on the two bottom
 * buttons to onViewClicked. The constructor must run on the UI thread after the layout is in
 * place. It keeps the two button views so unbind can detach their listeners, and unbind clears
 * every bound field. Calling unbind a second time throws IllegalStateException.
 */
package com.module.store.mine.record.collect;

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

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the add-to-cart view so unbind can remove its click listener.
   */
  private View view2131690016;

  /**
   * Holds the remove-from-collection view for the same reason.
   */
  private View view2131690017;

  @UiThread
  public CollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type; the quoted text
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.collection_title, "field 'title'", ToolBarTitleView.class);
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.collection_pullRefresh_smart, "field 'pullRefresh'", SmartRefreshLayout.class);
    target.sorttagll = Utils.findRequiredViewAsType(source, R.id.collection_sorttagll, "field 'sorttagll'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.collection_pullRefresh_listView, "field 'listView'", ListView.class);
    target.editRl = Utils.findRequiredViewAsType(source, R.id.collection_edit_rl, "field 'editRl'", RelativeLayout.class);
    target.selectAllCb = Utils.findRequiredViewAsType(source, R.id.collection_selectAll_cb, "field 'selectAllCb'", CheckBox.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.collection_noData, "field 'llNoData'", LinearLayout.class);
    // The view is fetched untyped first because it serves both as the field value and as the
    // target of the click listener.
    view = Utils.findRequiredView(source, R.id.collection_addCar_tv, "field 'collectionBrowseAddCarTv' and method 'onViewClicked'");
    target.collectionBrowseAddCarTv = Utils.castView(view, R.id.collection_addCar_tv, "field 'collectionBrowseAddCarTv'", TextView.class);
    view2131690016 = view;
    // The debouncing listener drops repeated clicks that arrive close together, then calls
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_delete_tv, "field 'collectionBrowseDeleteTv' and method 'onViewClicked'");
    target.collectionBrowseDeleteTv = Utils.castView(view, R.id.collection_delete_tv, "field 'collectionBrowseDeleteTv'", TextView.class);
    view2131690017 = view;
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
    // A null target marks bindings as already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.pullRefresh = null;
    target.sorttagll = null;
    target.listView = null;
    target.editRl = null;
    target.selectAllCb = null;
    target.llNoData = null;
    target.collectionBrowseAddCarTv = null;
    target.collectionBrowseDeleteTv = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view2131690016.setOnClickListener(null);
    view2131690016 = null;
    view2131690017.setOnClickListener(null);
    view2131690017 = null;

    this.target = null;
  }
}
