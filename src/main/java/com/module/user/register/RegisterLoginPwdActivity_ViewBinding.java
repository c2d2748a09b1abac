/*
 * Binds the activity's annotated fields to views found in source and routes clicks on five of them
 * to onViewClicked. The constructor must run on the UI thread and fills every field before any
 * click can arrive. unbind reverses this by nulling the target's fields, detaching the listeners
 * and clearing target. A second unbind throws, because target is already null.
 */
package com.module.user.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

public class RegisterLoginPwdActivity_ViewBinding<T extends RegisterLoginPwdActivity> implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These five fields keep each clickable view so unbind can remove its listener.
   */
  private View view2131690911;

  private View view2131690916;

  private View view2131690918;

  private View view2131690914;

  private View view2131690920;

  @UiThread
  public RegisterLoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The code field is bound without a click handler.
    target.edInputCode = Utils.findRequiredViewAsType(source, R.id.register_login_input_code_et, "field 'edInputCode'", EditText.class);
    // The message names both the field and the method so a lookup failure can say which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.register_login_send_code_tv, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.register_login_send_code_tv, "field 'tvSendCode'", TextView.class);
    view2131690916 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edInputPwd = Utils.findRequiredViewAsType(source, R.id.register_login_input_pwd_et, "field 'edInputPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_login_show_pwd_iv, "field 'ivShowPwd' and method 'onViewClicked'");
    target.ivShowPwd = Utils.castView(view, R.id.register_login_show_pwd_iv, "field 'ivShowPwd'", ImageView.class);
    view2131690918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no click binding; its change listener is set in initListener.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.agreement_cb, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.agreement_tv, "field 'tvAgreement'", TextView.class);
    view2131690920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_phone_next_bt, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.register_phone_next_bt, "field 'btNext'", TextView.class);
    view2131690914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button is bound only for its click and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.register_phone_close, "method 'onViewClicked'");
    view2131690911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reading target once into a local lets this check and the clearing below work on the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.edInputCode = null;
    target.tvSendCode = null;
    target.edInputPwd = null;
    target.ivShowPwd = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.btNext = null;

    // Removing the listeners stops the views from keeping the target reachable through the click
    // callbacks.
    view2131690916.setOnClickListener(null);
    view2131690916 = null;
    view2131690918.setOnClickListener(null);
    view2131690918 = null;
    view2131690920.setOnClickListener(null);
    view2131690920 = null;
    view2131690914.setOnClickListener(null);
    view2131690914 = null;
    view2131690911.setOnClickListener(null);
    view2131690911 = null;

    this.target = null;
  }
}
