/*
 * Wires a title row holder's icon, title and badge views from its layout. unbind drops those
 * references and the target, so the holder no longer points at the views.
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

public class MoreItemAdapter$TitleViewHolder_ViewBinding<T extends MoreItemAdapter.TitleViewHolder> implements
    Unbinder {
  protected T target;

  @UiThread
  public MoreItemAdapter$TitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the quoted field in
    // the message.
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.common_item_title_icon_iv, "field 'iconImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_item_title_title_tv, "field 'titleText'", TextView.class);
    target.badgeValue = Utils.findRequiredViewAsType(source, R.id.common_item_red_badgeValue_text_tv, "field 'badgeValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconImage = null;
    target.titleText = null;
    target.badgeValue = null;

    // Clearing the target last makes any later unbind hit the null check above.
    this.target = null;
  }
}
