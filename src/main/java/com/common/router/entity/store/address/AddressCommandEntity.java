package com.common.router.entity.store.address;

import com.common.router.CommandEntity;

/**
 * 地址列表, addressDataType 0管理地址, 其它选择地址
 */
public class AddressCommandEntity extends CommandEntity {
    private int addressDataType;
    private String callback;

    public int getAddressDataType() {
        return addressDataType;
    }

    public void setAddressDataType(int addressDataType) {
        this.addressDataType = addressDataType;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
