/*
 * Binds a RedHotViewHolder's icon, title, red-dot and message-dot views from one row view and
 * clears them again on unbind; both dots are looked up as image views.
 */
package com.module.user.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class MoreItemAdapter$RedHotViewHolder_ViewBinding<T extends MoreItemAdapter.RedHotViewHolder> implements
		Unbinder {
	protected T target;

	@UiThread
	public MoreItemAdapter$RedHotViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup must find a view of the stated type under its id in source, or binding fails
		// and names the quoted field.
		target.iconImage = Utils.findRequiredViewAsType(source, R.id.common_item_red_hot_icon_iv,
				"field 'iconImage'", ImageView.class);
		target.titleText = Utils.findRequiredViewAsType(source, R.id.common_item_red_hot_title_tv, "field 'titleText'",
				TextView.class);
		target.redHotImage = Utils.findRequiredViewAsType(source, R.id.common_item_red_hot_reddot_iv,
				"field 'redHotImage'", ImageView.class);
		target.reddotMassege = Utils.findRequiredViewAsType(source, R.id.common_item_red_hot_reddotMessage_iv,
				"field 'reddotMassege'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Once unbind has run, target is null, so a repeat call throws instead of clearing the
		// fields twice.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		target.iconImage = null;
		target.titleText = null;
		target.redHotImage = null;
		target.reddotMassege = null;
		this.target = null;
	}
}
