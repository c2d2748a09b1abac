/*
 * Butter Knife binding for ProductHeaderFragment. It finds each annotated view in the inflated
 * layout and assigns it to the fragment's package-visible fields. It also wires four clickable
 * layouts to onViewClicked through debouncing listeners. The clickable views are kept in private
 * fields so unbind can detach their listeners. unbind then clears every view field and the target,
 * and a second call fails.
 */
package com.module.store.product.detail.productheader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;
import com.module.store.product.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.FlowLayout;

public class ProductHeaderFragment_ViewBinding<T extends ProductHeaderFragment> implements Unbinder {
  /**
   * The fragment being bound. Its null state after unbind marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View selectedLayoutView;

  private View addressLayoutView;

  private View serviceLayoutView;

  /**
   * The collection layout has no field in the fragment, so this is the binding's only reference to
   * it.
   */
  private View collectionLayoutView;

  /**
   * target is final because the anonymous click listeners capture it and call onViewClicked on it.
   */
  @UiThread
  public ProductHeaderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if its id is missing or the view has another type.
    // The description string names the field in the error.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.memberLogo = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_member_logo, "field 'memberLogo'", ImageView.class);
    target.moneySymbolText = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_money_symbol_text, "field 'moneySymbolText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_money_text, "field 'moneyText'", TextView.class);
    target.moneyDecimalsText = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_money_decimals_text, "field 'moneyDecimalsText'", TextView.class);
    target.oldProductsPriceText = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_oldProducts_price_text, "field 'oldProductsPriceText'", TextView.class);
    target.collectionImg = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_collection_img, "field 'collectionImg'", ImageView.class);
    target.collectionText = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_collection_text, "field 'collectionText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_title_text, "field 'titleText'", TextView.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_member_layout, "field 'memberLayout'", LinearLayout.class);
    target.skuText = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_sku_text, "field 'skuText'", TextView.class);
    // Reused for each clickable view. findRequiredView and then castView let one lookup both fill
    // the fragment field and receive the listener. The description also names onViewClicked, so a
    // missing view points at the click method too.
    View view;
    view = Utils.findRequiredView(source, R.id.product_header_fragment_sku_selected_layout, "field 'selectedLayout' and method 'onViewClicked'");
    target.selectedLayout = Utils.castView(view, R.id.product_header_fragment_sku_selected_layout, "field 'selectedLayout'", RelativeLayout.class);
    selectedLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run. A quick double tap on any of the four layouts therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain view fields are interleaved with the clickable ones in the same order as the
    // fragment's fields. Order does not affect the result, since each lookup is independent.
    target.addressText = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_address_text, "field 'addressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_header_fragment_address_layout, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = Utils.castView(view, R.id.product_header_fragment_address_layout, "field 'addressLayout'", RelativeLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serviceFlowlay = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_service_flowlay, "field 'serviceFlowlay'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.product_header_fragment_service_layout, "field 'serviceLayout' and method 'onViewClicked'");
    target.serviceLayout = Utils.castView(view, R.id.product_header_fragment_service_layout, "field 'serviceLayout'", RelativeLayout.class);
    serviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_scrollView, "field 'scrollView'", MyScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.product_header_fragment_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadMoreTipLayout = Utils.findRequiredViewAsType(source, R.id.product_header_loadmore_tip_layout, "field 'loadMoreTipLayout'", LinearLayout.class);
    // The collection layout is bound only for its click. The fragment has no field for it, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.product_header_fragment_collection_layout, "method 'onViewClicked'");
    collectionLayoutView = view;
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
    // Fails when unbind has already run, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the view fields lets the layout be collected while the fragment object survives.
    // Fragment methods that touch these views, such as setData or gotoTop, must not run after
    // this.
    target.bannerLayout = null;
    target.memberLogo = null;
    target.moneySymbolText = null;
    target.moneyText = null;
    target.moneyDecimalsText = null;
    target.oldProductsPriceText = null;
    target.collectionImg = null;
    target.collectionText = null;
    target.titleText = null;
    target.memberLayout = null;
    target.skuText = null;
    target.selectedLayout = null;
    target.addressText = null;
    target.addressLayout = null;
    target.serviceFlowlay = null;
    target.serviceLayout = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.loadMoreTipLayout = null;

    // Listeners are removed so the views no longer hold listeners that capture the fragment. Each
    // view reference is then cleared too.
    selectedLayoutView.setOnClickListener(null);
    selectedLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;

    // Cleared last. The null check above relies on this to detect a repeated unbind.
    this.target = null;
  }
}
