/*
 * Binds AddressListActivity's four view fields from the layout and releases them. llNoData uses
 * findRequiredView with no type cast because the field is a plain View. unbind() nulls each field
 * and the target, and throws if the target was already cleared.
 */
package com.module.store.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;
import com.ui.title.ToolBarTitleView;

public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
	protected T target;

	@UiThread
	public AddressListActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.title = Utils.findRequiredViewAsType(source, R.id.address_list_title, "field 'title'", ToolBarTitleView.class);
		target.addTxt = Utils.findRequiredViewAsType(source, R.id.address_list_add_txt, "field 'addTxt'", TextView.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.address_list_listview, "field 'listView'", ListView.class);
		target.llNoData = Utils.findRequiredView(source, R.id.address_list_ll_no_data, "field 'llNoData'");
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.title = null;
		target.addTxt = null;
		target.listView = null;
		target.llNoData = null;

		this.target = null;
	}
}
