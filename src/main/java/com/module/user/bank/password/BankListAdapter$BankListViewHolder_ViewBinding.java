/*
 * Binds a bank-list row: the constructor looks up the row's logo ImageView and name TextView and
 * stores them in the holder's fields. unbind nulls those fields and drops the target, so calling
 * it a second time throws IllegalStateException.
 */
package com.module.user.bank.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class BankListAdapter$BankListViewHolder_ViewBinding<T extends BankListAdapter.BankListViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BankListAdapter$BankListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required; the quoted field name appears in the error if the view is
        // missing or has the wrong type.
        target.bankImage = Utils.findRequiredViewAsType(source, R.id.ucenter_bank_list_item_bankImg, "field 'bankImage'", ImageView.class);
        target.bankNameText = Utils.findRequiredViewAsType(source, R.id.ucenter_bank_list_item_bankName, "field 'bankNameText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bankImage = null;
        target.bankNameText = null;

        this.target = null;
    }
}
