/*
 * Fills the clooseImage, listView and confirmBtn fields of a ServiceInfoViewHolder from views
 * found by id under the source view, and nulls them again in unbind.
 */
package com.evneren.mall.product.detail.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class ServiceInfoViewHolder_ViewBinding<T extends ServiceInfoViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public ServiceInfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, so the
    // layout must contain all three views.
    target.clooseImage = Utils.findRequiredViewAsType(source, R.id.product_detial_service_info_view_cloose_img, "field 'clooseImage'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.product_detial_service_info_view_listview, "field 'listView'", ListView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.product_detial_service_info_view_confirm_btn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clooseImage = null;
    target.listView = null;
    target.confirmBtn = null;

    this.target = null;
  }
}
