/*
 * Wires one collected-product row layout to its holder. The constructor looks up each required
 * view by id and stores it in the matching holder field. It attaches click listeners to the row
 * root, the add-to-cart view and the delete view, and all three forward to the holder's single
 * onViewClicked, which branches on view id. unbind undoes this by nulling the holder fields and
 * detaching the listeners, and may run only once per binding.
 */
package com.module.store.mine.record.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

public class CollctionAdapter$CollctionBrowseHolder_ViewBinding<T extends CollctionAdapter.CollctionBrowseHolder> implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The three clicked views are kept here only so unbind can remove their listeners; add-to-cart
   * and delete have no holder field of their own.
   */
  private View itemRootView;

  private View addCarView;

  private View deleteView;

  @UiThread
  public CollctionAdapter$CollctionBrowseHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type; the quoted text names the field in that error.
    target.iconUrlIv = Utils.findRequiredViewAsType(source, R.id.collction_item_iconUrl_iv, "field 'iconUrlIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.collction_item_name_tv, "field 'nameTv'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.collction_item_specification_tv, "field 'specification'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.collction_item_price_tv, "field 'priceTv'", TextView.class);
    target.priceRemind = Utils.findRequiredViewAsType(source, R.id.collction_item_price_remind_tv, "field 'priceRemind'", TextView.class);
    target.noCanBuy = Utils.findRequiredViewAsType(source, R.id.collction_item_noCanBuy_tv, "field 'noCanBuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collction_item_root, "field 'itemRoot' and method 'onViewClicked'");
    target.itemRoot = Utils.castView(view, R.id.collction_item_root, "field 'itemRoot'", LinearLayout.class);
    itemRootView = view;
    // DebouncingOnClickListener drops further taps on any debounced view until the main thread has
    // handled the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.collection_item_cb, "field 'checkBox'", CheckBox.class);
    target.sellOutIv = Utils.findRequiredViewAsType(source, R.id.collction_item_sellout_iv, "field 'sellOutIv'", ImageView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.collction_item_originalPrice_tv, "field 'originalPrice'", TextView.class);
    target.memberIconUrl = Utils.findRequiredViewAsType(source, R.id.collction_item_memberIconUrl_iv, "field 'memberIconUrl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collction_item_addCar_tv, "method 'onViewClicked'");
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collction_item_delete_tv, "method 'onViewClicked'");
    deleteView = view;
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
    // A cleared binding has a null target, so calling unbind twice fails here rather than writing
    // into a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconUrlIv = null;
    target.nameTv = null;
    target.specification = null;
    target.priceTv = null;
    target.priceRemind = null;
    target.noCanBuy = null;
    target.itemRoot = null;
    target.checkBox = null;
    target.sellOutIv = null;
    target.originalPrice = null;
    target.memberIconUrl = null;

    // Removing the listeners drops the anonymous listeners' references to the holder.
    itemRootView.setOnClickListener(null);
    itemRootView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
