/*
 * Binds the address edit screen's six views by resource id into the activity's package-visible
 * fields, and clears them again on unbind. Each lookup is required, so a layout missing any of
 * these ids fails when the binding is created rather than on first use.
 */
package com.evneren.mall.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.ui.title.ToolBarTitleView;

public class AddressInfoActivity_ViewBinding<T extends AddressInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.address_info_title, "field 'title'", ToolBarTitleView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.address_info_name_edit, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.address_info_phone_edit, "field 'phoneEdit'", EditText.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.address_info_area_txt, "field 'areaText'", TextView.class);
    target.detailAddressEdit = Utils.findRequiredViewAsType(source, R.id.address_info_detail_address_edit, "field 'detailAddressEdit'", EditText.class);
    target.saveText = Utils.findRequiredViewAsType(source, R.id.address_info_save_txt, "field 'saveText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.nameEdit = null;
    target.phoneEdit = null;
    target.areaText = null;
    target.detailAddressEdit = null;
    target.saveText = null;

    this.target = null;
  }
}
