/*
 * Binds a MoreItemAdapter.TitleViewHolder to the common title row layout. The constructor stores
 * the icon, title and badge views found by id in the holder. unbind clears them and the target;
 * calling it twice throws.
 */
package com.galvovo.mcc.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class MoreItemAdapter$TitleViewHolder_ViewBinding<T extends MoreItemAdapter.TitleViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MoreItemAdapter$TitleViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Lookups fail fast if an id is missing or its view has a different type.
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.common_item_title_icon_iv, "field 'iconImage'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.common_item_title_title_tv, "field 'titleText'", TextView.class);
        target.badgeValue = Utils.findRequiredViewAsType(source, R.id.common_item_red_badgeValue_text_tv, "field 'badgeValue'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // There are no listeners in this binding, so unbind only clears the three view fields.
        target.iconImage = null;
        target.titleText = null;
        target.badgeValue = null;

        this.target = null;
    }
}
