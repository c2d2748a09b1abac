/*
 * Binds a LendListAdapter.ShortLendHolder. Title, subtitle, amount, time and number TextViews plus
 * vBlock are found in source, and unbind nulls all six. No listeners are set, so unbind only
 * clears fields.
 */
package com.module.money.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for LendListAdapter.ShortLendHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LendListAdapter$ShortLendHolder_ViewBinding<T extends LendListAdapter.ShortLendHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LendListAdapter$ShortLendHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or its view is not a
    // TextView, so a layout without these ids fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.lend_main_item_short_lend_title_tv, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.lend_main_item_short_lend_subtitle_tv, "field 'tvSubtitle'", TextView.class);
    target.tvAmountTv = Utils.findRequiredViewAsType(source, R.id.lend_main_item_short_lend_amount_tv, "field 'tvAmountTv'", TextView.class);
    target.tvTimeTv = Utils.findRequiredViewAsType(source, R.id.lend_main_item_short_lend_time_tv, "field 'tvTimeTv'", TextView.class);
    target.tvNumTv = Utils.findRequiredViewAsType(source, R.id.lend_main_item_short_lend_num_tv, "field 'tvNumTv'", TextView.class);
    // vBlock takes any View type at its id.
    target.vBlock = Utils.findRequiredView(source, R.id.lend_main_item_block, "field 'vBlock'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvAmountTv = null;
    target.tvTimeTv = null;
    target.tvNumTv = null;
    target.vBlock = null;

    this.target = null;
  }
}
