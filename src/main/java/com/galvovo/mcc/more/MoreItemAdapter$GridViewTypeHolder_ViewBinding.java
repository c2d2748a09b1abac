/*
 * Binds a MoreItemAdapter.GridViewTypeHolder to its layout. The constructor fills the holder's
 * container, title and grid fields with required views looked up by id, and unbind nulls them; a
 * second unbind throws.
 */
package com.galvovo.mcc.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.lend.query.LendQueryGridView;

public class MoreItemAdapter$GridViewTypeHolder_ViewBinding<T extends MoreItemAdapter.GridViewTypeHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MoreItemAdapter$GridViewTypeHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is absent from source or the view is not of
        // the given type, so a layout change surfaces at bind time.
        target.serveLl = Utils.findRequiredViewAsType(source, R.id.more_main_item_list_serve_ll, "field 'serveLl'", LinearLayout.class);
        target.serveTitleTv = Utils.findRequiredViewAsType(source, R.id.more_main_item_list_serve_title_tv, "field 'serveTitleTv'", TextView.class);
        target.moreMainItemListGv = Utils.findRequiredViewAsType(source, R.id.more_main_item_list_gv, "field 'moreMainItemListGv'", LendQueryGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The holder's fields are nulled before the target itself, so the holder no longer
        // references these views after unbind.
        target.serveLl = null;
        target.serveTitleTv = null;
        target.moreMainItemListGv = null;

        this.target = null;
    }
}
