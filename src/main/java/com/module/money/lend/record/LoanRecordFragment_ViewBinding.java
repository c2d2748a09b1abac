/*
 * Sets the fragment's list field from the root view when constructed and nulls it on unbind; it
 * binds no click handlers.
 */
package com.module.money.lend.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.main.app.R;

/**
 * Butter Knife binding for LoanRecordFragment: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LoanRecordFragment_ViewBinding<T extends LoanRecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LoanRecordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no view with this id or that view
    // is not a PullToRefreshListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.loan_record_listView, "field 'listView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
