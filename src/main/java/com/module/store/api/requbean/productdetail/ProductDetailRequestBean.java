/*
 * Request parameters for a product detail query, combining a product id, a sku id and sku info
 * with address data held both as an id and as a JSON string. Every field is null until its setter
 * runs.
 */
package com.module.store.api.requbean.productdetail;

import com.common.repository.http.param.BaseRequestBean;

public class ProductDetailRequestBean extends BaseRequestBean {

    private String products_id;
    private String skuid;
    private String skuinfo;
    /**
     * addressId and addressJson are independent fields; nothing here keeps them consistent with
     * each other.
     */
    private String addressId;
    private String addressJson;

    public String getProducts_id() {
        return products_id;
    }

    public void setProducts_id(String products_id) {
        this.products_id = products_id;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public String getSkuinfo() {
        return skuinfo;
    }

    public void setSkuinfo(String skuinfo) {
        this.skuinfo = skuinfo;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressJson() {
        return addressJson;
    }

    public void setAddressJson(String addressJson) {
        this.addressJson = addressJson;
    }
}
