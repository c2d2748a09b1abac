/*
 * Binds the views of an OrderStadusGrayAdapter.StatusHolder by id and connects the row container's
 * click to its onViewClicked, following the Butter Knife Unbinder pattern. The constructor fills
 * the holder's three fields and keeps the clicked view so that unbind can detach its listener;
 * unbind may run only once.
 */
package com.evneren.mall.mine.orderstatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class OrderStadusGrayAdapter$StatusHolder_ViewBinding<T extends OrderStadusGrayAdapter.StatusHolder> implements Unbinder {
  protected T target;

  private View orderStatusLlView;

  @UiThread
  public OrderStadusGrayAdapter$StatusHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in the message.
    target.orderStatusIv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_order_status_iv, "field 'orderStatusIv'", ImageView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_order_status_tv, "field 'orderStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_main_header_view_order_status_ll, "field 'orderStatusLl' and method 'onViewClicked'");
    target.orderStatusLl = Utils.castView(view, R.id.more_main_header_view_order_status_ll, "field 'orderStatusLl'", LinearLayout.class);
    orderStatusLlView = view;
    // The listener is debounced, so a rapid second tap is dropped instead of routing twice.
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderStatusIv = null;
    target.orderStatusTv = null;
    target.orderStatusLl = null;

    orderStatusLlView.setOnClickListener(null);
    orderStatusLlView = null;

    this.target = null;
  }
}
