/*
 * Binds the close image, list view and confirm button fields of ServiceInfoViewHolder to views in
 * the inflated dialog layout, and nulls them on unbind.
 */
package com.module.store.product.detail.productheader.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class ServiceInfoViewHolder_ViewBinding<T extends ServiceInfoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceInfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // All three lookups are required, so a layout that is missing an id or uses another widget
    // type fails during binding.
    target.clooseImage = Utils.findRequiredViewAsType(source, R.id.product_detial_service_info_view_cloose_img, "field 'clooseImage'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.product_detial_service_info_view_listview, "field 'listView'", ListView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.product_detial_service_info_view_confirm_btn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clooseImage = null;
    target.listView = null;
    target.confirmBtn = null;

    // Clearing target also drops the reference to the holder.
    this.target = null;
  }
}
