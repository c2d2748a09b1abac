/*
 * Butter Knife binding for ResetPwdActivity. The constructor looks up each annotated view under
 * the given root and stores it in the activity's fields, and unbind clears those fields again. The
 * title id comes from com.data.R and the other ids from com.main.app.R, matching the activity's
 * annotations.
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

import com.data.R;
import com.ui.title.ToolBarTitleView;

public class ResetPwdActivity_ViewBinding<T extends ResetPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResetPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change that drops or retypes one of these views fails here at bind time.
    target.toolBarTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolBarTitleView'", ToolBarTitleView.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, com.main.app.R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_new_pwd_again = Utils.findRequiredViewAsType(source, com.main.app.R.id.et_new_pwd_again, "field 'et_new_pwd_again'", EditText.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, com.main.app.R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, com.main.app.R.id.ucenter_pwd_reset_pwd_activity_logo_iv, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitleView = null;
    target.et_new_pwd = null;
    target.et_new_pwd_again = null;
    target.tv_complete = null;
    target.logo = null;

    // Dropping the reference makes any later unbind call hit the check above.
    this.target = null;
  }
}
