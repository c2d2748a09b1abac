/*
 * Binds an OneViewHolder's icon, title and subtitle views by looking each one up by id in the row
 * view passed to the constructor; unbind nulls those fields and drops the held target.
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

public class MoreItemAdapter$OneViewHolder_ViewBinding<T extends MoreItemAdapter.OneViewHolder> implements
		Unbinder {
	protected T target;

	@UiThread
	public MoreItemAdapter$OneViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType fails if the id is missing from source or the view has another
		// type, and the quoted field name identifies the field in that failure.
		target.iconImage = Utils.findRequiredViewAsType(source, R.id.common_item_have_subtitle_bottomline_icon_iv,
				"field 'iconImage'", ImageView.class);
		target.titleText = Utils.findRequiredViewAsType(source, R.id.common_item_have_subtitle_bottomline_title_tv,
				"field 'titleText'", TextView.class);
		target.subTitleText = Utils.findRequiredViewAsType(source, R.id.common_item_have_subtitle_bottomline_subTitle_tv,
				"field 'subTitleText'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// The end of unbind sets target to null, so a second call reaches this check and throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		target.iconImage = null;
		target.titleText = null;
		target.subTitleText = null;
		this.target = null;
	}
}
