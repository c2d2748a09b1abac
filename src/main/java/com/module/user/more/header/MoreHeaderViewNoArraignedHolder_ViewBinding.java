/*
 * Connects MoreHeaderViewNoArraignedHolder's view fields and its onViewClicked handler to views
 * found under a given root, and undoes that connection in unbind. The constructor looks up each
 * view by id and casts it to the field's type where a field exists. For the five clickable ids, it
 * installs a DebouncingOnClickListener that forwards the tapped view to target.onViewClicked. It
 * keeps its own references to those five views so unbind can detach their listeners after nulling
 * the target's fields.
 */
package com.module.user.more.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.title.ToolBarTitleView;

public class MoreHeaderViewNoArraignedHolder_ViewBinding<T extends MoreHeaderViewNoArraignedHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on the null value to detect a second
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener. The orderCenterRl, ccAuthRl and
   * todayNewProductLl views below have no field on the target at all.
   */
  private View certificationButtonTvView;

  private View statusJumpLlView;

  private View orderCenterRlView;

  private View ccAuthRlView;

  private View todayNewProductLlView;

  @UiThread
  public MoreHeaderViewNoArraignedHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolBarTittle = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_no_arraigned_tittle, "field 'toolBarTittle'", ToolBarTitleView.class);
    target.highestTittleTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_highestTitle_tv, "field 'highestTittleTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_amount_tv, "field 'amountTv'", TextView.class);
    View view;
    // One lookup feeds both the field and the click listener. The description string names both,
    // so an error message points at either use.
    view = Utils.findRequiredView(source, R.id.more_main_header_view_certificationButton_tv, "field 'certificationButtonTv' and method 'onViewClicked'");
    target.certificationButtonTv = Utils.castView(view, R.id.more_main_header_view_certificationButton_tv, "field 'certificationButtonTv'", TextView.class);
    certificationButtonTvView = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeated taps in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderStadusGv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_orderStadus_gv, "field 'orderStadusGv'", GridView.class);
    target.loanRecordTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_loanRecord_tv, "field 'loanRecordTv'", TextView.class);
    target.loanRecordPointTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_loanRecordPoint_tv, "field 'loanRecordPointTv'", TextView.class);
    target.ccAuthTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_ccAuth_tv, "field 'ccAuthTv'", TextView.class);
    target.limitLlRoot = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_lower_limit_ll, "field 'limitLlRoot'", LinearLayout.class);
    target.headerViewLl = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_ll, "field 'headerViewLl'", LinearLayout.class);
    target.todayNewProductRv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_todayNewProduct_rv, "field 'todayNewProductRv'", RecyclerView.class);
    // The status jump row is both a field (statusJumpLl) and a click source; the holder switches
    // on its id.
    view = Utils.findRequiredView(source, R.id.more_main_header_view_my_order_status_jump_ll, "field 'statusJumpLl' and method 'onViewClicked'");
    target.statusJumpLl = Utils.castView(view, R.id.more_main_header_view_my_order_status_jump_ll, "field 'statusJumpLl'", LinearLayout.class);
    statusJumpLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayNewProduct = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_todayNewProduct_tv, "field 'todayNewProduct'", TextView.class);
    target.moreProduct = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_moreProduct_tv, "field 'moreProduct'", TextView.class);
    target.statusLl = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_my_order_status_ll, "field 'statusLl'", LinearLayout.class);
    target.orderStatusName = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_my_order_status_name_tv, "field 'orderStatusName'", TextView.class);
    // Click-only view: no target field is assigned, only the listener and the local reference.
    view = Utils.findRequiredView(source, R.id.more_main_header_view_orderCenter_rl, "method 'onViewClicked'");
    orderCenterRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_main_new_header_view_ccAuth_rl, "method 'onViewClicked'");
    ccAuthRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_main_header_view_todayNewProduct_ll, "method 'onViewClicked'");
    todayNewProductLlView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields means a later access from the holder fails fast instead of
    // touching stale views.
    target.toolBarTittle = null;
    target.highestTittleTv = null;
    target.amountTv = null;
    target.certificationButtonTv = null;
    target.orderStadusGv = null;
    target.loanRecordTv = null;
    target.loanRecordPointTv = null;
    target.ccAuthTv = null;
    target.limitLlRoot = null;
    target.headerViewLl = null;
    target.todayNewProductRv = null;
    target.statusJumpLl = null;
    target.todayNewProduct = null;
    target.moreProduct = null;
    target.statusLl = null;
    target.orderStatusName = null;

    // Each listener is detached before its reference is dropped, so these views no longer hold the
    // anonymous listener that captures target.
    certificationButtonTvView.setOnClickListener(null);
    certificationButtonTvView = null;
    statusJumpLlView.setOnClickListener(null);
    statusJumpLlView = null;
    orderCenterRlView.setOnClickListener(null);
    orderCenterRlView = null;
    ccAuthRlView.setOnClickListener(null);
    ccAuthRlView = null;
    todayNewProductLlView.setOnClickListener(null);
    todayNewProductLlView = null;

    this.target = null;
  }
}
