/*
 * Binds a LendListAdapter.ItemTemplate18 holder to its row. The constructor fills seven TextView
 * fields and the ivLogo ImageView from source, and unbind nulls all eight. No listeners are set,
 * so nothing else needs undoing.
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
 * Butter Knife binding for LendListAdapter.ItemTemplate18: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LendListAdapter$ItemTemplate18_ViewBinding<T extends LendListAdapter.ItemTemplate18> implements Unbinder {
  protected T target;

  @UiThread
  public LendListAdapter$ItemTemplate18_ViewBinding(final T target, View source) {
    this.target = target;

    // The title, subtitle, amount, time and number ids carry the short_lend prefix, alongside the
    // logo, sure and second-subtitle ids. Each lookup throws IllegalStateException naming the
    // field when its id is missing or holds the wrong view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.lend_main_item_short_lend_title_tv, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.lend_main_item_short_lend_subtitle_tv, "field 'tvSubtitle'", TextView.class);
    target.tvAmountTv = Utils.findRequiredViewAsType(source, R.id.lend_main_item_short_lend_amount_tv, "field 'tvAmountTv'", TextView.class);
    target.tvTimeTv = Utils.findRequiredViewAsType(source, R.id.lend_main_item_short_lend_time_tv, "field 'tvTimeTv'", TextView.class);
    target.tvNumTv = Utils.findRequiredViewAsType(source, R.id.lend_main_item_short_lend_num_tv, "field 'tvNumTv'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.lend_main_item_logo_iv, "field 'ivLogo'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.lend_main_item_sure_tv, "field 'tvSure'", TextView.class);
    target.tvSubtitle2 = Utils.findRequiredViewAsType(source, R.id.lend_main_item_short_lend_subtitle2_tv, "field 'tvSubtitle2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvAmountTv = null;
    target.tvTimeTv = null;
    target.tvNumTv = null;
    target.ivLogo = null;
    target.tvSure = null;
    target.tvSubtitle2 = null;

    // Clearing target last is what makes the guard above fire on any later call.
    this.target = null;
  }
}
