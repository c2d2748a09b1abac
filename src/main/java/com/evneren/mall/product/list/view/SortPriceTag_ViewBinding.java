/*
 * Binds tvName, ivTop and ivBottom of a SortPriceTag to child views found by id under the source
 * view, and nulls them again in unbind.
 */
package com.evneren.mall.product.list.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class SortPriceTag_ViewBinding<T extends SortPriceTag>
    implements Unbinder {
  protected T target;

  @UiThread
  public SortPriceTag_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if its id is missing or its view is not the requested
    // TextView or ImageView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.product_list_seachtag_price_name, "field 'tvName'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.product_list_seachtag_price_top, "field 'ivTop'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.product_list_seachtag_price_bottom, "field 'ivBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivTop = null;
    target.ivBottom = null;

    this.target = null;
  }
}
