/*
 * Looks up the views of the signed-in header layout by resource id and stores them in the target
 * holder's fields. It also gives the order-status row a click listener that calls the target's
 * onViewClicked(). The constructor must run on the UI thread and receive the inflated layout as
 * source. unbind() undoes this: it nulls every field, removes the listener and drops the target,
 * so a second call throws.
 */
package com.galvovo.mcc.more;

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
   * Keeps the clickable order-status row so unbind() can remove its listener after the target's
   * field is cleared.
   */
  private View view2131624884;

  @UiThread
  public MoreHeaderViewArraignedHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.headerIconIv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_arraigned_headerIcon_iv, "field 'headerIconIv'", ImageView.class);
    target.arraignedHelloTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_arraigned_hello_tv, "field 'arraignedHelloTv'", TextView.class);
    target.arraignedPhoneTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_arraigned_phone_tv, "field 'arraignedPhoneTv'", TextView.class);
    // The lookup is done once and used twice: cast for the typed field and kept as a plain View
    // for the listener. It fails when the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.more_main_header_view_order_status_jump_ll, "field 'orderStatusJumpLl' and method 'onViewClicked'");
    target.orderStatusJumpLl = Utils.castView(view, R.id.more_main_header_view_order_status_jump_ll, "field 'orderStatusJumpLl'", LinearLayout.class);
    view2131624884 = view;
    // A debouncing listener filters rapid repeat taps, so onViewClicked() is not run many times
    // for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.orderStadusGv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_orderStadus_gv, "field 'orderStadusGv'", GridView.class);
    target.moreMainHeaderViewArraignedRoot = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_arraigned_root, "field 'moreMainHeaderViewArraignedRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.headerIconIv = null;
    target.arraignedHelloTv = null;
    target.arraignedPhoneTv = null;
    target.orderStatusJumpLl = null;
    target.orderStadusGv = null;
    target.moreMainHeaderViewArraignedRoot = null;

    // The listener is detached first so the row no longer refers to the target, then the reference
    // is dropped.
    view2131624884.setOnClickListener(null);
    view2131624884 = null;

    this.target = null;
  }
}
