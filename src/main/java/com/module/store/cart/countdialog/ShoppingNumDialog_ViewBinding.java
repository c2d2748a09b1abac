/*
 * Fills the dialog's five view fields from the inflated root by resource id, and each lookup fails
 * if the view is missing or has the wrong type. unbind nulls those fields and drops the target.
 */
package com.module.store.cart.countdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class ShoppingNumDialog_ViewBinding<T extends ShoppingNumDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ShoppingNumDialog_ViewBinding(T target, View source) {
    this.target = target;
    target.subImage = Utils.findRequiredViewAsType(source, R.id.shopping_cart_input_num_dialog_sub_img, "field 'subImage'", ImageView.class);
    target.numEdit = Utils.findRequiredViewAsType(source, R.id.shopping_cart_input_num_dialog_num_ed, "field 'numEdit'", EditText.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.shopping_cart_input_num_dialog_add_img, "field 'addImage'", ImageView.class);
    target.negBtn = Utils.findRequiredViewAsType(source, R.id.shopping_cart_input_num_dialog_neg_btn, "field 'negBtn'", Button.class);
    target.posBtn = Utils.findRequiredViewAsType(source, R.id.shopping_cart_input_num_dialog_pos_btn, "field 'posBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the holder from holding the view tree after unbind.
    target.subImage = null;
    target.numEdit = null;
    target.addImage = null;
    target.negBtn = null;
    target.posBtn = null;

    this.target = null;
  }
}
