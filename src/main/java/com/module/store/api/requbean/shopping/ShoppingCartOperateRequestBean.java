/*
 * Request parameters for a cart operation, with an int operation code and a product list in one
 * string. Unlike the browse and collection beans, it declares no code constants, so callers pass
 * the raw number.
 */
package com.module.store.api.requbean.shopping;

import com.common.repository.http.param.BaseRequestBean;

public class ShoppingCartOperateRequestBean extends BaseRequestBean {

    private int operateWay;
    private String productList;

    public int getOperateWay() {
        return operateWay;
    }

    public void setOperateWay(int operateWay) {
        this.operateWay = operateWay;
    }

    public String getProductList() {
        return productList;
    }

    public void setProductList(String productList) {
        this.productList = productList;
    }

}
