/*
 * Binds a LendListAdapter.LendImageHodler to its row. ivLarge, ivSmalll and vBlock are found in
 * source, and unbind nulls them, once only.
 */
package com.module.money.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for LendListAdapter.LendImageHodler: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LendListAdapter$LendImageHodler_ViewBinding<T extends LendListAdapter.LendImageHodler> implements Unbinder {
  protected T target;

  @UiThread
  public LendListAdapter$LendImageHodler_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if source lacks the id; the two images
    // must also be ImageViews.
    target.ivLarge = Utils.findRequiredViewAsType(source, R.id.lend_main_item_image_lend_large_iv, "field 'ivLarge'", ImageView.class);
    target.ivSmalll = Utils.findRequiredViewAsType(source, R.id.lend_main_item_image_lend_smalll_iv, "field 'ivSmalll'", ImageView.class);
    // vBlock is taken as a plain View, so any view type with this id is accepted.
    target.vBlock = Utils.findRequiredView(source, R.id.lend_main_item_block, "field 'vBlock'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeat calls throw here, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLarge = null;
    target.ivSmalll = null;
    target.vBlock = null;

    this.target = null;
  }
}
