/*
 * Attaches the five views of a HomeShopCardHolder by id from its inflated card view, and releases
 * them again. The constructor resolves each view with a type check and throws if one is missing.
 * unbind nulls every field and then the target, so each binding can be cleared only once. A
 * subclass that overrides unbind must call through to it.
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

public class HomeShopCardHolder_ViewBinding<T extends HomeShopCardHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeShopCardHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both presence and type: a layout without this id, or with a view here
    // that is not a TextView, fails with the quoted field name.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.item_more_take_cash_money, "field 'tvMoney'", TextView.class);
    target.tvCardBtn = Utils.findRequiredViewAsType(source, R.id.lend_main_item_card_btn, "field 'tvCardBtn'", TextView.class);
    target.tvCardTips = Utils.findRequiredViewAsType(source, R.id.item_more_take_cash_tips, "field 'tvCardTips'", TextView.class);
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.lend_main_item_card_icon, "field 'cardIcon'", ImageView.class);
    target.cardSubTitle = Utils.findRequiredViewAsType(source, R.id.lend_main_item_card_subTitle, "field 'cardSubTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.tvCardBtn = null;
    target.tvCardTips = null;
    target.cardIcon = null;
    target.cardSubTitle = null;

    this.target = null;
  }
}
