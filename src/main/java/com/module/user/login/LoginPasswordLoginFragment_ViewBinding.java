/*
 * Connects LoginPasswordLoginFragment's annotated view fields to views in an inflated layout and
 * clears them again. The constructor looks up each of the eight ids in source and assigns it after
 * a type check. unbind nulls those same fields and the stored target, so each binding can be
 * cleared once.
 */
package com.module.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class LoginPasswordLoginFragment_ViewBinding<T extends LoginPasswordLoginFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public LoginPasswordLoginFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if an id is missing from source or its view has a different class; the quoted field
    // name appears in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.user_init_login_login_pwd_root, "field 'scrollView'", ScrollView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.user_init_login_login_pwd_logo_iv, "field 'logoIv'", ImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_init_login_login_pwd_user_name_text, "field 'userNameText'", TextView.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.user_init_login_login_pwd_password_edit, "field 'passwordEdit'", EditText.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.user_init_login_login_pwd_login_text, "field 'loginText'", TextView.class);
    target.switchAccountText = Utils.findRequiredViewAsType(source, R.id.user_init_login_login_pwd_switch_account_text, "field 'switchAccountText'", TextView.class);
    target.forgetPwdText = Utils.findRequiredViewAsType(source, R.id.user_init_login_login_pwd_forget_pwd_text, "field 'forgetPwdText'", TextView.class);
    target.regText = Utils.findRequiredViewAsType(source, R.id.user_init_login_login_pwd_reg_text, "field 'regText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the fragment outlive its view without holding the old
    // hierarchy.
    target.scrollView = null;
    target.logoIv = null;
    target.userNameText = null;
    target.passwordEdit = null;
    target.loginText = null;
    target.switchAccountText = null;
    target.forgetPwdText = null;
    target.regText = null;

    this.target = null;
  }
}
