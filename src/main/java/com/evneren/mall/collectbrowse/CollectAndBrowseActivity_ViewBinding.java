/*
 * Connects CollectAndBrowseActivity's view fields to views found by id under a source view, and
 * sends clicks on the add-to-cart and delete buttons to onViewClicked. The constructor fills each
 * field and fails when a required view is missing or has the wrong type. unbind undoes this by
 * nulling the fields, detaching the two click listeners and dropping the target, so a second
 * unbind throws.
 */
package com.evneren.mall.collectbrowse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;

public class CollectAndBrowseActivity_ViewBinding<T extends CollectAndBrowseActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the two clickable views so that unbind can remove their listeners.
   */
  private View view2131624355;

  private View view2131624356;

  @UiThread
  public CollectAndBrowseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view's type does not match.
    target.title = Utils.findRequiredViewAsType(source, R.id.collection_browse_title, "field 'title'", ToolBarTitleView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.collection_browse_pullRefresh_listView, "field 'listView'", PullToRefreshListView.class);
    target.editRl = Utils.findRequiredViewAsType(source, R.id.collection_browse_edit_rl, "field 'editRl'", RelativeLayout.class);
    target.selectAllCb = Utils.findRequiredViewAsType(source, R.id.collection_browse_selectAll_cb, "field 'selectAllCb'", CheckBox.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.collection_browse_noData, "field 'llNoData'", LinearLayout.class);
    // Each button is found once, stored in both its activity field and its slot here, and then
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.collection_browse_addCar_tv, "field 'collectionBrowseAddCarTv' and method 'onViewClicked'");
    target.collectionBrowseAddCarTv = Utils.castView(view, R.id.collection_browse_addCar_tv, "field 'collectionBrowseAddCarTv'", TextView.class);
    view2131624355 = view;
    // The debouncing listener filters out rapid repeat clicks. Both buttons call the same
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_browse_delete_tv, "field 'collectionBrowseDeleteTv' and method 'onViewClicked'");
    target.collectionBrowseDeleteTv = Utils.castView(view, R.id.collection_browse_delete_tv, "field 'collectionBrowseDeleteTv'", TextView.class);
    view2131624356 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.listView = null;
    target.editRl = null;
    target.selectAllCb = null;
    target.llNoData = null;
    target.collectionBrowseAddCarTv = null;
    target.collectionBrowseDeleteTv = null;

    // Clearing the listeners stops the views from calling back into the activity after unbinding.
    view2131624355.setOnClickListener(null);
    view2131624355 = null;
    view2131624356.setOnClickListener(null);
    view2131624356 = null;

    this.target = null;
  }
}
