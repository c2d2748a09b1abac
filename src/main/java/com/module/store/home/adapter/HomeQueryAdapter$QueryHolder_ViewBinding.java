/*
 * Wires a QueryHolder to the views inside its item layout. The constructor looks up the image,
 * title and tag views by id and writes them into the holder's fields. It also hooks the
 * container's click to the holder's onViewClicked. unbind reverses both steps and can run only
 * once after construction.
 */
package com.module.store.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.main.app.R;

public class HomeQueryAdapter$QueryHolder_ViewBinding<T extends HomeQueryAdapter.QueryHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the container.
   */
  private View queryItemView;

  @UiThread
  public HomeQueryAdapter$QueryHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.queryImage = Utils.findRequiredViewAsType(source, R.id.lend_query_item_query_iv, "field 'queryImage'", SimpleDraweeView.class);
    target.queryTitle = Utils.findRequiredViewAsType(source, R.id.lend_query_item_query_tv, "field 'queryTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.lend_query_item_tag_tv, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lend_query_item_query_ll, "method 'onViewClicked'");
    queryItemView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already released and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.queryImage = null;
    target.queryTitle = null;
    target.tvTag = null;

    queryItemView.setOnClickListener(null);
    queryItemView = null;

    this.target = null;
  }
}
