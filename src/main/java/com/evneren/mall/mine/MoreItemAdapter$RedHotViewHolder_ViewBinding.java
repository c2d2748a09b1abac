/*
 * Connects a red-dot row holder to its icon, title and red-dot views, then clears them on unbind.
 * The constructor must run first, and a second unbind throws because target is already null.
 */
package com.evneren.mall.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class MoreItemAdapter$RedHotViewHolder_ViewBinding<T extends MoreItemAdapter.RedHotViewHolder> implements
    Unbinder {
  protected T target;

  @UiThread
  public MoreItemAdapter$RedHotViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iconImage = Utils.findRequiredViewAsType(source, R.id.common_item_red_hot_icon_iv, "field 'iconImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_item_red_hot_title_tv, "field 'titleText'", TextView.class);
    target.redHotImage = Utils.findRequiredViewAsType(source, R.id.common_item_red_hot_reddot_iv, "field 'redHotImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconImage = null;
    target.titleText = null;
    target.redHotImage = null;

    this.target = null;
  }
}
