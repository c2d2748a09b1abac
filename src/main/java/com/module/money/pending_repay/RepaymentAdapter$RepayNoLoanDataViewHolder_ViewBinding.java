/*
 * Binds one text view, which is also the click target for onViewClicked, and undoes both on
 * unbind.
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
 * Butter Knife binding for RepaymentAdapter.RepayNoLoanDataViewHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class RepaymentAdapter$RepayNoLoanDataViewHolder_ViewBinding<T extends RepaymentAdapter.RepayNoLoanDataViewHolder> implements Unbinder {
  protected T target;

  private View view0;

  @UiThread
  public RepaymentAdapter$RepayNoLoanDataViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.repayNoLoanDataConformTvTv = Utils.findRequiredViewAsType(source, R.id.repay_no_loan_data_conform_tv_tv, "field 'repayNoLoanDataConformTvTv'", TextView.class);
    // The same id is looked up again for the click binding, so tapping the bound text view itself
    // triggers onViewClicked, with repeat taps debounced.
    view = Utils.findRequiredView(source, R.id.repay_no_loan_data_conform_tv_tv, "method 'onViewClicked'");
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
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.repayNoLoanDataConformTvTv = null;

    // Removing the listener drops its captured reference to target before target is cleared.
    view0.setOnClickListener(null);
    view0 = null;

    this.target = null;
  }
}
