/*
 * Looks up the three views by id in the source view and assigns them to the activity's fields,
 * throwing if any is missing or of the wrong type. unbind clears those fields and the stored
 * target.
 */
package com.module.cc.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.title.ToolBarTitleView;

public class CCAuthSuccessActivity_ViewBinding<T extends CCAuthSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CCAuthSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolBarTitleView = Utils.findRequiredViewAsType(source, R.id.cc_auth_success_title, "field 'toolBarTitleView'", ToolBarTitleView.class);
    target.confirmText = Utils.findRequiredViewAsType(source, R.id.cc_auth_success_title_confirm_tv, "field 'confirmText'", TextView.class);
    target.successMsgTxt = Utils.findRequiredViewAsType(source, R.id.cc_auth_success_msg_txt, "field 'successMsgTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitleView = null;
    target.confirmText = null;
    target.successMsgTxt = null;

    // Dropping the target lets the activity be collected even if this binding object lives on.
    this.target = null;
  }
}
