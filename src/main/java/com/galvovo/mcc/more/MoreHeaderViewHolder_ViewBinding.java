/*
 * Looks up each view of the "more" page header layout by resource id and assigns it to the
 * matching field of the target MoreHeaderViewHolder. Both the ccAuth and the loanRecord rows get a
 * debounced click listener that calls onViewClicked with the tapped view. The holder's switch on
 * the view's id then tells the two rows apart. The constructor must run on the UI thread with the
 * inflated header as source. unbind() nulls all thirteen fields, removes both listeners and clears
 * the target, and calling it a second time throws IllegalStateException.
 */
package com.galvovo.mcc.more;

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

import com.galvovo.mcc.R;
import com.galvovo.mcc.ui.title.ToolBarTitleView;

public class MoreHeaderViewHolder_ViewBinding<T extends MoreHeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the ccAuth row so its listener can be removed in unbind().
   */
  private View view2131624322;

  /**
   * Keeps the loan-record row for the same reason.
   */
  private View view2131624319;

  @UiThread
  public MoreHeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_title, "field 'titleView'", ToolBarTitleView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_phone_tv, "field 'phoneTv'", TextView.class);
    target.tvLoanQuataTitle = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_quataTitle_tv, "field 'tvLoanQuataTitle'", TextView.class);
    target.tvLoanQuata = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_quata_tv, "field 'tvLoanQuata'", TextView.class);
    target.tvHighQuata = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_highQuata_tv, "field 'tvHighQuata'", TextView.class);
    // The row is looked up once as a plain View and then cast for the typed field. The lookup
    // fails if the id is missing, so the layout must contain this row.
    View view = Utils.findRequiredView(source, R.id.more_main_new_header_view_ccAuth_rl, "field 'ccAuthRoot' and method 'onViewClicked'");
    target.ccAuthRoot = Utils.castView(view, R.id.more_main_new_header_view_ccAuth_rl, "field 'ccAuthRoot'", RelativeLayout.class);
    view2131624322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onViewClicked(View) needs its id to choose between
        // the two rows.
        target.onViewClicked(p0);
      }
    });
    target.tvCCAuth = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_ccAuth_tv, "field 'tvCCAuth'", TextView.class);
    target.ivCCAuthPoint = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_authPoint_iv, "field 'ivCCAuthPoint'", ImageView.class);
    // The local view variable is reused for the second clickable row. The first row's reference
    // was already saved in its own field.
    view = Utils.findRequiredView(source, R.id.more_main_new_header_view_loanRecord_rl, "field 'loanRecordRoot' and method 'onViewClicked'");
    target.loanRecordRoot = Utils.castView(view, R.id.more_main_new_header_view_loanRecord_rl, "field 'loanRecordRoot'", RelativeLayout.class);
    view2131624319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoanRecord = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_loanRecord_tv, "field 'tvLoanRecord'", TextView.class);
    target.ivLoanRecordPoint = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_loanRecordPoint_iv, "field 'ivLoanRecordPoint'", ImageView.class);
    target.loanRecordPointTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_loanRecordPoint_tv, "field 'loanRecordPointTv'", TextView.class);
    target.wheelViewRoot = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_wheel_ll, "field 'wheelViewRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.titleView = null;
    target.phoneTv = null;
    target.tvLoanQuataTitle = null;
    target.tvLoanQuata = null;
    target.tvHighQuata = null;
    target.ccAuthRoot = null;
    target.tvCCAuth = null;
    target.ivCCAuthPoint = null;
    target.loanRecordRoot = null;
    target.tvLoanRecord = null;
    target.ivLoanRecordPoint = null;
    target.loanRecordPointTv = null;
    target.wheelViewRoot = null;

    // Both listeners are detached before the references are dropped, so neither row keeps the
    // holder reachable after unbind.
    view2131624322.setOnClickListener(null);
    view2131624322 = null;
    view2131624319.setOnClickListener(null);
    view2131624319 = null;

    this.target = null;
  }
}
