/*
 * Finds LendFragment's pull-to-refresh list, title bar, status-bar image and floating banner image
 * by id, and stores each one in the target's fields. unbind nulls them all, and it also nulls the
 * target, so a second unbind throws IllegalStateException.
 */
package com.galvovo.mcc.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;

public class LendFragment_ViewBinding<T extends LendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LendFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the fragment's
    // layout must contain all four views.
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.lend_main_refreshList, "field 'refreshListView'", PullToRefreshListView.class);
    target.lendTitle = Utils.findRequiredViewAsType(source, R.id.lend_title, "field 'lendTitle'", ToolBarTitleView.class);
    target.ivStatusBar = Utils.findRequiredViewAsType(source, R.id.lend_status_bar_bg_iv, "field 'ivStatusBar'", ImageView.class);
    target.ivFloatBanner = Utils.findRequiredViewAsType(source, R.id.lend_float_banner_iv, "field 'ivFloatBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshListView = null;
    target.lendTitle = null;
    target.ivStatusBar = null;
    target.ivFloatBanner = null;

    this.target = null;
  }
}
