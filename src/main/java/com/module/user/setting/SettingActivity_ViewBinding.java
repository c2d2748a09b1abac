/*
 * Fills the activity's title bar and pull-to-refresh list fields from the inflated tree and nulls
 * them again in unbind. No click listeners are attached here.
 */
package com.module.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.main.app.R;
import com.ui.title.ToolBarTitleView;

/**
 * Butter Knife binding for SettingActivity: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of another class throws at bind time.
    target.toolBarTitleView = Utils.findRequiredViewAsType(source, R.id.more_setting_title, "field 'toolBarTitleView'", ToolBarTitleView.class);
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.more_setting_refresh_listView, "field 'refreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run once; a second call throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitleView = null;
    target.refreshListView = null;

    this.target = null;
  }
}
