/*
 * Connects a ProductClassifyHolder to its cell layout. The constructor looks up the logo image
 * view and the name text view in the source view by id, casts them to the expected types and
 * stores them in the holder's fields. unbind clears those fields and its own target reference so
 * the holder no longer keeps the views.
 */
package com.galvovo.mcc.lend.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class ProductClassifyAdapter$ProductClassifyHolder_ViewBinding<T extends ProductClassifyAdapter.ProductClassifyHolder>
		implements Unbinder {

	protected T target;

	@UiThread
	public ProductClassifyAdapter$ProductClassifyHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.ivLogo = Utils
				.findRequiredViewAsType(source, R.id.item_lend_product_classify_logo, "field 'ivLogo'", ImageView.class);
		target.tvName = Utils
				.findRequiredViewAsType(source, R.id.item_lend_product_classify_name, "field 'tvName'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.ivLogo = null;
		target.tvName = null;

		this.target = null;
	}
}
