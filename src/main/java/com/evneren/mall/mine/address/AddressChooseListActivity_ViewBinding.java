/*
 * Attaches AddressChooseListActivity's four view fields to views looked up by id under the given
 * root, and unbind sets them back to null. The constructor must run before the activity uses those
 * fields. Calling unbind a second time throws IllegalStateException.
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

public class AddressChooseListActivity_ViewBinding<T extends AddressChooseListActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public AddressChooseListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field if the view is missing or has the wrong
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.choose_address_list_title, "field 'title'", ToolBarTitleView.class);
    target.addTxt = Utils.findRequiredViewAsType(source, R.id.choose_address_list_add_txt, "field 'addTxt'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.choose_address_list_listview, "field 'listView'", ListView.class);
    // noDataView is looked up as a plain View, so no type check is made.
    target.noDataView = Utils.findRequiredView(source, R.id.choose_address_list_ll_no_data, "field 'noDataView'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.addTxt = null;
    target.listView = null;
    target.noDataView = null;

    this.target = null;
  }
}
