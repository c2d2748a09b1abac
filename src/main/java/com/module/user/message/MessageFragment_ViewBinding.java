/*
 * Binds MessageFragment's refresh list, empty-data layout and error text to views found under a
 * root view, then clears them. The constructor needs the layout already inflated, because each
 * lookup fails if its id is missing; unbind() reverses this and may run only once.
 */
package com.module.user.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.main.app.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {

    protected T target;

    @UiThread
    public MessageFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if source has no view with this id or the view is not the named
        // class; the quoted text names the field in that error.
        target.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.ucenter_message_fragment_refresh, "field 'mRefreshListView'", PullToRefreshListView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ucenter_message_ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.errorAnalyzeTv = Utils.findRequiredViewAsType(source, R.id.common_no_data_view_error_analyze_tv, "field 'errorAnalyzeTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRefreshListView = null;
        target.llNoData = null;
        target.errorAnalyzeTv = null;

        this.target = null;
    }

}
