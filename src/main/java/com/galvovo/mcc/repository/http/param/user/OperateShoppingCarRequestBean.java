/*
 * Request parameters for adding products to the cart or removing them from it. operateWay takes
 * OPERATE_WAY_ADD or OPERATE_WAY_DELETE, and productidList gives the product ids as strings.
 */
package com.galvovo.mcc.repository.http.param.user;

import com.common.repository.http.param.BaseRequestBean;

import java.util.List;

public class OperateShoppingCarRequestBean extends BaseRequestBean {
    /**
     * 操作方式值1=增加，2=删除
     */
    public static final int OPERATE_WAY_ADD = 1;
    public static final int OPERATE_WAY_DELETE = 2;

    /**
     * Defaults to 0, which matches neither constant, so it must be set before the request is sent.
     */
    private int operateWay;
    private List<String> productidList;

    public int getOperateWay() {
        return operateWay;
    }

    public void setOperateWay(int operateWay) {
        this.operateWay = operateWay;
    }

    public List<String> getProductidList() {
        return productidList;
    }

    public void setProductidList(List<String> productidList) {
        this.productidList = productidList;
    }
}
