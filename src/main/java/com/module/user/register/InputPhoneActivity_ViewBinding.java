/*
 * Butter Knife binding for InputPhoneActivity. The constructor finds the four bound views in
 * source, assigns them to the activity's fields and attaches debounced click listeners to the next
 * and close views, both calling onViewClicked. unbind reverses all of this, and a second call
 * throws.
 */
package com.module.user.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

public class InputPhoneActivity_ViewBinding<T extends InputPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131690914;

  private View view2131690911;

  @UiThread
  public InputPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.register_phone_input_et, "field 'edPhone'", EditText.class);
    // The next button is found once and serves both as the btNext field and as a click target, so
    // the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.register_phone_next_bt, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.register_phone_next_bt, "field 'btNext'", TextView.class);
    view2131690914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerKb = Utils.findRequiredView(source, R.id.register_phone_llCustomerKb, "field 'customerKb'");
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.register_phone_scrollview, "field 'scrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.register_phone_close, "method 'onViewClicked'");
    view2131690911 = view;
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
    // A null target means the bindings were already cleared; the target is nulled before the
    // fields so that a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.btNext = null;
    target.customerKb = null;
    target.scrollview = null;

    // Removing the listeners drops the handlers' reference to the activity through these views.
    view2131690914.setOnClickListener(null);
    view2131690914 = null;
    view2131690911.setOnClickListener(null);
    view2131690911 = null;
  }
}
