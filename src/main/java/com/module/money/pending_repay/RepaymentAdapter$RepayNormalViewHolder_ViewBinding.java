/*
 * Binds the holder's name and value texts plus its start and end views; it attaches no click
 * handlers, so unbind only nulls fields.
 */
package com.module.money.pending_repay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for RepaymentAdapter.RepayNormalViewHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class RepaymentAdapter$RepayNormalViewHolder_ViewBinding<T extends RepaymentAdapter.RepayNormalViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RepaymentAdapter$RepayNormalViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row
    // layout or the view has the wrong type.
    target.tvNameText = Utils.findRequiredViewAsType(source, R.id.pendingRepay_item_name_text, "field 'tvNameText'", TextView.class);
    target.tvValueText = Utils.findRequiredViewAsType(source, R.id.pendingRepay_item_value_text, "field 'tvValueText'", TextView.class);
    target.viewStart = Utils.findRequiredView(source, R.id.viewStart, "field 'viewStart'");
    target.viewEnd = Utils.findRequiredView(source, R.id.viewEnd, "field 'viewEnd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; target is null only after an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNameText = null;
    target.tvValueText = null;
    target.viewStart = null;
    target.viewEnd = null;

    this.target = null;
  }
}
