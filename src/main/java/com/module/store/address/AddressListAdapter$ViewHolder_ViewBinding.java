/*
 * Connects the views of one address list row to its holder. The constructor looks up each required
 * view by id and fills the holder's text and action-root fields. It also attaches debounced click
 * listeners that call changeDefaultAddress, onUpdate and onDelete on the holder. unbind reverses
 * all of this once: it clears the holder fields, removes the three listeners and drops the target.
 */
package com.module.store.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.app.R;

public class AddressListAdapter$ViewHolder_ViewBinding<T extends AddressListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the set-default view; the next two fields do
   * the same for the edit and delete views.
   */
  private View view2131689747;

  private View view2131689748;

  private View view2131689749;

  @UiThread
  public AddressListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.defaultAddressText = Utils.findRequiredViewAsType(source, R.id.address_list_item_default_txt, "field 'defaultAddressText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.address_list_item_name_txt, "field 'nameText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.address_list_item_phone_txt, "field 'phoneText'", TextView.class);
    target.addressInfoText = Utils.findRequiredViewAsType(source, R.id.address_list_item_address_info_txt, "field 'addressInfoText'", TextView.class);
    target.funRoot = Utils.findRequiredView(source, R.id.address_list_item_fun_root, "field 'funRoot'");
    // This view is both a holder field and a click target, so it is found once and then cast;
    // castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.address_list_item_fun_default_address_txt, "field 'changeDefaultAddressText' and method 'changeDefaultAddress'");
    target.changeDefaultAddressText = Utils.castView(view, R.id.address_list_item_fun_default_address_txt, "field 'changeDefaultAddressText'", TextView.class);
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDefaultAddress();
      }
    });
    // The edit and delete views are never stored on the holder, only in this binding's own fields.
    view = Utils.findRequiredView(source, R.id.address_list_item_fun_update_txt, "method 'onUpdate'");
    view2131689748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_list_item_fun_delete_txt, "method 'onDelete'");
    view2131689749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
  }
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.defaultAddressText = null;
    target.nameText = null;
    target.phoneText = null;
    target.addressInfoText = null;
    target.funRoot = null;
    target.changeDefaultAddressText = null;

    // Removing the listeners stops later clicks from calling into a holder whose fields are now
    // null.
    view2131689747.setOnClickListener(null);
    view2131689747 = null;
    view2131689748.setOnClickListener(null);
    view2131689748 = null;
    view2131689749.setOnClickListener(null);
    view2131689749 = null;

    this.target = null;
  }
}
