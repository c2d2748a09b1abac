/*
 * Assigns ElephantEditActivity's tvTime and etInput fields from views found in source, and sends
 * clicks on ivBack and ivPush to the activity's onViewClicked. The two clickable views are kept in
 * view0 and view1 so that unbind can detach their listeners. unbind must be called after
 * construction and may run only once.
 */
package com.module.soft.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for ElephantEditActivity: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class ElephantEditActivity_ViewBinding<T extends ElephantEditActivity> implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View view0;
  private View view1;

  @UiThread
  public ElephantEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    // findRequiredView throws if source lacks the id, and the quoted member name appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view0 = view;
    // DebouncingOnClickListener ignores a second click that follows too quickly, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPush, "method 'onViewClicked'");
    view1 = view;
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
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.etInput = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to target.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;

    this.target = null;
  }
}
