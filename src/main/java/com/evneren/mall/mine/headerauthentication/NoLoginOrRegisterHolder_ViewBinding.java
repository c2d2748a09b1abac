/*
 * Binds a NoLoginOrRegisterHolder to its layout: the constructor looks up icon, name, arrow, gift
 * text, the login/register row, root, order-status row and grid views, stores them in the holder
 * and sends clicks on both rows to the same onViewClicked(View) handler. unbind clears every
 * field, detaches both listeners and nulls target, so it can succeed only once. The holder may use
 * its fields only after this constructor returns.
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

public class NoLoginOrRegisterHolder_ViewBinding<T extends NoLoginOrRegisterHolder> implements Unbinder {
  protected T target;

  /**
   * Both clickable rows are also kept here, since unbind must reach them after the holder's
   * matching fields are set to null.
   */
  private View noLoginRegisterLlView;
  private View orderStatusJumpLlView;

  @UiThread
  public NoLoginOrRegisterHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view is of another class, so the layout must contain all eight views.
    target.userIconIv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_no_login_register_userIcon_iv, "field 'userIconIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_no_login_register_userName_tv, "field 'userNameTv'", TextView.class);
    target.loginArrowUrlIv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_no_login_register_loginArrowUrl_iv, "field 'loginArrowUrlIv'", ImageView.class);
    target.newUserGiftTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_no_login_register_newUserGift_tv, "field 'newUserGiftTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more_main_header_view_no_login_register_ll, "field 'noLoginRegisterLl' and method 'onViewClicked'");
    target.noLoginRegisterLl = Utils.castView(view, R.id.more_main_header_view_no_login_register_ll, "field 'noLoginRegisterLl'", LinearLayout.class);
    noLoginRegisterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view on is what lets one handler tell the login/register row from
        // the order-status row.
        target.onViewClicked(p0);
      }
    });
    target.moreMainHeaderViewNoLoginRegisterRoot = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_no_login_register_root, "field 'moreMainHeaderViewNoLoginRegisterRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more_main_header_view_no_login_register_order_status_jump_ll, "field 'orderStatusJumpLl' and method 'onViewClicked'");
    target.orderStatusJumpLl = Utils.castView(view, R.id.more_main_header_view_no_login_register_order_status_jump_ll, "field 'orderStatusJumpLl'", LinearLayout.class);
    orderStatusJumpLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderStatusGv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_no_login_register_orderStatus_gv, "field 'orderStatusGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userIconIv = null;
    target.userNameTv = null;
    target.loginArrowUrlIv = null;
    target.newUserGiftTv = null;
    target.noLoginRegisterLl = null;
    target.moreMainHeaderViewNoLoginRegisterRoot = null;
    target.orderStatusJumpLl = null;
    target.orderStatusGv = null;

    // Removing the listeners ends the rows' references to the holder through the anonymous
    // listener classes.
    noLoginRegisterLlView.setOnClickListener(null);
    noLoginRegisterLlView = null;
    orderStatusJumpLlView.setOnClickListener(null);
    orderStatusJumpLlView = null;

    this.target = null;
  }
}
