/*
 * Binds the holder's view fields by id from a source view and wires three click targets to
 * onViewClicked through ButterKnife's DebouncingOnClickListener. unbind undoes this by nulling the
 * fields, removing the listeners and dropping the target. Each required lookup throws, naming the
 * field or method, if the id is missing or the view has the wrong type.
 */
package com.galvovo.mcc.more;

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
import com.galvovo.mcc.ui.title.ToolBarTitleViewTwo;

public class MoreHeaderViewAlreadyAuthenticationHolder_ViewBinding<T extends MoreHeaderViewAlreadyAuthenticationHolder> implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Each of the three view fields keeps one click target so unbind can remove its listener.
   */
  private View view2131624878;

  private View view2131624322;

  private View view2131624319;

  @UiThread
  public MoreHeaderViewAlreadyAuthenticationHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs a click listener as well as, or instead of, a field.
    View view;
    target.toolBarTittle = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_no_arraigned_tittle, "field 'toolBarTittle'", ToolBarTitleViewTwo.class);
    target.legouRoot = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_legou_root, "field 'legouRoot'", LinearLayout.class);
    target.loanRecordTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_loanRecord_tv, "field 'loanRecordTv'", TextView.class);
    target.loanRecordPointTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_loanRecordPoint_tv, "field 'loanRecordPointTv'", TextView.class);
    target.ccAuthTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_ccAuth_tv, "field 'ccAuthTv'", TextView.class);
    // This id is both a bound field and a click target, so it is found once as a plain view, cast
    // into the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.more_main_header_view_my_order_status_jump_ll, "field 'orderStatusJumpLl' and method 'onViewClicked'");
    target.orderStatusJumpLl = Utils.castView(view, R.id.more_main_header_view_my_order_status_jump_ll, "field 'orderStatusJumpLl'", LinearLayout.class);
    view2131624878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on; onViewClicked switches on its id to choose the action.
        target.onViewClicked(p0);
      }
    });
    target.orderStadusGv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_orderStadus_gv, "field 'orderStadusGv'", GridView.class);
    // Click-only target: no field is set, only the listener is attached.
    view = Utils.findRequiredView(source, R.id.more_main_new_header_view_ccAuth_rl, "method 'onViewClicked'");
    view2131624322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_main_new_header_view_loanRecord_rl, "method 'onViewClicked'");
    view2131624319 = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTittle = null;
    target.legouRoot = null;
    target.loanRecordTv = null;
    target.loanRecordPointTv = null;
    target.ccAuthTv = null;
    target.orderStatusJumpLl = null;
    target.orderStadusGv = null;

    // Listeners are removed so the views no longer call back into the holder after unbinding.
    view2131624878.setOnClickListener(null);
    view2131624878 = null;
    view2131624322.setOnClickListener(null);
    view2131624322 = null;
    view2131624319.setOnClickListener(null);
    view2131624319 = null;

    this.target = null;
  }
}
