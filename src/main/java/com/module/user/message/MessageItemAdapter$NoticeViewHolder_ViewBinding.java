/*
 * Binds a NoticeViewHolder's root layout, divider, banner image, title and date views, and
 * forwards taps on the root layout to onViewClicked. Build it after the row layout is inflated;
 * unbind() undoes every assignment and detaches the listener, and a second call throws
 * IllegalStateException.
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

public class MessageItemAdapter$NoticeViewHolder_ViewBinding<T extends MessageItemAdapter.NoticeViewHolder> implements Unbinder {

    protected T target;

    /**
     * Holds the tapped root view so that unbind() can clear its listener.
     */
    private View view2131691207;

    @UiThread
    public MessageItemAdapter$NoticeViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One required lookup serves both the field and the listener; the quoted text names both
        // in the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.ucenter_message_adapter_notice_item_ll, "field 'rootLayout' and method 'onViewClicked'");
        target.rootLayout = Utils.castView(view, R.id.ucenter_message_adapter_notice_item_ll, "field 'rootLayout'", LinearLayout.class);
        view2131691207 = view;
        // Repeated quick taps give a single onViewClicked call through the captured final target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.lineView = Utils.findRequiredView(source, R.id.ucenter_message_adapter_notice_item_line_view, "field 'lineView'");
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_notice_item_banner_image, "field 'bannerImage'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_notice_item_title_text, "field 'titleText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_notice_item_date_text, "field 'dateText'", TextView.class);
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
        target.titleText = null;
        target.dateText = null;

        // Without this step the listener would keep the holder reachable through its captured
        // reference after unbinding.
        view2131691207.setOnClickListener(null);
        view2131691207 = null;

        this.target = null;
    }

}
