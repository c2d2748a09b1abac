/*
 * Binds the subImage, numEdit and addImage fields of a SkuNumberViewHolder to views found by id
 * under the source view, and nulls them in unbind so the holder no longer references them.
 */
package com.evneren.mall.product.detail.skuinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class SkuNumberViewHolder_ViewBinding<T extends SkuNumberViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public SkuNumberViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.subImage = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_num_sub_img, "field 'subImage'", ImageView.class);
    // numEdit must be an EditText, and a view of any other class under this id makes the lookup
    // throw.
    target.numEdit = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_num_num_ed, "field 'numEdit'", EditText.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.product_detial_sku_num_add_img, "field 'addImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subImage = null;
    target.numEdit = null;
    target.addImage = null;

    this.target = null;
  }
}
