/*
 * Connects the shopping cart screen's views to a ShoppingCartFragment. The constructor fetches
 * nine views from the inflated root by id and assigns them to the fragment's fields, and unbind()
 * releases them. The fields are usable only between these two calls. After unbind() they are null,
 * and the binding refuses a second release.
 */
package com.evneren.mall.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.galvovo.mcc.R;
import com.galvovo.mcc.ui.title.ToolBarTitleView;

public class ShoppingCartFragment_ViewBinding<T extends ShoppingCartFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShoppingCartFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_title, "field 'titleView'", ToolBarTitleView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_ptr_loan_sv, "field 'mScrollView'", PullToRefreshScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_recy, "field 'recyclerView'", RecyclerView.class);
    // The empty-state layout is looked up by the ucenter_message_ll_no_data id. The cart layout
    // must contain a LinearLayout with that id, or construction throws.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ucenter_message_ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_count_layout, "field 'countLayout'", LinearLayout.class);
    target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_ck, "field 'allCheckBox'", CheckBox.class);
    target.totalAmountText = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_totalamount_text, "field 'totalAmountText'", TextView.class);
    // operateBtn is bound as a TextView, so any TextView subclass, a Button included, satisfies
    // the lookup.
    target.operateBtn = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_operate_btn, "field 'operateBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    // Nulling each field drops the fragment's references to the released view tree. Code that runs
    // after unbind() must not touch these fields.
    target.titleView = null;
    target.mScrollView = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.bottomLayout = null;
    target.countLayout = null;
    target.allCheckBox = null;
    target.totalAmountText = null;
    target.operateBtn = null;

    this.target = null;
  }
}
