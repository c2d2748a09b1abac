/*
 * Request parameters that identify a product by products_id, with skuid and skuinfo strings beside
 * it. All three start null and are stored unchanged, so the caller decides which ones to fill.
 */
package com.galvovo.mcc.repository.http.param.app;

import com.galvovo.mcc.repository.http.param.BaseRequestBean;

public class ProductDetailRequestBean extends BaseRequestBean {
    private String products_id;
    private String skuid;
    private String skuinfo;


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
}
