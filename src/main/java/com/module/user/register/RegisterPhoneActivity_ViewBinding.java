/*
 * Butter Knife binding for RegisterPhoneActivity. The constructor looks up each annotated view by
 * id inside source and writes it straight into the activity's package-private fields. unbind
 * clears those fields and then the target reference.
 */
package com.module.user.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.framework.component.ui.ClearEditText;
import com.main.app.R;
import com.ui.title.ToolBarTitleView;

public class RegisterPhoneActivity_ViewBinding<T extends RegisterPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The required lookups throw, naming the field, when an id is missing from the layout or the
    // view has the wrong type, so the layout and the field types must stay in step.
    target.toolBarTitleView = Utils.findRequiredViewAsType(source, R.id.user_init_register_phone_title, "field 'toolBarTitleView'", ToolBarTitleView.class);
    target.llCustomerKb = Utils.findRequiredView(source, R.id.user_init_register_phone_llCustomerKb, "field 'llCustomerKb'");
    target.keyBoardIconIv = Utils.findRequiredViewAsType(source, R.id.global_input_keyboard_icon_iv, "field 'keyBoardIconIv'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.user_init_register_phone_scrollview, "field 'scrollview'", ScrollView.class);
    target.loginLogoIv = Utils.findRequiredViewAsType(source, R.id.user_init_register_phone_login_logo, "field 'loginLogoIv'", ImageView.class);
    target.phoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.user_init_register_phone_phoneNumber_edit, "field 'phoneNumberEdit'", ClearEditText.class);
    target.nextText = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'nextText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitleView = null;
    target.llCustomerKb = null;
    target.keyBoardIconIv = null;
    target.scrollview = null;
    target.loginLogoIv = null;
    target.phoneNumberEdit = null;
    target.nextText = null;

    this.target = null;
  }
}
