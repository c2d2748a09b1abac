/*
 * Binds four views of a ShopFourView item to its fields. The constructor looks up each required
 * view by id inside the given source view and casts it to its type. unbind clears the same four
 * fields and drops the target.
 */
package com.module.money.lend.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class ShopFourView_ViewBinding<T extends ShopFourView> implements Unbinder {
  protected T target;

  @UiThread
  public ShopFourView_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shop_four_image1_iv, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shop_four_name1_tv, "field 'tvName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shop_four_describe1_tv, "field 'tvDescribe'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shop_four_tag_tv, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already null and throws, so the bindings can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvName = null;
    target.tvDescribe = null;
    target.tvTag = null;

    this.target = null;
  }
}
