/*
 * Find-password code request carrying phone and type as strings beside the common parameters. Both
 * stay null unless set.
 */
package com.common.repository.http.param.user;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 找回密码验证码; type "find_pwd" or "find_pay_pwd".
 */
public class ResetPwdCodeRequestBean extends BaseRequestBean {
    private String phone;
    private String type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
