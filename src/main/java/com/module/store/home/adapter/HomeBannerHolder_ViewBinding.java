/*
 * Butter Knife binding for HomeBannerHolder: the constructor looks up each annotated view by id in
 * the inflated item view and assigns it to the holder's fields, and unbind clears them again.
 * Every lookup is required, so a layout that lacks one of these ids, or holds a view of the wrong
 * type, fails at bind time with the quoted field name in the message.
 */
package com.module.store.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.banner.BannerLayout;

public class HomeBannerHolder_ViewBinding<T extends HomeBannerHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeBannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.home_item_ui_banner, "field 'banner'", BannerLayout.class);
    target.vShopCard = Utils.findRequiredView(source, R.id.home_item_ui_shopCard, "field 'vShopCard'");
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.item_more_take_cash_money, "field 'tvMoney'", TextView.class);
    target.tvCardBtn = Utils.findRequiredViewAsType(source, R.id.lend_main_item_card_btn, "field 'tvCardBtn'", TextView.class);
    target.tvCardTips = Utils.findRequiredViewAsType(source, R.id.item_more_take_cash_tips, "field 'tvCardTips'", TextView.class);
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.lend_main_item_card_icon, "field 'cardIcon'", ImageView.class);
    target.cardSubTitle = Utils.findRequiredViewAsType(source, R.id.lend_main_item_card_subTitle, "field 'cardSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected; target is cleared last, so this check trips on the repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.vShopCard = null;
    target.tvMoney = null;
    target.tvCardBtn = null;
    target.tvCardTips = null;
    target.cardIcon = null;
    target.cardSubTitle = null;

    this.target = null;
  }
}
