/*
 * Connects a banner holder's banner field to the BannerLayout in its inflated view, and clears
 * that field again on unbind.
 */
package com.module.store.product.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.banner.BannerLayout;

public class ProductSecondClassifyAdapter$ProductSecondClassifyBannerHolder_ViewBinding<T extends ProductSecondClassifyAdapter.ProductSecondClassifyBannerHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ProductSecondClassifyAdapter$ProductSecondClassifyBannerHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, naming the
        // field in the message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.product_classify_second_banner_bl, "field 'banner'", BannerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.banner = null;

        this.target = null;
    }
}
