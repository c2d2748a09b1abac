/*
 * Binds a LendListAdapter.ShopTwoHolder. Two images, their tag TextViews and vBlock are found in
 * source, and taps on either image go to onViewClicked(View) with the tapped image. unbind nulls
 * the fields and detaches both listeners; it runs once, after the constructor.
 */
package com.module.money.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for LendListAdapter.ShopTwoHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LendListAdapter$ShopTwoHolder_ViewBinding<T extends LendListAdapter.ShopTwoHolder> implements Unbinder {
  protected T target;

  /**
   * view0 is image1 and view1 is image2, kept so that unbind can remove their listeners.
   */
  private View view0;
  private View view1;

  @UiThread
  public LendListAdapter$ShopTwoHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shop_two_image1_iv, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shop_two_image2_iv, "field 'ivImage2'", ImageView.class);
    // The tags get no listeners, so only the two images respond to taps.
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shop_two_tag1_tv, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shop_two_tag2_tv, "field 'tvTag2'", TextView.class);
    target.vBlock = Utils.findRequiredView(source, R.id.lend_main_item_block, "field 'vBlock'");
    view = Utils.findRequiredView(source, R.id.lend_main_item_shop_two_image1_iv, "method 'onViewClicked'");
    view0 = view;
    // The debouncing base drops a tap that arrives while an earlier debounced tap is pending. The
    // view argument tells the handler which image was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lend_main_item_shop_two_image2_iv, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, since view0 and view1 are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage1 = null;
    target.ivImage2 = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.vBlock = null;

    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;

    this.target = null;
  }
}
