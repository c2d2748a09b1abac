/*
 * Binds a MoreHeaderViewArraignedHolder to its layout: the constructor assigns the avatar,
 * greeting, phone, order-status row, grid and root views to the holder's fields and wires the
 * row's click to the holder's no-argument onViewClicked, and unbind clears them. The holder may
 * read its fields only after binding completes, and unbind can run once.
 */
package com.evneren.mall.mine.headerauthentication;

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

import com.galvovo.mcc.R;

public class MoreHeaderViewArraignedHolder_ViewBinding<T extends MoreHeaderViewArraignedHolder> implements Unbinder {
  protected T target;

  /**
   * Reference kept so unbind can detach the listener after the holder's field has been cleared.
   */
  private View orderStatusJumpLlView;

  @UiThread
  public MoreHeaderViewArraignedHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.headerIconIv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_arraigned_headerIcon_iv, "field 'headerIconIv'", ImageView.class);
    target.arraignedHelloTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_arraigned_hello_tv, "field 'arraignedHelloTv'", TextView.class);
    target.arraignedPhoneTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_arraigned_phone_tv, "field 'arraignedPhoneTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more_main_header_view_order_status_jump_ll, "field 'orderStatusJumpLl' and method 'onViewClicked'");
    target.orderStatusJumpLl = Utils.castView(view, R.id.more_main_header_view_order_status_jump_ll, "field 'orderStatusJumpLl'", LinearLayout.class);
    orderStatusJumpLlView = view;
    // The debounced listener drops the clicked view because the holder's handler takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.orderStadusGv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_orderStadus_gv, "field 'orderStadusGv'", GridView.class);
    // Any missing id throws IllegalStateException at bind time, naming the field, so each of these
    // views must exist in the inflated layout.
    target.moreMainHeaderViewArraignedRoot = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_arraigned_root, "field 'moreMainHeaderViewArraignedRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerIconIv = null;
    target.arraignedHelloTv = null;
    target.arraignedPhoneTv = null;
    target.orderStatusJumpLl = null;
    target.orderStadusGv = null;
    target.moreMainHeaderViewArraignedRoot = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the view no
    // longer keeps the holder reachable.
    orderStatusJumpLlView.setOnClickListener(null);
    orderStatusJumpLlView = null;

    this.target = null;
  }
}
