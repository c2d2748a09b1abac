/*
 * Binds an ActivityViewHolder's row views and sends taps on its root layout to the holder's
 * onViewClicked. The constructor finds every required view under source and keeps the clickable
 * root view so that unbind() can detach its listener. unbind() nulls the holder's fields, removes
 * that listener and throws if called a second time.
 */
package com.module.user.message;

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

public class MessageItemAdapter$ActivityViewHolder_ViewBinding<T extends MessageItemAdapter.ActivityViewHolder> implements Unbinder {

    protected T target;

    /**
     * Root view that carries the click listener, kept so that unbind() can remove it; null after
     * unbinding.
     */
    private View view2131691200;

    @UiThread
    public MessageItemAdapter$ActivityViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The root is looked up once as a plain View and then cast, so one lookup feeds both the
        // rootLayout field and the listener; a missing id or a view that is not a LinearLayout
        // fails at once.
        view = Utils.findRequiredView(source, R.id.ucenter_message_adapter_activity_item_ll, "field 'rootLayout' and method 'onViewClicked'");
        target.rootLayout = Utils.castView(view, R.id.ucenter_message_adapter_activity_item_ll, "field 'rootLayout'", LinearLayout.class);
        view2131691200 = view;
        // The debouncing listener means a quick double tap reaches onViewClicked once; the
        // anonymous class captures target, which is why the parameter is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.lineView = Utils.findRequiredView(source, R.id.ucenter_message_adapter_activity_item_line_view, "field 'lineView'");
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_activity_item_banner_image, "field 'bannerImage'", ImageView.class);
        target.statusImage = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_activity_item_status_image, "field 'statusImage'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_activity_item_title_text, "field 'titleText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_activity_item_date_text, "field 'dateText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.rootLayout = null;
        target.lineView = null;
        target.bannerImage = null;
        target.statusImage = null;
        target.titleText = null;
        target.dateText = null;

        // Dropping the listener also drops its captured reference to target, so the holder is no
        // longer reachable from the view.
        view2131691200.setOnClickListener(null);
        view2131691200 = null;

        this.target = null;
    }

}
