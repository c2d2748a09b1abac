/*
 * Fills five view fields of the activity from the inflated tree and sends taps on seven views to
 * its single onViewClicked method, which must tell them apart by the view it receives. The
 * constructor runs on the UI thread once the layout is inflated. unbind may be called once; it
 * nulls the fields and detaches every listener so the activity and its views can be released.
 */
package com.module.user.register;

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
 * Butter Knife binding for LoginWithPwdActivity: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LoginWithPwdActivity_ViewBinding<T extends LoginWithPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Each viewN holds a clicked view, in binding order, so unbind can remove exactly those
   * listeners. view1, view3 and view5 are the same views as ivPhoneClear, ivPwdShow and
   * btRegister.
   */
  private View view0;
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;

  @UiThread
  public LoginWithPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view is of another class, so a layout change fails at bind time rather than
    // later.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'etPhone'", EditText.class);
    target.ivPhoneClear = Utils.findRequiredViewAsType(source, R.id.login_phone_clear_iv, "field 'ivPhoneClear'", ImageView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.login_phone_pwd_et, "field 'etPwd'", EditText.class);
    target.ivPwdShow = Utils.findRequiredViewAsType(source, R.id.login_phone_pwd_show_iv, "field 'ivPwdShow'", ImageView.class);
    target.btRegister = Utils.findRequiredViewAsType(source, R.id.login_phone_sure_register_bt, "field 'btRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_sms_close_iv, "method 'onViewClicked'");
    view0 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one from any bound
    // view is still pending, so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_clear_iv, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sms_register_tv, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_pwd_show_iv, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_forgin_pwd_tv, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_sure_register_bt, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_sms_login_iv, "method 'onViewClicked'");
    view6 = view;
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
    // A second unbind fails here instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.ivPhoneClear = null;
    target.etPwd = null;
    target.ivPwdShow = null;
    target.btRegister = null;

    // Listeners are removed as well as fields nulled, because each listener's inner class holds
    // the activity.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;

    this.target = null;
  }
}
