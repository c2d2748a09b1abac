/*
 * ButterKnife binding for SelectorCityDialog: the constructor looks up six required views in the
 * source view by id, casts them to TextView or AbstractWheel and stores them in the dialog's
 * fields. unbind sets those fields and the target to null, so a second call throws
 * IllegalStateException.
 */
package com.common.dialog.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class SelectorCityDialog_ViewBinding<T extends SelectorCityDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SelectorCityDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, using the
    // quoted field description in its error message.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.common_dialog_choose_city_picker_cancel_tv, "field 'tvCancel'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.common_dialog_choose_city_picker_tip_tv, "field 'tvTips'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.common_dialog_choose_city_picker_confirm_tv, "field 'tvConfirm'", TextView.class);
    target.provincePicker = Utils.findRequiredViewAsType(source, R.id.common_dialog_choose_city_picker_provincePicker, "field 'provincePicker'", AbstractWheel.class);
    target.cityPicker = Utils.findRequiredViewAsType(source, R.id.common_dialog_choose_city_picker_cityPicker, "field 'cityPicker'", AbstractWheel.class);
    target.areaPicker = Utils.findRequiredViewAsType(source, R.id.common_dialog_choose_city_picker_areaPicker, "field 'areaPicker'", AbstractWheel.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvTips = null;
    target.tvConfirm = null;
    target.provincePicker = null;
    target.cityPicker = null;
    target.areaPicker = null;

    this.target = null;
  }
}
