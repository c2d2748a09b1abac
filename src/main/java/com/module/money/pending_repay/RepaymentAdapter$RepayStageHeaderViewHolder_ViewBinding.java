/*
 * Binds the stage header's number, number label, tip, blank and line views and sends clicks on its
 * click root to onViewClicked through a debouncing listener; unbind nulls the fields and detaches
 * the listener.
 */
package com.module.money.pending_repay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for RepaymentAdapter.RepayStageHeaderViewHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class RepaymentAdapter$RepayStageHeaderViewHolder_ViewBinding<T extends RepaymentAdapter.RepayStageHeaderViewHolder> implements Unbinder {
  protected T target;

  private View view0;

  @UiThread
  public RepaymentAdapter$RepayStageHeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.pendingRepay_stageLoan_number_text, "field 'tvNumber'", TextView.class);
    target.tvNumberText = Utils.findRequiredViewAsType(source, R.id.pendingRepay_stageLoan_numberText_text, "field 'tvNumberText'", TextView.class);
    target.tvTipText = Utils.findRequiredViewAsType(source, R.id.pendingRepay_stageLoan_tip_text, "field 'tvTipText'", TextView.class);
    // These two lookups are untyped, so the views are taken as plain View.
    target.viewBlank2 = Utils.findRequiredView(source, R.id.viewBlank2, "field 'viewBlank2'");
    target.lineView2 = Utils.findRequiredView(source, R.id.line_view2, "field 'lineView2'");
    // The click root has no field, and view0 holds the only reference so unbind can detach it. The
    // load-more row's binding uses the same id, and each binding looks it up in its own row view.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvNumberText = null;
    target.tvTipText = null;
    target.viewBlank2 = null;
    target.lineView2 = null;

    // Detaching drops the listener's captured target before this.target is cleared.
    view0.setOnClickListener(null);
    view0 = null;

    this.target = null;
  }
}
