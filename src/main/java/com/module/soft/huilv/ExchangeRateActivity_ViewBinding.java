/*
 * Fills ExchangeRateActivity's title, list and keyboard-container fields from an inflated view
 * tree, and nulls them again on unbind. The constructor assigns the fields directly, so they must
 * not be private. unbind may run once per binding.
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

public class ExchangeRateActivity_ViewBinding<T extends ExchangeRateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExchangeRateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.exchange_rate_activity_title, "field 'title'", ToolBarTitleView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.exchange_rate_activity_listView, "field 'listView'", ListView.class);
    target.customerKb = Utils.findRequiredView(source, R.id.exchange_rate_activity_CustomerKb, "field 'customerKb'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.listView = null;
    target.customerKb = null;

    this.target = null;
  }
}
