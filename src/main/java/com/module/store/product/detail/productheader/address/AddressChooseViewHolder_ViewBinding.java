/*
 * Connects the six view fields of an AddressChooseViewHolder to views under a source root, and
 * clears them again on unbind.
 */
package com.module.store.product.detail.productheader.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class AddressChooseViewHolder_ViewBinding<T extends AddressChooseViewHolder>
        implements Unbinder {
    /**
     * Holder whose fields are filled; set to null once unbind has run.
     */
    protected T target;

    @UiThread
    public AddressChooseViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup uses Utils.findRequiredViewAsType, which fails with an error naming the
        // field if the id is missing or the view has the wrong type.
        target.backImage = Utils
                .findRequiredViewAsType(source, R.id.address_choose_dialog_back_iv,
                        "field 'backImage'", ImageView.class);
        target.closeImage = Utils
                .findRequiredViewAsType(source, R.id.address_choose_dialog_cancel_iv,
                        "field 'closeImage'", ImageView.class);
        target.userAddressLayout = Utils
                .findRequiredViewAsType(source, R.id.address_choose_dialog_userAddress,
                        "field 'userAddressLayout'", LinearLayout.class);
        target.listview = Utils
                .findRequiredViewAsType(source, R.id.address_choose_dialog_listview,
                        "field 'listview'", ListView.class);
        target.chooseBtn = Utils.findRequiredViewAsType(source, R.id.address_choose_dialog_choose,
                "field 'chooseBtn'", TextView.class);
        target.chooseLayout = Utils
                .findRequiredViewAsType(source, R.id.address_choose_dialog_chooseLayout,
                        "field 'chooseLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the holder's references to the dialog views.
        target.backImage = null;
        target.closeImage = null;
        target.userAddressLayout = null;
        target.listview = null;
        target.chooseBtn = null;
        target.chooseLayout = null;

        this.target = null;
    }
}
