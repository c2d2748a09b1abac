/*
 * Binds a MoreHeaderViewNoArraignedHolder to its layout, filling three view fields and routing
 * clicks on the status jump row to the holder's no-argument onViewClicked; unbind clears the
 * fields and the listener and may run only once.
 */
package com.evneren.mall.mine.headerauthentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class MoreHeaderViewNoArraignedHolder_ViewBinding<T extends MoreHeaderViewNoArraignedHolder> implements Unbinder {
  protected T target;

  private View jumpLlView;

  @UiThread
  public MoreHeaderViewNoArraignedHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.legouRoot = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_legou_root, "field 'legouRoot'", LinearLayout.class);
    View view;
    // The jump row serves as both field and click target, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.more_main_header_view_status_jump_ll, "field 'jumpLl' and method 'onViewClicked'");
    target.jumpLl = Utils.castView(view, R.id.more_main_header_view_status_jump_ll, "field 'jumpLl'", LinearLayout.class);
    jumpLlView = view;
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
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.legouRoot = null;
    target.jumpLl = null;
    target.orderStadusGv = null;

    // Detaching the listener ends the row's reference to the holder.
    jumpLlView.setOnClickListener(null);
    jumpLlView = null;

    this.target = null;
  }
}
