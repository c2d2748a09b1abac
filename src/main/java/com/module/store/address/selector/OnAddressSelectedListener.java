/*
 * Callback receiving the chosen province, city, district and street, each as an AddressListBean.
 */
package com.module.store.address.selector;

import com.module.store.api.respbean.address.AddressListBean;

/**
 * <p>Description:选择监听 </p>
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(AddressListBean province, AddressListBean city, AddressListBean district,AddressListBean street);
}
