/*
 * Connects a MoreHearderViewShoppingHolder to its inflated layout: the constructor looks up each
 * required view by id and stores it in the holder's fields. It also attaches a debounced click
 * listener on the certification button that calls the holder's onViewClicked. unbind undoes this
 * by nulling the fields, detaching the listener and dropping the target, and may run only once.
 */
package com.galvovo.mcc.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.ui.title.ToolBarTitleView;

public class MoreHearderViewShoppingHolder_ViewBinding<T extends MoreHearderViewShoppingHolder> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener from the certification button.
     */
    private View certificationButtonView;

    @UiThread
    public MoreHearderViewShoppingHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_shopping_toolBarTitle, "field 'toolBarTitle'", ToolBarTitleView.class);
        target.headerIconIv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_shopping_headerIcon_iv, "field 'headerIconIv'", ImageView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_shopping_phone_tv, "field 'phoneTv'", TextView.class);
        target.canUseAmountTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_canUseAmount_tv, "field 'canUseAmountTv'", TextView.class);
        // Looked up as a plain View first because the same view is both cast into the holder's
        // field and used as the click source.
        View view = Utils.findRequiredView(source, R.id.more_main_new_header_view_certificationButton_tv, "field 'certificationButtonTv' and method 'onViewClicked'");
        target.certificationButtonTv = Utils.castView(view, R.id.more_main_new_header_view_certificationButton_tv, "field 'certificationButtonTv'", TextView.class);
        certificationButtonView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after one it has
        // already handled, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.orderStadusGv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_orderStadus_gv, "field 'orderStadusGv'", GridView.class);
        target.limitLlRoot = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_lower_limit_ll, "field 'limitLlRoot'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolBarTitle = null;
        target.headerIconIv = null;
        target.phoneTv = null;
        target.canUseAmountTv = null;
        target.certificationButtonTv = null;
        target.orderStadusGv = null;
        target.limitLlRoot = null;

        // The listener captures the target, so it is removed before the view reference is dropped.
        certificationButtonView.setOnClickListener(null);
        certificationButtonView = null;

        this.target = null;
    }
}
