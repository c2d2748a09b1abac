/*
 * Connects a HomeTitleHolder to its inflated row view. The constructor looks up each of the five
 * views by id, stores them in the holder's fields and attaches debounced click listeners to the
 * refresh and more text views; both listeners forward to onViewClicked. unbind reverses this by
 * clearing the fields and listeners, and a second call throws.
 */
package com.module.store.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

public class HomeTitleHolder_ViewBinding<T extends HomeTitleHolder> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listeners after the holder's fields are nulled.
     */
    private View tvRefreshView;
    private View tvMoreView;

    @UiThread
    public HomeTitleHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.home_item_ui_header_tv, "field 'tvHeader'", TextView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.home_item_ui_header_refresh_iv, "field 'ivRefresh'", ImageView.class);
        View view;
        // The description text is used only in the exception raised when the view is missing or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.home_item_ui_header_refresh_tv, "field 'tvRefresh' and method 'onViewClicked'");
        target.tvRefresh = Utils.castView(view, R.id.home_item_ui_header_refresh_tv, "field 'tvRefresh'", TextView.class);
        tvRefreshView = view;
        // The debouncing listener suppresses rapid repeat taps, so one tap starts at most one
        // refresh request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.home_item_ui_header_more_tv, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.home_item_ui_header_more_tv, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivMore = Utils.findRequiredViewAsType(source, R.id.home_item_ui_header_more_iv, "field 'ivMore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvHeader = null;
        target.ivRefresh = null;
        target.tvRefresh = null;
        target.tvMore = null;
        target.ivMore = null;

        // Removing the listeners drops their references to the holder, not just the view fields.
        tvRefreshView.setOnClickListener(null);
        tvRefreshView = null;

        tvMoreView.setOnClickListener(null);
        tvMoreView = null;

        this.target = null;
    }
}
