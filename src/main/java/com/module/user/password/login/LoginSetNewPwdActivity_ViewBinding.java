/*
 * Butter Knife binding for the set-new-password screen. The constructor looks up the password
 * field, the show-password icon and the next button into the activity, and gives four views a
 * debounced listener that calls onViewClicked. Those views are kept in view0 to view3 so that
 * unbind can detach them. unbind nulls the fields, removes the listeners and clears target, so a
 * second call throws.
 */
package com.module.user.password.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for LoginSetNewPwdActivity: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LoginSetNewPwdActivity_ViewBinding<T extends LoginSetNewPwdActivity> implements Unbinder {
  /**
   * Set to null by unbind; the null check in unbind relies on this.
   */
  protected T target;

  /**
   * In order: close icon, back icon, show-password icon and next button.
   */
  private View view0;
  private View view1;
  private View view2;
  private View view3;

  @UiThread
  public LoginSetNewPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.login_setPwd_pwd_et, "field 'etPwd'", EditText.class);
    target.ivPwdShow = Utils.findRequiredViewAsType(source, R.id.login_setPwd_pwd_show_iv, "field 'ivPwdShow'", ImageView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.login_setPwd_pwd_next, "field 'btNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_setPwd_close_iv, "method 'onViewClicked'");
    view0 = view;
    // Repeat taps in quick succession are ignored by the debouncing listener, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share onViewClicked, which receives the tapped view in p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_setPwd_back_iv, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_setPwd_pwd_show_iv, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_setPwd_pwd_next, "method 'onViewClicked'");
    view3 = view;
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
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPwd = null;
    target.ivPwdShow = null;
    target.btNext = null;

    // Removing each listener drops its reference to the activity, which the anonymous listeners
    // capture through target.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;

    this.target = null;
  }
}
