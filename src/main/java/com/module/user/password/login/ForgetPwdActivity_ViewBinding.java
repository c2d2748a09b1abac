/*
 * Connects ForgetPwdActivity's @BindView fields to the views found under a source view, and clears
 * them on unbind. The constructor finds each id, casts it to the field's type and passes the field
 * name for the error text if the view is missing. unbind sets all seven fields and the target to
 * null, so a second call throws IllegalStateException.
 */
package com.module.user.password.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.title.ToolBarTitleView;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.ucenter_pwd_forgetpwd_activity_logo_iv, "field 'logo'", ImageView.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    target.tvVerification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // This id comes from the com.data R class, unlike the others, matching the field's annotation.
    target.toolBarTitleView = Utils.findRequiredViewAsType(source, com.data.R.id.title, "field 'toolBarTitleView'", ToolBarTitleView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logo = null;
    target.et_phone_num = null;
    target.etVerification = null;
    target.tvVerification = null;
    target.tvSubmit = null;
    target.tv_msg = null;
    target.toolBarTitleView = null;

    this.target = null;
  }
}
