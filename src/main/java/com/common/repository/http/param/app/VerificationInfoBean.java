/*
 * Register check request: phone, sign and checkType go beside the common parameters. checkType is
 * an int, so an unset checkType is sent as 0 rather than being absent, while unset strings stay
 * null.
 */
package com.common.repository.http.param.app;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 注册校验信息
 */
public class VerificationInfoBean extends BaseRequestBean {
    private String phone;
    private String sign;
    private int checkType;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }
}
