/*
 * Connects the picture, name and tag views of a HomeTabRow4Holder to their ids, and clears them
 * again. The constructor resolves each view with a presence and type check. unbind nulls the three
 * fields and the target, so a second call is rejected.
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

public class HomeTabRow4Holder_ViewBinding<T extends HomeTabRow4Holder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeTabRow4Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails here if the layout lacks this id, or if the view there is not a SimpleDraweeView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.home_item_ui_tab_row4_iv, "field 'ivPic'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.home_item_ui_tab_row4_tv, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.home_item_ui_tab_row4_tag_tv, "field 'tvTag'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so repeated calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPic = null;
    target.tvName = null;
    target.tvTag = null;

    this.target = null;
  }
}
