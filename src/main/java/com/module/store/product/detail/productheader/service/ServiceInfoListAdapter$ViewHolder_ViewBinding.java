/*
 * Binds the title, content and icon fields of a ServiceInfoListAdapter row holder to views found
 * in the row's view, and releases them on unbind.
 */
package com.module.store.product.detail.productheader.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class ServiceInfoListAdapter$ViewHolder_ViewBinding<T extends ServiceInfoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceInfoListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These are required lookups: a row layout that lacks one of these ids, or holds a different
    // widget type there, fails at bind time.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.product_detial_service_list_adapter_item_title, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.product_detial_service_list_adapter_item_content, "field 'contentText'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.product_detail_service_list_adapter_item_icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag; once unbind has cleared it, calling unbind again throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.contentText = null;
    target.icon = null;

    this.target = null;
  }
}
