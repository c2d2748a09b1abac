/*
 * Request carrying one phone string beside the common parameters, sent as set.
 */
package com.common.repository.http.param.user;

import com.common.repository.http.param.BaseRequestBean;

public class RegisterPhoneRequestBean extends BaseRequestBean {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
