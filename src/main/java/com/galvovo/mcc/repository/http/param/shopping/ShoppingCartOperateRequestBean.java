/*
 * Request parameters that pair an integer operateWay, which is 0 until set, with productList held
 * as a single string rather than a list.
 */
package com.galvovo.mcc.repository.http.param.shopping;

import com.galvovo.mcc.repository.http.param.BaseRequestBean;

public class ShoppingCartOperateRequestBean extends BaseRequestBean {
    /**
     * No constants in this class define the valid operateWay values; callers supply the number.
     */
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
