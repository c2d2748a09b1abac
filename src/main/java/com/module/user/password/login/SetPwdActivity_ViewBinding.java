/*
 * Butter Knife binding for SetPwdActivity. The constructor finds each annotated view under the
 * given root by its com.main.app.R id and writes it into the activity's field, and unbind sets
 * every one of those fields back to null. The fields stay null until this constructor runs. The
 * activity's initView, initListener, handler and callbacks all reach the views only through these
 * fields.
 */
package com.module.user.password.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.framework.component.ui.ClearEditText;
import com.main.app.R;
import com.ui.title.ToolBarTitleView;

public class SetPwdActivity_ViewBinding<T extends SetPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SetPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view is not of the
    // requested type. The field name is passed along so the message identifies which binding
    // failed.
    target.toolBarTitleView = Utils.findRequiredViewAsType(source, R.id.ucenter_register_title, "field 'toolBarTitleView'", ToolBarTitleView.class);
    target.rlVerification = Utils.findRequiredViewAsType(source, R.id.ucenter_register_verification, "field 'rlVerification'", RelativeLayout.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.ucenter_register_password_verification_et, "field 'etVerification'", EditText.class);
    target.tvVerification = Utils.findRequiredViewAsType(source, R.id.ucenter_register_password_verification_tv, "field 'tvVerification'", TextView.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.ucenter_register_password, "field 'rlPassword'", RelativeLayout.class);
    // ClearEditText is requested for the password and invite fields, so the layout must use that
    // type there; a view of another type would fail the type check.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.ucenter_register_password_et, "field 'etPassword'", ClearEditText.class);
    target.et_invite = Utils.findRequiredViewAsType(source, R.id.ucenter_register_invite_et, "field 'et_invite'", ClearEditText.class);
    target.rl_agreement = Utils.findRequiredViewAsType(source, R.id.ucenter_register_agreement, "field 'rl_agreement'", RelativeLayout.class);
    target.ck_agreement = Utils.findRequiredViewAsType(source, R.id.ucenter_register_agreement_ck, "field 'ck_agreement'", CheckBox.class);
    target.tv_loan_agreement = Utils.findRequiredViewAsType(source, R.id.ucenter_register_agreement_loan_agreement_tv, "field 'tv_loan_agreement'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.ucenter_register_msg_tv, "field 'tv_msg'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.ucenter_register_submit_tv, "field 'tvSubmit'", TextView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.ucenter_register_verification_iv, "field 'logoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Any code that still reads these fields afterwards, such as a handler message or a network
    // callback that is still pending, gets null.
    target.toolBarTitleView = null;
    target.rlVerification = null;
    target.etVerification = null;
    target.tvVerification = null;
    target.rlPassword = null;
    target.etPassword = null;
    target.et_invite = null;
    target.rl_agreement = null;
    target.ck_agreement = null;
    target.tv_loan_agreement = null;
    target.tv_msg = null;
    target.tvSubmit = null;
    target.logoIv = null;

    // Clearing the reference arms the check above for a repeated call.
    this.target = null;
  }
}
