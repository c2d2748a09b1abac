/*
 * Attaches the alert dialog's message text, negative and positive buttons and divider image to a
 * NewAlertDialog. ButterKnife.bind(this, root) in NewAlertDialog.builder() looks up this class and
 * constructs it with the inflated root. unbind() clears those four fields and can be called only
 * once.
 */
package com.evneren.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class NewAlertDialog_ViewBinding<T extends NewAlertDialog> implements Unbinder {
  protected T target;

  @UiThread
  public NewAlertDialog_ViewBinding(T target, View source) {
    this.target = target;

    // All four ids must be present in the inflated root with matching view types, or construction
    // throws.
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    target.btnNeg = Utils.findRequiredViewAsType(source, R.id.btn_neg, "field 'btnNeg'", Button.class);
    target.btnPos = Utils.findRequiredViewAsType(source, R.id.btn_pos, "field 'btnPos'", Button.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.txtMsg = null;
    target.btnNeg = null;
    target.btnPos = null;
    target.imgLine = null;

    this.target = null;
  }
}
