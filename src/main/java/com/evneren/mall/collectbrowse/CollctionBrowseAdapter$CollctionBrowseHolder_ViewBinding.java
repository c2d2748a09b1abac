/*
 * Binds a collection/browse row holder by filling seven view fields by id. Clicks on the row, the
 * add-to-cart text and the delete text all go to the holder's single onViewClicked, which tells
 * them apart by view id. Each clickable view is kept in a field so unbind can remove its listener
 * before all references are nulled; calling unbind twice throws.
 */
package com.evneren.mall.collectbrowse;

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

import com.galvovo.mcc.R;

public class CollctionBrowseAdapter$CollctionBrowseHolder_ViewBinding<T extends CollctionBrowseAdapter.CollctionBrowseHolder> implements Unbinder {
  protected T target;

  private View view2131624342;

  private View view2131624349;

  private View view2131624350;

  @UiThread
  public CollctionBrowseAdapter$CollctionBrowseHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup; in the itemRoot case the same view is also cast into the
    // holder's field before the listener is attached.
    View view;
    target.iconUrlIv = Utils.findRequiredViewAsType(source, R.id.collction_browse_item_iconUrl_iv, "field 'iconUrlIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.collction_browse_item_name_tv, "field 'nameTv'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.collction_browse_item_specification_tv, "field 'specification'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.collction_browse_item_price_tv, "field 'priceTv'", TextView.class);
    target.noCanBuy = Utils.findRequiredViewAsType(source, R.id.collction_browse_item_noCanBuy_tv, "field 'noCanBuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collction_browse_item_root, "field 'itemRoot' and method 'onViewClicked'");
    target.itemRoot = Utils.castView(view, R.id.collction_browse_item_root, "field 'itemRoot'", LinearLayout.class);
    view2131624342 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap on the row runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.collection_browse_item_cb, "field 'checkBox'", CheckBox.class);
    // The add-to-cart and delete views have no field in the holder, so the stored references are
    // the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.collction_browse_item_addCar_tv, "method 'onViewClicked'");
    view2131624349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collction_browse_item_delete_tv, "method 'onViewClicked'");
    view2131624350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconUrlIv = null;
    target.nameTv = null;
    target.specification = null;
    target.priceTv = null;
    target.noCanBuy = null;
    target.itemRoot = null;
    target.checkBox = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into a holder that has been unbound.
    view2131624342.setOnClickListener(null);
    view2131624342 = null;
    view2131624349.setOnClickListener(null);
    view2131624349 = null;
    view2131624350.setOnClickListener(null);
    view2131624350 = null;

    this.target = null;
  }
}
