/*
 * Request carrying one phone string beside the common parameters, sent as set with no check here.
 */
package com.common.repository.http.param.cc.bank;

import com.common.repository.http.param.BaseRequestBean;

public class GetBCardPhoneVerifyRequestBean extends BaseRequestBean {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
