/*
 * Binds a SameViewHolder's root layout, divider, icon and status images and title, date and
 * content text views, and forwards root-layout taps to onViewClicked. The status image bound here
 * is the icon that the holder shows or hides by stored item ids. unbind() reverses every
 * assignment, removes the listener and throws if repeated.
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

public class MessageItemAdapter$SameViewHolder_ViewBinding<T extends MessageItemAdapter.SameViewHolder> implements Unbinder {

    protected T target;

    /**
     * Root view whose click listener unbind() must clear; null once unbound.
     */
    private View view2131691219;

    @UiThread
    public MessageItemAdapter$SameViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The root is found once and cast, so the field and the listener share one lookup; the
        // quoted text names both in the error raised for a missing id.
        view = Utils.findRequiredView(source, R.id.ucenter_message_adapter_same_item_ll, "field 'rootLayout' and method 'onViewClicked'");
        target.rootLayout = Utils.castView(view, R.id.ucenter_message_adapter_same_item_ll, "field 'rootLayout'", LinearLayout.class);
        view2131691219 = view;
        // Debounced, so a rapid double tap stores the clicked id and reports it only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.lineView = Utils.findRequiredView(source, R.id.ucenter_message_adapter_same_item_line_view, "field 'lineView'");
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_same_item_icon_image, "field 'iconImage'", ImageView.class);
        // Like every view here it is required, so the same-item layout must contain this id or
        // construction fails.
        target.statusImage = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_same_item_status_image, "field 'statusImage'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_same_item_title_text, "field 'titleText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_same_item_date_text, "field 'dateText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_same_item_content_text, "field 'contentText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the fields lets the row views be released while the holder itself may still be
        // referenced.
        target.rootLayout = null;
        target.lineView = null;
        target.iconImage = null;
        target.statusImage = null;
        target.titleText = null;
        target.dateText = null;
        target.contentText = null;

        // Detaching the listener removes its captured reference to target; without it the holder
        // would stay reachable from the view.
        view2131691219.setOnClickListener(null);
        view2131691219 = null;

        this.target = null;
    }

}
