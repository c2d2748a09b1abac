package com.module.user.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.main.app.R;

/**
 * Butter Knife binding for MoreFragment: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.more_main_sv, "field 'refreshView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshView = null;

    this.target = null;
  }
}
