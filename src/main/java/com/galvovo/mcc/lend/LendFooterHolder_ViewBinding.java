/*
 * Binds and clears the two footer text views of a LendFooterHolder. The constructor looks up each
 * id in the source view and requires it to be a TextView; unbind sets both fields back to null.
 */
package com.galvovo.mcc.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class LendFooterHolder_ViewBinding<T extends LendFooterHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LendFooterHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.lend_main_fragment_footer_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.lend_main_fragment_footer_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTips = null;

    this.target = null;
  }
}
