/*
 * Binds TakeCashActivity's two views by id when the constructor runs and clears them in unbind.
 * unbind may run only once: a second call throws IllegalStateException because target is already
 * null.
 */
package com.evneren.mall.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;

public class TakeCashActivity_ViewBinding<T extends TakeCashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TakeCashActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a PullToRefreshListView.
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'refreshList'", PullToRefreshListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ToolBarTitleView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshList = null;
    target.title = null;

    this.target = null;
  }
}
