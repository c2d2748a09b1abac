/*
 * Generated ButterKnife binder for PickerStyleDiaog. It fills the five view fields from the
 * dialog's view tree and routes clicks on cancel and confirm to onViewClicked(). unbind() reverses
 * this by clearing the fields and detaching both click listeners, and it can run only once because
 * target is nulled at the end.
 */
package com.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.number.NumberGrayPicker;

public class PickerStyleDiaog_ViewBinding<T extends PickerStyleDiaog> implements Unbinder {
  protected T target;

  /**
   * These references are kept only so unbind() can remove the click listeners attached here.
   */
  private View cancelTvView;
  private View confirmTvView;

  @UiThread
  public PickerStyleDiaog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing; the description string names the field and
    // the method in that error message.
    view = Utils.findRequiredView(source, R.id.common_dialog_picker_dialog_cancel_tv, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.common_dialog_picker_dialog_cancel_tv, "field 'tvCancel'", TextView.class);
    cancelTvView = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs, so a quick
    // double tap is handled only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_dialog_picker_dialog_title_tv, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.common_dialog_picker_dialog_tip_tv, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_dialog_picker_dialog_confirm_tv, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.common_dialog_picker_dialog_confirm_tv, "field 'tvConfirm'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.common_dialog_picker_dialog_numberPicker, "field 'numberPicker'", NumberGrayPicker.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.tvConfirm = null;
    target.numberPicker = null;

    // Detaching the listeners drops the anonymous objects that hold the captured target.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;

    this.target = null;
  }
}
