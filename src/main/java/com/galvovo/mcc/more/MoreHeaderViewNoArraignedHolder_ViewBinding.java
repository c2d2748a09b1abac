/*
 * Looks up the views of the unverified header layout by resource id and assigns them to the target
 * holder's fields. It also sets a debounced click on the status row that calls the holder's
 * no-argument onViewClicked(). The constructor must run on the UI thread with the inflated layout
 * as source. unbind() nulls the four fields, removes the listener and clears the target, and a
 * repeat call throws IllegalStateException.
 */
package com.galvovo.mcc.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.ui.title.ToolBarTitleViewTwo;

public class MoreHeaderViewNoArraignedHolder_ViewBinding<T extends MoreHeaderViewNoArraignedHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the status row so unbind() can detach its listener.
   */
  private View view2131624885;

  @UiThread
  public MoreHeaderViewNoArraignedHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolBarTittle = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_no_arraigned_tittle, "field 'toolBarTittle'", ToolBarTitleViewTwo.class);
    target.legouRoot = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_legou_root, "field 'legouRoot'", LinearLayout.class);
    // The lookup fails if this id is absent, because the row is required for both the field and
    // the click.
    View view = Utils.findRequiredView(source, R.id.more_main_header_view_status_jump_ll, "field 'jumpLl' and method 'onViewClicked'");
    target.jumpLl = Utils.castView(view, R.id.more_main_header_view_status_jump_ll, "field 'jumpLl'", LinearLayout.class);
    view2131624885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.orderStadusGv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_orderStadus_gv, "field 'orderStadusGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.toolBarTittle = null;
    target.legouRoot = null;
    target.jumpLl = null;
    target.orderStadusGv = null;

    // The listener is removed before the reference is dropped, so the row no longer holds the
    // holder.
    view2131624885.setOnClickListener(null);
    view2131624885 = null;

    this.target = null;
  }
}
