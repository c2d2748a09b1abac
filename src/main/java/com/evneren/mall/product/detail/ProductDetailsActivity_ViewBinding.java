/*
 * Binds ProductDetailsActivity's view fields to views found under a source view, following
 * ButterKnife's Unbinder contract. The constructor looks up each layout id with
 * Utils.findRequiredViewAsType and assigns the result to the matching field on the target. That
 * call fails if a view is missing or has the wrong type. unbind nulls the same fields and the
 * target reference so the activity's views can be released, and calling it a second time throws.
 */
package com.evneren.mall.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.ui.FlowLayout;
import com.galvovo.mcc.ui.JudgeNestedScrollView;
import com.welriza.common.ui.banner.BannerLayout;

import me.grantland.widget.AutofitTextView;

public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity> implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public ProductDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source by id. For example, if product_detail_root is absent, the call
    // throws rather than leaving rootView null.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.product_detail_root, "field 'rootView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.product_detail_scroll_view, "field 'scrollView'", JudgeNestedScrollView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_header_ll, "field 'headerLayout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.product_detail_banner, "field 'banner'", BannerLayout.class);
    target.moneySymbolText = Utils.findRequiredViewAsType(source, R.id.product_detail_money_symbol_text, "field 'moneySymbolText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.product_detail_money_text, "field 'moneyText'", TextView.class);
    target.moneyDecimalsText = Utils.findRequiredViewAsType(source, R.id.product_detail_money_decimals_text, "field 'moneyDecimalsText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.product_detail_title_text, "field 'titleText'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.product_detail_tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.product_detail_vp, "field 'viewPager'", ViewPager.class);
    target.stickListLl = Utils.findRequiredViewAsType(source, R.id.product_detail_stick_list_ll, "field 'stickListLl'", LinearLayout.class);
    target.bottomMoneyText = Utils.findRequiredViewAsType(source, R.id.product_detail_bottom_money_text, "field 'bottomMoneyText'", AutofitTextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.product_detail_buy_btn, "field 'buyBtn'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.product_detail_bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.product_detail_ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_title_layout, "field 'titleLayout'", LinearLayout.class);
    target.collectionLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_bottom_collection_layout, "field 'collectionLayout'", LinearLayout.class);
    target.collectionImage = Utils.findRequiredViewAsType(source, R.id.product_detail_bottom_collection_img, "field 'collectionImage'", ImageView.class);
    target.collectionText = Utils.findRequiredViewAsType(source, R.id.product_detail_bottom_collection_text, "field 'collectionText'", TextView.class);
    target.selectedLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_sku_selected_layout, "field 'selectedLayout'", RelativeLayout.class);
    target.skuText = Utils.findRequiredViewAsType(source, R.id.product_detail_sku_text, "field 'skuText'", TextView.class);
    target.shoppingBtn = Utils.findRequiredViewAsType(source, R.id.product_detail_shopping_btn, "field 'shoppingBtn'", TextView.class);
    // This lookup uses findRequiredView without a type, so any view class is accepted for this id
    // and the field receives a plain View.
    target.sukDataView = Utils.findRequiredView(source, R.id.product_detail_suk_data_layout, "field 'sukDataView'");
    target.serviceFlowlay = Utils.findRequiredViewAsType(source, R.id.product_detail_service_flowlay, "field 'serviceFlowlay'", FlowLayout.class);
    target.oldProductsPrice = Utils.findRequiredViewAsType(source, R.id.product_detail_oldProducts_price_text, "field 'oldProductsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before the null check, and the fields below are cleared
    // through that local.
    T target = this.target;
    // A second call reaches this throw, because the last step of the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These lines must cover every field set in the constructor. A field left set would keep its
    // view referenced after unbind.
    target.rootView = null;
    target.scrollView = null;
    target.headerLayout = null;
    target.banner = null;
    target.moneySymbolText = null;
    target.moneyText = null;
    target.moneyDecimalsText = null;
    target.titleText = null;
    target.tablayout = null;
    target.viewPager = null;
    target.stickListLl = null;
    target.bottomMoneyText = null;
    target.buyBtn = null;
    target.bottomLl = null;
    target.llNoData = null;
    target.titleLayout = null;
    target.collectionLayout = null;
    target.collectionImage = null;
    target.collectionText = null;
    target.selectedLayout = null;
    target.skuText = null;
    target.shoppingBtn = null;
    target.sukDataView = null;
    target.serviceFlowlay = null;
    target.oldProductsPrice = null;

    // This is cleared last so that the check above detects a repeated call.
    this.target = null;
  }
}
