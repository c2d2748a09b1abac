/*
 * Connects OrderStadusWhiteAdapter.StatusHolder to its row view. The constructor fills the icon,
 * text and container fields from source and hooks container taps to the holder's onViewClicked
 * through a debouncing listener. unbind nulls the fields, removes that listener and drops the
 * holder reference. Calling unbind again afterwards throws IllegalStateException.
 */
package com.module.user.more.orderstatus;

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

public class OrderStadusWhiteAdapter$StatusHolder_ViewBinding<T extends OrderStadusWhiteAdapter.StatusHolder> implements Unbinder {
    /**
     * Holds the holder until unbind; null marks the bindings as already cleared.
     */
    protected T target;

    /**
     * The container view that received the click listener; unbind needs it to remove that
     * listener.
     */
    private View view2131690669;

    @UiThread
    public OrderStadusWhiteAdapter$StatusHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.orderStatusIv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_order_status_iv, "field 'orderStatusIv'", ImageView.class);
        target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_order_status_tv, "field 'orderStatusTv'", TextView.class);
        // The same view backs both the container field and the click handler, so it is looked up
        // only once.
        view = Utils.findRequiredView(source, R.id.more_main_header_view_order_status_ll, "field 'orderStatusLl' and method 'onViewClicked'");
        target.orderStatusLl = Utils.castView(view, R.id.more_main_header_view_order_status_ll, "field 'orderStatusLl'", LinearLayout.class);
        view2131690669 = view;
        // Taps arriving in quick succession after the first are dropped by the debouncing
        // listener.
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
        // Guards against a repeated unbind, since target is nulled at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderStatusIv = null;
        target.orderStatusTv = null;
        target.orderStatusLl = null;

        view2131690669.setOnClickListener(null);
        view2131690669 = null;

        this.target = null;
    }
}
