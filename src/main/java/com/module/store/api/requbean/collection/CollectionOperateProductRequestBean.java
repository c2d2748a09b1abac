/*
 * Request parameters pairing an int operation code with a product list packed into one string.
 */
package com.module.store.api.requbean.collection;

import com.common.repository.http.param.BaseRequestBean;

public class CollectionOperateProductRequestBean extends BaseRequestBean {
    /**
     * Codes meant for operateWay; the field defaults to zero, which is neither code, until
     * setOperateWay runs.
     */
    public final static int OPERATE_WAY_ADD = 1;
    public final static int OPERATE_WAY_DELETE = 2;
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
