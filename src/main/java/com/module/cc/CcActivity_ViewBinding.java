/*
 * Connects CcActivity's three bound fields to views looked up by id in the given source view, and
 * sets them back to null on unbind.
 */
package com.module.cc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.main.app.R;
import com.ui.title.ToolBarTitleView;

public class CcActivity_ViewBinding<T extends CcActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CcActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type, and the error message
    // names the field.
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.cc_certifucation_center_title, "field 'titleToolBar'", ToolBarTitleView.class);
    target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.cc_certifucation_center_rsv, "field 'refreshScrollView'", PullToRefreshScrollView.class);
    target.contentLinearLayout = Utils.findRequiredViewAsType(source, R.id.cc_certifucation_center_content_ll, "field 'contentLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleToolBar = null;
    target.refreshScrollView = null;
    target.contentLinearLayout = null;

    // Clearing target marks the bindings as released, which the check above relies on.
    this.target = null;
  }
}
