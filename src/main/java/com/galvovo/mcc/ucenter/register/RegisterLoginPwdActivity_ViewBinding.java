/*
 * Binds the views of a RegisterLoginPwdActivity layout to the activity's fields and sends taps on
 * five of them to its one onViewClicked method, then undoes all of it in unbind. The constructor
 * runs on the UI thread and takes the inflated root as source. After unbind the target is null, so
 * a second unbind throws. Each clickable view is kept in its own field so unbind can detach its
 * listener, including the close view, which has no field on the activity.
 */
package com.galvovo.mcc.ucenter.register;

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

import com.galvovo.mcc.R;

public class RegisterLoginPwdActivity_ViewBinding<T extends RegisterLoginPwdActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind. Its null state is how unbind detects
   * that it was already called.
   */
  protected T target;

  private View view2131625359;

  private View view2131625361;

  private View view2131625363;

  private View view2131625357;

  private View view2131625354;

  @UiThread
  public RegisterLoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Binding fails here if the id is missing from the layout or the view has a different type.
    // The quoted text only names the field in that error message.
    target.edInputCode = Utils.findRequiredViewAsType(source, R.id.register_login_input_code_et, "field 'edInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_login_send_code_tv, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.register_login_send_code_tv, "field 'tvSendCode'", TextView.class);
    view2131625359 = view;
    // The debouncing listener ignores rapid repeat clicks. The shared onViewClicked must therefore
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edInputPwd = Utils.findRequiredViewAsType(source, R.id.register_login_input_pwd_et, "field 'edInputPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_login_show_pwd_iv, "field 'ivShowPwd' and method 'onViewClicked'");
    target.ivShowPwd = Utils.castView(view, R.id.register_login_show_pwd_iv, "field 'ivShowPwd'", ImageView.class);
    view2131625361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.agreement_cb, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.agreement_tv, "field 'tvAgreement'", TextView.class);
    view2131625363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_phone_next_bt, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.register_phone_next_bt, "field 'btNext'", TextView.class);
    view2131625357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close view gets only a click listener and no activity field. Its stored reference exists
    // only so unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.register_phone_close, "method 'onViewClicked'");
    view2131625354 = view;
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
    // Guards against a second unbind. The fields below would already be null, and calling
    // setOnClickListener on them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edInputCode = null;
    target.tvSendCode = null;
    target.edInputPwd = null;
    target.ivShowPwd = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.btNext = null;

    // Clearing each listener drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    view2131625359.setOnClickListener(null);
    view2131625359 = null;
    view2131625361.setOnClickListener(null);
    view2131625361 = null;
    view2131625363.setOnClickListener(null);
    view2131625363 = null;
    view2131625357.setOnClickListener(null);
    view2131625357 = null;
    view2131625354.setOnClickListener(null);
    view2131625354 = null;

    this.target = null;
  }
}
