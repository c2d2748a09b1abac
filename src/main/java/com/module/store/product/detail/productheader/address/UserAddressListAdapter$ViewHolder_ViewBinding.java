/*
 * Fills the three row views of a UserAddressListAdapter.ViewHolder from its inflated item layout,
 * and clears them on unbind.
 */
package com.module.store.product.detail.productheader.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class UserAddressListAdapter$ViewHolder_ViewBinding<T extends UserAddressListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public UserAddressListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // These ids must match the @BindView ids on the holder fields exactly, including their
        // spelling. A missing id or a wrong view type makes the lookup fail and name the field.
        target.addressIcon = Utils.findRequiredViewAsType(source,
                R.id.product_detail_address_list_adapter_item_address_icon, "field 'addressIcon'",
                ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source,
                R.id.product_detial_address_list_adapter_item_title, "field 'titleText'",
                TextView.class);
        target.tickIcon = Utils.findRequiredViewAsType(source,
                R.id.product_detail_address_list_adapter_item_tick_icon, "field 'tickIcon'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.addressIcon = null;
        target.titleText = null;
        target.tickIcon = null;

        this.target = null;
    }
}
