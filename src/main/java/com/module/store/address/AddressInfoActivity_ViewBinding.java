/*
 * Connects AddressInfoActivity's @BindView fields to views in the inflated layout, and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type;
 * Utils.findRequiredViewAsType throws if a view is missing. unbind() nulls the same six fields and
 * the held target, so a second call throws.
 */
package com.module.store.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.title.ToolBarTitleView;

public class AddressInfoActivity_ViewBinding<T extends AddressInfoActivity> implements Unbinder {
	/**
	 * Non-null from construction until unbind; the check in unbind relies on this to reject a
	 * repeat call.
	 */
	protected T target;

	@UiThread
	public AddressInfoActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.title = Utils.findRequiredViewAsType(source, R.id.address_info_title, "field 'title'", ToolBarTitleView.class);
		target.nameEdit = Utils.findRequiredViewAsType(source, R.id.address_info_name_edit, "field 'nameEdit'", EditText.class);
		target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.address_info_phone_edit, "field 'phoneEdit'", EditText.class);
		target.areaText = Utils.findRequiredViewAsType(source, R.id.address_info_area_txt, "field 'areaText'", TextView.class);
		target.detailAddressEdit = Utils.findRequiredViewAsType(source, R.id.address_info_detail_address_edit, "field 'detailAddressEdit'", EditText.class);
		target.saveText = Utils.findRequiredViewAsType(source, R.id.address_info_save_txt, "field 'saveText'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.title = null;
		target.nameEdit = null;
		target.phoneEdit = null;
		target.areaText = null;
		target.detailAddressEdit = null;
		target.saveText = null;

		this.target = null;
	}
}
