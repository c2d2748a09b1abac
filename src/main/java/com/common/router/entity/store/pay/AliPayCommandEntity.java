package com.common.router.entity.store.pay;

import com.common.router.CommandEntity;

/**
 * 支付宝支付
 */
public class AliPayCommandEntity extends CommandEntity {
    private String orderInfo;
    private String callback;
    private String passthroughData;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getPassthroughData() {
        return passthroughData;
    }

    public void setPassthroughData(String passthroughData) {
        this.passthroughData = passthroughData;
    }
}
