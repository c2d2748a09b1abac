/*
 * Wires a PoiSearchViewHolder's title and address TextViews to the views in its row by id. A
 * missing view fails with the quoted field name. `unbind` nulls both fields and releases the
 * holder.
 */
package com.module.cc.common.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class PoiSearchAdapter$PoiSearchViewHolder_ViewBinding<T extends PoiSearchAdapter.PoiSearchViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PoiSearchAdapter$PoiSearchViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.cc_gd_poi_item_title_tv, "field 'titleText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.cc_gd_poi_item_address_tv, "field 'addressText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` throws, because the first one already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.addressText = null;

    this.target = null;
  }
}
