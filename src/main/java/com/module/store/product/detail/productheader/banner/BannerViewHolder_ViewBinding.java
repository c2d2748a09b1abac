/*
 * Binds the banner and floating icon fields of a BannerViewHolder to views under a source root,
 * failing with the field name if one is missing or of the wrong type.
 */
package com.module.store.product.detail.productheader.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.banner.BannerLayout;

public class BannerViewHolder_ViewBinding<T extends BannerViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BannerViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source,
                R.id.product_header_fragment_banner, "field 'banner'", BannerLayout.class);
        target.floatIcon = Utils.findRequiredViewAsType(source,
                R.id.product_header_fragment_banner_float_icon, "field 'floatIcon'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing both fields releases the holder's view references.
        target.banner = null;
        target.floatIcon = null;

        this.target = null;
    }
}
