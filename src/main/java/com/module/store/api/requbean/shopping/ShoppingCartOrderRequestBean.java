package com.module.store.api.requbean.shopping;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 下单; productList is the JSON text of the chosen ProductSkuIdBean list, sourceType 1 立即购买.
 */
public class ShoppingCartOrderRequestBean extends BaseRequestBean {
    private String productList;
    private int sourceType;

    public String getProductList() {
        return productList;
    }

    public void setProductList(String productList) {
        this.productList = productList;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
