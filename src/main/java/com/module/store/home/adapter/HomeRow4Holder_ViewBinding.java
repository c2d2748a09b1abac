/*
 * Wires the three views of a HomeRow4Holder from its inflated row view into the holder's fields,
 * and clears them again. The constructor looks up each id in source and casts it. unbind nulls the
 * fields and drops the target, so it can succeed only once per binding.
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

public class HomeRow4Holder_ViewBinding<T extends HomeRow4Holder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeRow4Holder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.home_item_ui_row4_pic_iv, "field 'ivPic'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.home_item_ui_row4_name_tv, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_item_ui_row4_price_tv, "field 'tvPrice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPic = null;
    target.tvName = null;
    target.tvPrice = null;

    this.target = null;
  }
}
