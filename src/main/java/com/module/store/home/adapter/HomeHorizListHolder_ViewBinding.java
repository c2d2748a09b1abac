/*
 * Butter Knife binding for HomeHorizListHolder: it looks up the four views by id and wires the
 * more text view to onViewClicked through a debouncing listener. unbind nulls the fields, detaches
 * that listener and rejects a second call.
 */
package com.module.store.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

public class HomeHorizListHolder_ViewBinding<T extends HomeHorizListHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the holder's field has been cleared.
   */
  private View tvMoreView;

  @UiThread
  public HomeHorizListHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.home_item_ui_horizList_title_tv, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.home_item_ui_horizList_more_tv, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.home_item_ui_horizList_more_tv, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap routes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.home_item_ui_horizList_more_iv, "field 'ivMore'", ImageView.class);
    target.rviHorizList = Utils.findRequiredViewAsType(source, R.id.home_item_ui_horizList_rv, "field 'rviHorizList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvMore = null;
    target.ivMore = null;
    target.rviHorizList = null;

    tvMoreView.setOnClickListener(null);
    tvMoreView = null;

    this.target = null;
  }
}
