/*
 * Butter Knife view binding for VerifyCodeLoginFragment. The constructor finds each required view
 * in the inflated source by id and assigns it straight to the fragment's package-visible fields;
 * unbind sets them back to null.
 */
package com.galvovo.mcc.ucenter.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class VerifyCodeLoginFragment_ViewBinding<T extends VerifyCodeLoginFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VerifyCodeLoginFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view has a different type.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.user_init_login_verify_code_logo_iv, "field 'logoIv'", ImageView.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.user_init_login_verify_code_input_edit, "field 'inputEdit'", EditText.class);
    target.getCodeText = Utils.findRequiredViewAsType(source, R.id.user_init_login_verify_code_get_code_text, "field 'getCodeText'", TextView.class);
    target.tipMessageText = Utils.findRequiredViewAsType(source, R.id.user_init_login_verify_code_register_msg_tv, "field 'tipMessageText'", TextView.class);
    target.submiText = Utils.findRequiredViewAsType(source, R.id.user_init_login_verify_code_register_submit_tv, "field 'submiText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this guard because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logoIv = null;
    target.inputEdit = null;
    target.getCodeText = null;
    target.tipMessageText = null;
    target.submiText = null;

    // Clearing the reference marks the binding as released and lets the fragment be collected
    // independently of it.
    this.target = null;
  }
}
