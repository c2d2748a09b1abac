/*
 * Binds the address list screen's title, add button, list and empty-state view by resource id into
 * the activity's fields, and clears them on unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.evneren.mall.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.galvovo.mcc.ui.title.ToolBarTitleView;

public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.address_list_title, "field 'title'", ToolBarTitleView.class);
    target.addTxt = Utils.findRequiredViewAsType(source, R.id.address_list_add_txt, "field 'addTxt'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.address_list_listview, "field 'listView'", ListView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.address_list_ll_no_data, "field 'noDataView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.addTxt = null;
    target.listView = null;
    target.noDataView = null;

    this.target = null;
  }
}
