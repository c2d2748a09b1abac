/*
 * Binds a LendListAdapter.ShopRollHolder2. The banner, a BannerLayout, plus tvRollTag and vBlock
 * are found in source, and unbind nulls them once. It reads the same shop_roll ids as the
 * ShopRollHolder binding.
 */
package com.module.money.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.banner.BannerLayout;

/**
 * Butter Knife binding for LendListAdapter.ShopRollHolder2: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LendListAdapter$ShopRollHolder2_ViewBinding<T extends LendListAdapter.ShopRollHolder2> implements Unbinder {
  protected T target;

  @UiThread
  public LendListAdapter$ShopRollHolder2_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or its view is not a BannerLayout or a
    // subclass.
    target.banner = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shop_roll_banner, "field 'banner'", BannerLayout.class);
    target.tvRollTag = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shop_roll_tag_tv, "field 'tvRollTag'", TextView.class);
    target.vBlock = Utils.findRequiredView(source, R.id.lend_main_item_block, "field 'vBlock'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeat unbind calls throw, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.tvRollTag = null;
    target.vBlock = null;

    this.target = null;
  }
}
