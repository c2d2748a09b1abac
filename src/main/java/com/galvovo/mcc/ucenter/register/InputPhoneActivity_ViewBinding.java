/*
 * Connects InputPhoneActivity's views. The constructor looks up each required view in the source
 * view, stores it in the target's fields, and attaches debouncing click listeners to the Next and
 * close views; both listeners forward to onViewClicked. The two private view fields keep those
 * clickable views so that unbind can detach their listeners and then clear all references.
 */
package com.galvovo.mcc.ucenter.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class InputPhoneActivity_ViewBinding<T extends InputPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131625357;

  private View view2131625354;

  @UiThread
  public InputPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.register_phone_input_et, "field 'edPhone'", EditText.class);
    // The Next view is looked up once and used both as the btNext field and as a click target.
    view = Utils.findRequiredView(source, R.id.register_phone_next_bt, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.register_phone_next_bt, "field 'btNext'", TextView.class);
    view2131625357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerKb = Utils.findRequiredView(source, R.id.register_phone_llCustomerKb, "field 'customerKb'");
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.register_phone_scrollview, "field 'scrollview'", ScrollView.class);
    // The close view gets only a listener and no field on the target.
    view = Utils.findRequiredView(source, R.id.register_phone_close, "method 'onViewClicked'");
    view2131625354 = view;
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
    // target is nulled at the end of the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edPhone = null;
    target.btNext = null;
    target.customerKb = null;
    target.scrollview = null;

    // Detaching the listeners means the views no longer hold references back to the activity.
    view2131625357.setOnClickListener(null);
    view2131625357 = null;
    view2131625354.setOnClickListener(null);
    view2131625354 = null;

    this.target = null;
  }
}
