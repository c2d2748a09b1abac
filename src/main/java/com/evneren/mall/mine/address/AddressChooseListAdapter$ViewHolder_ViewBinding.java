/*
 * Binds one address row's views into an AddressChooseListAdapter.ViewHolder and wires a tap on the
 * row root to the holder's changeDefaultAddress. The other eight fields are plain lookups by id
 * that must exist in the row layout. unbind nulls every field, detaches the click listener and
 * clears the target. After that, a second unbind throws IllegalStateException.
 */
package com.evneren.mall.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class AddressChooseListAdapter$ViewHolder_ViewBinding<T extends AddressChooseListAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener. That listener captures the holder, so removing
   * it lets the holder go.
   */
  private View itemRootView;

  @UiThread
  public AddressChooseListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; the description string names both, so
    // an error for a missing view points at each.
    view = Utils.findRequiredView(source, R.id.choose_address_list_item_info_root, "field 'itemRoot' and method 'changeDefaultAddress'");
    // Checks that the root is a RelativeLayout before assigning it to the field.
    target.itemRoot = Utils.castView(view, R.id.choose_address_list_item_info_root, "field 'itemRoot'", RelativeLayout.class);
    itemRootView = view;
    // The debouncing listener drops extra taps that arrive before the main thread re-enables
    // clicks, so a quick double tap sends only one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDefaultAddress();
      }
    });

    target.defaultAddressText = Utils.findRequiredViewAsType(source, R.id.choose_address_list_item_default_txt, "field 'defaultAddressText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.choose_address_list_item_name_txt, "field 'nameText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.choose_address_list_item_phone_txt, "field 'phoneText'", TextView.class);
    target.addressInfoText = Utils.findRequiredViewAsType(source, R.id.choose_address_list_item_address_info_txt, "field 'addressInfoText'", TextView.class);
    target.defaultAddressIcon = Utils.findRequiredViewAsType(source, R.id.choose_address_list_item_default_address_icon, "field 'defaultAddressIcon'", ImageView.class);
    // funRoot is taken as a plain View, so no type check is made.
    target.funRoot = Utils.findRequiredView(source, R.id.choose_address_list_item_fun_root, "field 'funRoot'");
    target.changeDefaultAddressText = Utils.findRequiredViewAsType(source, R.id.choose_address_list_item_fun_default_address_txt, "field 'changeDefaultAddressText'", TextView.class);
    target.loseEfficacy = Utils.findRequiredViewAsType(source, R.id.choose_address_list_item_loseEfficacy_address_tv, "field 'loseEfficacy'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemRoot = null;
    target.defaultAddressText = null;
    target.nameText = null;
    target.phoneText = null;
    target.addressInfoText = null;
    target.defaultAddressIcon = null;
    target.funRoot = null;
    target.changeDefaultAddressText = null;
    target.loseEfficacy = null;

    // Clears the listener before dropping the reference, so the row stops calling into a holder
    // whose fields are now null.
    itemRootView.setOnClickListener(null);
    itemRootView = null;

    this.target = null;
  }
}
