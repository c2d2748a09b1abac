/*
 * Connects MoreHeaderViewArraignedHolder's annotated fields to views in its inflated layout and
 * its onViewClicked method to two tappable areas, and undoes this on unbind. The constructor looks
 * up each id in source, checks the view's type and stores it on the target. The two tappable areas
 * get debouncing listeners that forward to target.onViewClicked. The views carrying listeners are
 * kept in two fields, so unbind can detach them. After one unbind the instance is spent, and a
 * second call throws.
 */
package com.module.user.more.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class MoreHeaderViewArraignedHolder_ViewBinding<T extends MoreHeaderViewArraignedHolder> implements Unbinder {
  protected T target;

  /**
   * These are the views that carry click listeners, kept only so unbind can remove those
   * listeners.
   */
  private View view2131690734;

  private View view2131691149;

  @UiThread
  public MoreHeaderViewArraignedHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that failure.
    target.arraignedTitle = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_arraigned_title, "field 'arraignedTitle'", ToolBarTitleView.class);
    target.headerIconIv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_arraigned_headerIcon_iv, "field 'headerIconIv'", ImageView.class);
    target.arraignedHelloTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_arraigned_hello_tv, "field 'arraignedHelloTv'", TextView.class);
    target.arraignedPhoneTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_arraigned_phone_tv, "field 'arraignedPhoneTv'", TextView.class);
    target.orderStadusGv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_orderStadus_gv, "field 'orderStadusGv'", GridView.class);
    target.moreMainHeaderViewArraignedRoot = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_arraigned_root, "field 'moreMainHeaderViewArraignedRoot'", LinearLayout.class);
    target.limitLlRoot = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_lower_limit_ll, "field 'limitLlRoot'", LinearLayout.class);
    // The status jump area is both a field and a click target. It is found once, cast for the
    // field, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.more_main_header_view_my_order_status_jump_ll, "field 'statusJumpLl' and method 'onViewClicked'");
    target.statusJumpLl = Utils.castView(view, R.id.more_main_header_view_my_order_status_jump_ll, "field 'statusJumpLl'", LinearLayout.class);
    view2131690734 = view;
    // The debouncing listener keeps rapid repeated taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayNewProduct = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_todayNewProduct_tv, "field 'todayNewProduct'", TextView.class);
    target.moreProduct = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_moreProduct_tv, "field 'moreProduct'", TextView.class);
    target.headerViewLl = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_ll, "field 'headerViewLl'", LinearLayout.class);
    target.statusLl = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_my_order_status_ll, "field 'statusLl'", LinearLayout.class);
    target.todayNewProductRv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_todayNewProduct_rv, "field 'todayNewProductRv'", RecyclerView.class);
    target.orderStatusName = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_my_order_status_name_tv, "field 'orderStatusName'", TextView.class);
    // The today-product area has no field; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.more_main_header_view_todayNewProduct_ll, "method 'onViewClicked'");
    view2131691149 = view;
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
    // A null target means unbind has already run, so a repeat call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the layout's views.
    target.arraignedTitle = null;
    target.headerIconIv = null;
    target.arraignedHelloTv = null;
    target.arraignedPhoneTv = null;
    target.orderStadusGv = null;
    target.moreMainHeaderViewArraignedRoot = null;
    target.limitLlRoot = null;
    target.statusJumpLl = null;
    target.todayNewProduct = null;
    target.moreProduct = null;
    target.headerViewLl = null;
    target.statusLl = null;
    target.todayNewProductRv = null;
    target.orderStatusName = null;

    // Removing the listeners drops their reference to target; the view fields must still be set at
    // this point.
    view2131690734.setOnClickListener(null);
    view2131690734 = null;
    view2131691149.setOnClickListener(null);
    view2131691149 = null;

    this.target = null;
  }
}
