/*
 * Wires a HomeRow2Holder to its layout. The constructor finds the image and the four text views by
 * id and writes them into the holder's fields, and unbind sets them back to null.
 */
package com.module.store.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.main.app.R;

public class HomeRow2Holder_ViewBinding<T extends HomeRow2Holder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeRow2Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, naming the
    // field in the message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.home_item_ui_row2_pic_iv, "field 'ivPic'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.home_item_ui_row2_name_tv, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.home_item_ui_row2_desc_tv, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_item_ui_row2_price_tv, "field 'tvPrice'", TextView.class);
    target.tvPriceDes = Utils.findRequiredViewAsType(source, R.id.home_item_ui_row2_priceDes_tv, "field 'tvPriceDes'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPic = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvPriceDes = null;

    this.target = null;
  }
}
