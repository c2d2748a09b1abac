/*
 * Sends phone, code and password as strings beside the common parameters. The class has the same
 * fields as ResetPwdRequestBean, and unset ones are null.
 */
package com.common.repository.http.param.user;

import com.common.repository.http.param.BaseRequestBean;

public class ResetPayPwdRequestBean extends BaseRequestBean {
    private String phone;
    private String code;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
