/*
 * Fills an ExchangeRateHolder's flag, code, name and amount fields from its row view, and clears
 * them on unbind. The constructor runs once per holder on the UI thread, and each field must match
 * the declared view type. Clearing the target makes any later unbind call fail fast.
 */
package com.module.soft.huilv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class ExchangeRateAdapter$ExchangeRateHolder_ViewBinding<T extends ExchangeRateAdapter.ExchangeRateHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public ExchangeRateAdapter$ExchangeRateHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, naming the
    // field in the message.
    target.nationalFlagIv = Utils.findRequiredViewAsType(source, R.id.exchange_rate_list_item_national_flag_iv, "field 'nationalFlagIv'", ImageView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.exchange_rate_list_item_code_tv, "field 'codeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.exchange_rate_list_item_name_tv, "field 'nameTv'", TextView.class);
    target.numbTv = Utils.findRequiredViewAsType(source, R.id.exchange_rate_list_item_numb_tv, "field 'numbTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.nationalFlagIv = null;
    target.codeTv = null;
    target.nameTv = null;
    target.numbTv = null;

    this.target = null;
  }
}
