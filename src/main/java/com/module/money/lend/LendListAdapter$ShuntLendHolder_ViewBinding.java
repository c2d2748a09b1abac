/*
 * Binds a LendListAdapter.ShuntLendHolder. Four TextViews and the ivIcon ImageView are found under
 * the shunt_lend ids in source, and unbind nulls all five. Unlike the short and long lend
 * bindings, it reads no vBlock and sets no listeners.
 */
package com.module.money.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for LendListAdapter.ShuntLendHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LendListAdapter$ShuntLendHolder_ViewBinding<T extends LendListAdapter.ShuntLendHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LendListAdapter$ShuntLendHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // type differs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shunt_lend_title_tv, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shunt_lend_subtitle_tv, "field 'tvSubtitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shunt_lend_num_tv, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shunt_lend_time_tv, "field 'tvTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shunt_lend_icon_iv, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvNum = null;
    target.tvTime = null;
    target.ivIcon = null;

    // Nulling target last leaves the guard to catch any later call.
    this.target = null;
  }
}
