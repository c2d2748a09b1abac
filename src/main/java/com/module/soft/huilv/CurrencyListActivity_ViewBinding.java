/*
 * Looks up CurrencyListActivity's title bar and list view in source and assigns them to the
 * activity's fields. unbind clears both fields and may run only once.
 */
package com.module.soft.huilv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.title.ToolBarTitleView;

/**
 * Butter Knife binding for CurrencyListActivity: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class CurrencyListActivity_ViewBinding<T extends CurrencyListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CurrencyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a ToolBarTitleView, and the quoted field name
    // appears in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.currency_list_activity_title, "field 'title'", ToolBarTitleView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.currency_list_activity_listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.listView = null;

    this.target = null;
  }
}
