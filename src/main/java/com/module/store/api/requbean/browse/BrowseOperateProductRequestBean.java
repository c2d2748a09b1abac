/*
 * Request parameters for one operation on products, naming the operation with an int code and
 * packing the products into one string.
 */
package com.module.store.api.requbean.browse;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 浏览产品 添加 add 删除 delete 接口入参
 */
public class BrowseOperateProductRequestBean extends BaseRequestBean {
    /**
     * The two codes meant for operateWay; a bean whose setter never runs keeps zero, which matches
     * neither.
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
