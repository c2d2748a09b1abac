/*
 * Binds a LendListAdapter.ShopFourHolder. Four ShopFourView cells, the divider lineView and vBlock
 * are found in source, and a tap on any cell calls onViewClicked(View) with that cell. unbind
 * nulls the six fields and detaches the four listeners; it must follow the constructor and may run
 * only once.
 */
package com.module.money.lend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;
import com.module.money.lend.record.ShopFourView;

/**
 * Butter Knife binding for LendListAdapter.ShopFourHolder: looks up the annotated views in source,
 * attaches the click methods; unbind clears them.
 */
public class LendListAdapter$ShopFourHolder_ViewBinding<T extends LendListAdapter.ShopFourHolder> implements Unbinder {
  protected T target;

  /**
   * view0 to view3 are cells 1 to 4 in order. They are kept so unbind can reach the listeners
   * after the holder's cell fields are nulled.
   */
  private View view0;
  private View view1;
  private View view2;
  private View view3;

  @UiThread
  public LendListAdapter$ShopFourHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A cell id that is missing, or whose view is not a ShopFourView, throws IllegalStateException
    // naming the field.
    target.cell1 = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shop_four_cell1, "field 'cell1'", ShopFourView.class);
    target.cell2 = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shop_four_cell2, "field 'cell2'", ShopFourView.class);
    // lineView and vBlock are plain Views, so any view type at their ids passes.
    target.lineView = Utils.findRequiredView(source, R.id.lend_main_item_shop_four_line, "field 'lineView'");
    target.cell3 = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shop_four_cell3, "field 'cell3'", ShopFourView.class);
    target.cell4 = Utils.findRequiredViewAsType(source, R.id.lend_main_item_shop_four_cell4, "field 'cell4'", ShopFourView.class);
    target.vBlock = Utils.findRequiredView(source, R.id.lend_main_item_block, "field 'vBlock'");
    // The cell id is looked up a second time for the listener and yields the view already stored
    // in cell1.
    view = Utils.findRequiredView(source, R.id.lend_main_item_shop_four_cell1, "method 'onViewClicked'");
    view0 = view;
    // Passing the tapped cell lets one handler serve all four. The debouncing base ignores taps
    // that arrive while an earlier debounced tap is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lend_main_item_shop_four_cell2, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lend_main_item_shop_four_cell3, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lend_main_item_shop_four_cell4, "method 'onViewClicked'");
    view3 = view;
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
    // A repeat call throws instead of failing on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cell1 = null;
    target.cell2 = null;
    target.lineView = null;
    target.cell3 = null;
    target.cell4 = null;
    target.vBlock = null;

    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;

    this.target = null;
  }
}
