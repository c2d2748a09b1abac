/*
 * Find-password check request that sends phone, code, type, realname and id_card as strings beside
 * the common parameters. Each stays null until set, and no field is checked in this class.
 */
package com.common.repository.http.param.user;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 找回(交易)密码校验; type "find_pwd" or "find_pay_pwd".
 */
public class GetFindPwdVerifyRequestBean extends BaseRequestBean {
    private String phone;
    private String code;
    /**
     * Takes the same two values as ResetPwdCodeRequestBean.type, so the code request and this
     * check should name the same flow.
     */
    private String type;
    /**
     * realname and id_card stay null unless set; nothing here requires them.
     */
    private String realname;
    private String id_card;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }
}
