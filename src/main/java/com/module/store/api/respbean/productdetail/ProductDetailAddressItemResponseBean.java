/*
 * One user address offered on the product detail page, with its id, display text and selection
 * status. Two int constants name the status values.
 */
package com.module.store.api.respbean.productdetail;

/**
 * 商品详情的用户地址
 */
public class ProductDetailAddressItemResponseBean {
    public static final int ADDRESS_STATUS_UNSELECTED = 0;
    public static final int ADDRESS_STATUS_SELECTED = 1;

    private String addressId;
    private String addressText;
    /**
     * An int defaults to 0, which equals ADDRESS_STATUS_UNSELECTED, so an address whose status was
     * never set counts as unselected.
     */
    private int addressStatus;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public int getAddressStatus() {
        return addressStatus;
    }

    public void setAddressStatus(int addressStatus) {
        this.addressStatus = addressStatus;
    }
}
