/*
 * Binds MessageFragment's list and empty panel fields to the views with their ids under the given
 * root view, and unbind sets them back to null.
 */
package com.galvovo.mcc.ucenter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type, so a bound fragment always has
    // both fields set.
    target.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.ucenter_message_fragment_refresh, "field 'mRefreshListView'", PullToRefreshListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ucenter_message_ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshListView = null;
    target.llNoData = null;

    this.target = null;
  }
}
