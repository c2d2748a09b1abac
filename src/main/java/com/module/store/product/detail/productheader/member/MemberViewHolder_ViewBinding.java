/*
 * Binds MemberViewHolder's icon, description and tip fields to their views inside a source view,
 * and clears them again on unbind.
 */
package com.module.store.product.detail.productheader.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class MemberViewHolder_ViewBinding<T extends MemberViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MemberViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing view id, or a view of another type, fails here instead of
    // leaving a null field.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_member_icon, "field 'iconView'", ImageView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_member_desc, "field 'descText'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_member_tip, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconView = null;
    target.descText = null;
    target.tipText = null;

    this.target = null;
  }
}
