/*
 * Binds the rolling ad row's holder. Its ViewFlipper, ad image and vBlock view are looked up by id
 * and stored in the holder's fields, and no click handlers are wired. unbind nulls those three
 * fields, and it can run only once.
 */
package com.module.money.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for LendListAdapter.WheelAdHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LendListAdapter$WheelAdHolder_ViewBinding<T extends LendListAdapter.WheelAdHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LendListAdapter$WheelAdHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view at it is not a ViewFlipper; the same check
    // applies to the ImageView below.
    target.AdFlipper = Utils.findRequiredViewAsType(source, R.id.lend_main_item_wheel_ad_vf, "field 'AdFlipper'", ViewFlipper.class);
    target.ivAdImg = Utils.findRequiredViewAsType(source, R.id.lend_main_item_wheel_ad_img, "field 'ivAdImg'", ImageView.class);
    target.vBlock = Utils.findRequiredView(source, R.id.lend_main_item_block, "field 'vBlock'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.AdFlipper = null;
    target.ivAdImg = null;
    target.vBlock = null;

    this.target = null;
  }
}
