/*
 * Binds the holder's more-text, arrow, blank and line views from the row view and sends clicks on
 * the pendingRepay_stage_click_root view to onViewClicked; unbind nulls the fields and removes
 * that listener.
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

/**
 * Butter Knife binding for RepaymentAdapter.RepayLoadMoreViewHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class RepaymentAdapter$RepayLoadMoreViewHolder_ViewBinding<T extends RepaymentAdapter.RepayLoadMoreViewHolder> implements Unbinder {
  protected T target;

  private View view0;

  @UiThread
  public RepaymentAdapter$RepayLoadMoreViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // These lookups pass no class, so the two views are not checked against a view type.
    target.viewBlank2 = Utils.findRequiredView(source, R.id.viewBlank2, "field 'viewBlank2'");
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // The click root has no field of its own; view0 is its only reference and is what unbind uses
    // to detach the listener.
    view = Utils.findRequiredView(source, R.id.pendingRepay_stage_click_root, "method 'onViewClicked'");
    view0 = view;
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
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShowMore = null;
    target.ivArrow = null;
    target.viewBlank2 = null;
    target.viewLine = null;

    view0.setOnClickListener(null);
    view0 = null;

    this.target = null;
  }
}
