/*
 * Binds a MoreHearderViewShoppingHolder to its inflated header layout. The constructor looks up
 * each required view under source, casts it and stores it in the holder's fields. It also sends
 * clicks on the certification button to the holder's onViewClicked through a debouncing listener.
 * unbind reverses this by nulling every bound field, detaching that click listener and dropping
 * the target, so each binding can be unbound only once.
 */
package com.module.user.more.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.title.ToolBarTitleView;

public class MoreHearderViewShoppingHolder_ViewBinding<T extends MoreHearderViewShoppingHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target so unbind can still detach the click listener after the holder's
   * field has been nulled.
   */
  private View certificationButtonTvView;

  @UiThread
  public MoreHearderViewShoppingHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into the message.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_shopping_toolBarTitle, "field 'toolBarTitle'", ToolBarTitleView.class);
    target.headerIconIv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_shopping_headerIcon_iv, "field 'headerIconIv'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_shopping_phone_tv, "field 'phoneTv'", TextView.class);
    target.canUseAmountTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_canUseAmount_tv, "field 'canUseAmountTv'", TextView.class);
    View view;
    // Found untyped first so the same view can be cast into the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.more_main_new_header_view_certificationButton_tv, "field 'certificationButtonTv' and method 'onViewClicked'");
    target.certificationButtonTv = Utils.castView(view, R.id.more_main_new_header_view_certificationButton_tv, "field 'certificationButtonTv'", TextView.class);
    certificationButtonTvView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so rapid taps
    // call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderStadusGv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_orderStadus_gv, "field 'orderStadusGv'", GridView.class);
    target.statusLl = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_status_ll, "field 'statusLl'", LinearLayout.class);
    target.limitLlRoot = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_lower_limit_ll, "field 'limitLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitle = null;
    target.headerIconIv = null;
    target.phoneTv = null;
    target.canUseAmountTv = null;
    target.certificationButtonTv = null;
    target.orderStadusGv = null;
    target.statusLl = null;
    target.limitLlRoot = null;

    // Removing the listener drops the anonymous class's captured reference to the target.
    certificationButtonTvView.setOnClickListener(null);
    certificationButtonTvView = null;

    this.target = null;
  }
}
