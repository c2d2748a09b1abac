/*
 * Connects ShoppingCartFragment's view fields to views found under a given root view, and clears
 * them again. The constructor looks up eleven ids with findRequiredViewAsType. unbind sets the
 * same fields to null and drops its target, so a second unbind throws IllegalStateException.
 */
package com.module.store.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.title.ToolBarTitleView;

public class ShoppingCartFragment_ViewBinding<T extends ShoppingCartFragment> implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Marked for the UI thread; it assigns every bound field of the target in turn.
     */
    @UiThread
    public ShoppingCartFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the id under source and casts it to the given class; the
        // quoted field description goes into the error raised if the view is missing or has
        // another type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_title,
                "field 'titleView'", ToolBarTitleView.class);
        target.deprecizteNextTipLayout = Utils.findRequiredViewAsType(source,
                R.id.shopping_cart_fragment_depreciate_next_tip_layout, "field 'deprecizteNextTipLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_refreshLayout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_recy,
                "field 'recyclerView'", RecyclerView.class);
        target.shoppingCartDefaultIv = Utils.findRequiredViewAsType(source,
                R.id.shopping_cart_fragment_shopping_cart_default_iv, "field 'shoppingCartDefaultIv'", ImageView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ucenter_message_ll_no_data,
                "field 'llNoData'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_bottom_layout,
                "field 'bottomLayout'", LinearLayout.class);
        target.countLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_count_layout,
                "field 'countLayout'", LinearLayout.class);
        target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_ck,
                "field 'allCheckBox'", CheckBox.class);
        target.totalAmountText = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_totalamount_text,
                "field 'totalAmountText'", TextView.class);
        target.operateBtn = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fragment_operate_btn,
                "field 'operateBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.titleView = null;
        target.deprecizteNextTipLayout = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.shoppingCartDefaultIv = null;
        target.llNoData = null;
        target.bottomLayout = null;
        target.countLayout = null;
        target.allCheckBox = null;
        target.totalAmountText = null;
        target.operateBtn = null;

        this.target = null;
    }
}
