/*
 * Request params for asking the server for a WeBank sign: a mode, a sign and an orderNo, each with
 * a plain getter and setter, on top of the shared base request params.
 */
package com.module.cc.person_info.ocr.webank.bean;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 微众签名; mode is one of the WBSign.MODE_* values.
 */
public class WBSignRequestBean extends BaseRequestBean {
    /**
     * WBSign.MODE_* values are chosen per scan type by WBOcrHelper.getSignMode.
     */
    private String mode;
    private String sign;
    private String orderNo;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
