/*
 * Fills the holder's logo, title, subtitle, interest, limit and root fields from the item view.
 * Clicks on the root go to onViewClicked through a debouncing listener. unbind reverses both, and
 * after that the binding cannot be used again.
 */
package com.module.money.pending_repay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

/**
 * Butter Knife binding for RepaymentAdapter.RepayHotRecommendItemViewHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class RepaymentAdapter$RepayHotRecommendItemViewHolder_ViewBinding<T extends RepaymentAdapter.RepayHotRecommendItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener set in the constructor.
   */
  private View view0;

  @UiThread
  public RepaymentAdapter$RepayHotRecommendItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.repay_hot_recommend_item_logo_iv, "field 'logoIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.repay_hot_recommend_item_title_tv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.repay_hot_recommend_item_sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.interestTv = Utils.findRequiredViewAsType(source, R.id.repay_hot_recommend_item_repay_hot_recommend_item_interest_tv, "field 'interestTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.repay_hot_recommend_item_repay_hot_recommend_item_limit_tv, "field 'limitTv'", TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.repay_hot_recommend_item_root, "field 'itemRoot'", LinearLayout.class);
    // Uses the same id as itemRoot, so the root is looked up a second time for the click binding;
    // the field and the clicked view are the same view.
    view = Utils.findRequiredView(source, R.id.repay_hot_recommend_item_root, "method 'onViewClicked'");
    view0 = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread runs its
    // re-enable post, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logoIv = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.interestTv = null;
    target.limitTv = null;
    target.itemRoot = null;

    // The listener captures target, so removing it stops the view from holding the holder through
    // the listener.
    view0.setOnClickListener(null);
    view0 = null;

    this.target = null;
  }
}
