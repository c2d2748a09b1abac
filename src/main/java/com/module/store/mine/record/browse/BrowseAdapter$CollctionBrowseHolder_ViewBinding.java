/*
 * Connects a browse row holder to its layout. The constructor looks up each required child of
 * source by resource id, casts it and stores it in a holder field. It also routes clicks on the
 * row root, the add-to-cart view and the delete view to the holder's single onViewClicked method.
 * The three clickable views are kept here so that unbind can detach their listeners, then null the
 * holder fields and drop the target.
 */
package com.module.store.mine.record.browse;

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

public class BrowseAdapter$CollctionBrowseHolder_ViewBinding<T extends BrowseAdapter.CollctionBrowseHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the two fields below follow the same
   * pattern.
   */
  private View view2131689830;

  private View view2131689840;

  private View view2131689841;

  @UiThread
  public BrowseAdapter$CollctionBrowseHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted text names the field in that error.
    target.iconUrlIv = Utils.findRequiredViewAsType(source, R.id.browse_item_iconUrl_iv, "field 'iconUrlIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.browse_item_name_tv, "field 'nameTv'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.browse_item_specification_tv, "field 'specification'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.browse_item_price_tv, "field 'priceTv'", TextView.class);
    target.noCanBuy = Utils.findRequiredViewAsType(source, R.id.browse_item_noCanBuy_tv, "field 'noCanBuy'", TextView.class);
    // The root is looked up once and serves both as the itemRoot field and as a click source.
    view = Utils.findRequiredView(source, R.id.browse_item_root, "field 'itemRoot' and method 'onViewClicked'");
    target.itemRoot = Utils.castView(view, R.id.browse_item_root, "field 'itemRoot'", LinearLayout.class);
    view2131689830 = view;
    // The debouncing listener drops rapid repeat clicks; the holder tells the three click sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.browse_item_cb, "field 'checkBox'", CheckBox.class);
    target.sellOutIv = Utils.findRequiredViewAsType(source, R.id.browse_item_sellout_iv, "field 'sellOutIv'", ImageView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.browse_item_originalPrice_tv, "field 'originalPrice'", TextView.class);
    target.memberIconUrl = Utils.findRequiredViewAsType(source, R.id.browse_item_memberIconUrl_iv, "field 'memberIconUrl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.browse_item_addCar_tv, "method 'onViewClicked'");
    view2131689840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.browse_item_delete_tv, "method 'onViewClicked'");
    view2131689841 = view;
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
    // A second unbind call fails here rather than touching already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconUrlIv = null;
    target.nameTv = null;
    target.specification = null;
    target.priceTv = null;
    target.noCanBuy = null;
    target.itemRoot = null;
    target.checkBox = null;
    target.sellOutIv = null;
    target.originalPrice = null;
    target.memberIconUrl = null;

    // Listeners are detached before the references go, so the views stop holding the holder
    // through the anonymous listeners.
    view2131689830.setOnClickListener(null);
    view2131689830 = null;
    view2131689840.setOnClickListener(null);
    view2131689840 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;

    this.target = null;
  }
}
