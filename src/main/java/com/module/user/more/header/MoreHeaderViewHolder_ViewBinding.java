/*
 * Connects MoreHeaderViewHolder's annotated fields to views in its inflated layout and sends taps
 * on the two tab containers to onViewClicked, reversing both on unbind. Each lookup checks that
 * the id exists and matches the field's type. Each tab container is found once, cast into its
 * field, stored for later detaching, and given a debouncing listener. unbind nulls every field,
 * removes both listeners and clears target, so it can run only once.
 */
package com.module.user.more.header;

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

import com.main.app.R;
import com.ui.title.ToolBarTitleView;

public class MoreHeaderViewHolder_ViewBinding<T extends MoreHeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * These are the tab containers that carry click listeners, held so unbind can detach them.
   */
  private View view2131690666;

  private View view2131690688;

  @UiThread
  public MoreHeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_title, "field 'titleView'", ToolBarTitleView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_phone_tv, "field 'phoneTv'", TextView.class);
    target.tvLoanQuataTitle = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_quataTitle_tv, "field 'tvLoanQuataTitle'", TextView.class);
    target.tvLoanQuata = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_quata_tv, "field 'tvLoanQuata'", TextView.class);
    target.tvHighQuata = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_highQuata_tv, "field 'tvHighQuata'", TextView.class);
    // If the id is absent, findRequiredView fails with a description naming both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.more_main_new_header_view_ccAuth_rl, "field 'ccAuthRoot' and method 'onViewClicked'");
    target.ccAuthRoot = Utils.castView(view, R.id.more_main_new_header_view_ccAuth_rl, "field 'ccAuthRoot'", RelativeLayout.class);
    view2131690666 = view;
    // A tap on the auth tab goes to onViewClicked, which tells the two tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCCAuth = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_ccAuth_tv, "field 'tvCCAuth'", TextView.class);
    target.ivCCAuthPoint = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_authPoint_iv, "field 'ivCCAuthPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more_main_new_header_view_loanRecord_rl, "field 'loanRecordRoot' and method 'onViewClicked'");
    target.loanRecordRoot = Utils.castView(view, R.id.more_main_new_header_view_loanRecord_rl, "field 'loanRecordRoot'", RelativeLayout.class);
    view2131690688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoanRecord = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_loanRecord_tv, "field 'tvLoanRecord'", TextView.class);
    target.ivLoanRecordPoint = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_loanRecordPoint_iv, "field 'ivLoanRecordPoint'", ImageView.class);
    target.loanRecordPointTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_loanRecordPoint_tv, "field 'loanRecordPointTv'", TextView.class);
    // wheelViewRoot gets no listener; it is bound only so the constructor can hand it to the wheel
    // holder.
    target.wheelViewRoot = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_wheel_ll, "field 'wheelViewRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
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

    // setOnClickListener(null) has to run before these fields are nulled, or there would be no
    // view left to detach from.
    view2131690666.setOnClickListener(null);
    view2131690666 = null;
    view2131690688.setOnClickListener(null);
    view2131690688 = null;

    this.target = null;
  }
}
