/*
 * Binds an OrderViewHolder's root layout, divider and its title, date and content text views, and
 * sends root-layout taps to onViewClicked. Every view is required, so the order row layout must
 * define all five ids. unbind() nulls each field and detaches the listener, and it may run only
 * once.
 */
package com.module.user.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

public class MessageItemAdapter$OrderViewHolder_ViewBinding<T extends MessageItemAdapter.OrderViewHolder> implements Unbinder {

    protected T target;

    /**
     * Root view with the click listener attached, kept for removal in unbind().
     */
    private View view2131691213;

    @UiThread
    public MessageItemAdapter$OrderViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A single lookup gives both the cast rootLayout field and the view the listener is set
        // on; a missing id or a wrong view class fails immediately.
        view = Utils.findRequiredView(source, R.id.ucenter_message_adapter_order_item_ll, "field 'rootLayout' and method 'onViewClicked'");
        target.rootLayout = Utils.castView(view, R.id.ucenter_message_adapter_order_item_ll, "field 'rootLayout'", LinearLayout.class);
        view2131691213 = view;
        // Debounced, so a double tap opens the order message once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.lineView = Utils.findRequiredView(source, R.id.ucenter_message_adapter_order_item_line_view, "field 'lineView'");
        target.titleText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_order_item_title_text, "field 'titleText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_order_item_date_text, "field 'dateText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_order_item_content_text, "field 'contentText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind() sets target to null at its end, so any later call lands here and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.rootLayout = null;
        target.lineView = null;
        target.titleText = null;
        target.dateText = null;
        target.contentText = null;

        view2131691213.setOnClickListener(null);
        view2131691213 = null;

        this.target = null;
    }

}
