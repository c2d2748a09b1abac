/*
 * Connects the big-header holder's fields to its views and its root click to onViewClicked. The
 * constructor looks up each required view in source by id, casting it where the field has a typed
 * view, and a missing view makes the lookup fail at bind time. Clicks on the header root go
 * through a debouncing listener to target.onViewClicked. unbind reverses all of this: it nulls
 * every field it set, detaches that listener and drops target, so calling unbind a second time
 * throws.
 */
package com.module.money.pending_repay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

public class RepaymentAdapter$RepayBigHeaderViewHolder_ViewBinding<T extends RepaymentAdapter.RepayBigHeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the header root view so unbind can remove the click listener set on it.
   */
  private View view2131690779;

  @UiThread
  public RepaymentAdapter$RepayBigHeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.pendingRepay_stageLoan_headerTip_pointer_img, "field 'ivArrow'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.pendingRepay_stageLoan_headerTip_tip_text, "field 'tvTip'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.pendingRepay_stageLoan_headerTip_lendPrincipal_text, "field 'tvText'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.pendingRepay_stageLoan_headerTip_lendDate_text, "field 'tvDate'", TextView.class);
    target.viewBlank = Utils.findRequiredView(source, R.id.viewBlank, "field 'viewBlank'");
    target.viewBlank2 = Utils.findRequiredView(source, R.id.viewBlank2, "field 'viewBlank2'");
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.openApiLogoIv = Utils.findRequiredViewAsType(source, R.id.pendingRepay_stageLoan_header_openApiLogo_iv, "field 'openApiLogoIv'", ImageView.class);
    target.nameDescribe = Utils.findRequiredViewAsType(source, R.id.pendingRepay_stageLoan_headerTip_nameDescribe_text, "field 'nameDescribe'", TextView.class);
    target.loanDescribe = Utils.findRequiredViewAsType(source, R.id.pendingRepay_stageLoan_loanDescribe_text, "field 'loanDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pendingRepay_stageLoan_headerTip_root, "method 'onViewClicked'");
    view2131690779 = view;
    // The debouncing listener suppresses clicks that arrive before the previous click has been
    // handled, so a quick double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: once it is cleared, a repeated unbind throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivArrow = null;
    target.tvTip = null;
    target.tvText = null;
    target.tvDate = null;
    target.viewBlank = null;
    target.viewBlank2 = null;
    target.lineView = null;
    target.openApiLogoIv = null;
    target.nameDescribe = null;
    target.loanDescribe = null;

    // The anonymous listener captures target, so detaching it stops the view from keeping the
    // holder alive after unbinding.
    view2131690779.setOnClickListener(null);
    view2131690779 = null;

    this.target = null;
  }
}
