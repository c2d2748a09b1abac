/*
 * Wires a HomeQueryListHolder to its layout. The constructor finds the grid, the tag strip and two
 * block views by id, stores them in the holder's fields, and fails if any is missing. unbind
 * clears them.
 */
package com.module.store.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.module.money.lend.query.LendQueryGridView;

public class HomeQueryListHolder_ViewBinding<T extends HomeQueryListHolder> implements Unbinder {
  protected T target;

  /**
   * Marked for the UI thread because it reads views from the inflated tree.
   */
  @UiThread
  public HomeQueryListHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.queryGv = Utils.findRequiredViewAsType(source, R.id.home_item_ui_queryList_gv, "field 'queryGv'", LendQueryGridView.class);
    target.queryTagLL = Utils.findRequiredViewAsType(source, R.id.home_item_ui_queryList_tag_ll, "field 'queryTagLL'", LinearLayout.class);
    target.vBlock = Utils.findRequiredView(source, R.id.home_item_ui_queryList_block, "field 'vBlock'");
    target.vBlockFl = Utils.findRequiredView(source, R.id.home_item_ui_queryList_block_fl, "field 'vBlockFl'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.queryGv = null;
    target.queryTagLL = null;
    target.vBlock = null;
    target.vBlockFl = null;

    this.target = null;
  }
}
