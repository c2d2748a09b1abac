/*
 * Connects a MoreHeaderViewAlreadyAuthenticationHolder to its inflated header layout: the
 * constructor looks up each required child view by id, stores it in the holder's fields and
 * attaches click listeners, and unbind reverses that work. The holder may use its fields only
 * after the constructor returns, and unbind may run once; a second call throws. All three
 * clickable views share the holder's single onViewClicked(View) handler, which receives the
 * clicked view.
 */
package com.evneren.mall.mine.headerauthentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class MoreHeaderViewAlreadyAuthenticationHolder_ViewBinding<T extends MoreHeaderViewAlreadyAuthenticationHolder> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here so unbind can detach their listeners after the holder's fields
   * are cleared; the ccAuth and loanRecord rows have no holder field at all.
   */
  private View orderStatusJumpLlView;
  private View ccAuthRlView;
  private View loanRecordRlView;

  @UiThread
  public MoreHeaderViewAlreadyAuthenticationHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException naming the field if the id is
    // absent or the view is of another class, so a layout change fails at bind time rather than
    // later with a null.
    target.legouRoot = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_legou_root, "field 'legouRoot'", LinearLayout.class);
    target.loanRecordTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_loanRecord_tv, "field 'loanRecordTv'", TextView.class);
    target.loanRecordPointTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_loanRecordPoint_tv, "field 'loanRecordPointTv'", TextView.class);
    target.ccAuthTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_ccAuth_tv, "field 'ccAuthTv'", TextView.class);
    View view;
    // The order-status row is both a field and a click target, so it is looked up once untyped,
    // cast for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.more_main_header_view_my_order_status_jump_ll, "field 'orderStatusJumpLl' and method 'onViewClicked'");
    target.orderStatusJumpLl = Utils.castView(view, R.id.more_main_header_view_my_order_status_jump_ll, "field 'orderStatusJumpLl'", LinearLayout.class);
    orderStatusJumpLlView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderStadusGv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_orderStadus_gv, "field 'orderStadusGv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.more_main_new_header_view_ccAuth_rl, "method 'onViewClicked'");
    ccAuthRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_main_new_header_view_loanRecord_rl, "method 'onViewClicked'");
    loanRecordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing makes a double unbind visible instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.legouRoot = null;
    target.loanRecordTv = null;
    target.loanRecordPointTv = null;
    target.ccAuthTv = null;
    target.orderStatusJumpLl = null;
    target.orderStadusGv = null;

    orderStatusJumpLlView.setOnClickListener(null);
    orderStatusJumpLlView = null;
    ccAuthRlView.setOnClickListener(null);
    ccAuthRlView = null;
    loanRecordRlView.setOnClickListener(null);
    loanRecordRlView = null;

    this.target = null;
  }
}
