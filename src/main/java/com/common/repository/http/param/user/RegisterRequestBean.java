/*
 * Register request that sends phone, code, password, invite_code and source as strings beside the
 * common parameters. Nothing in this class checks or hashes them.
 */
package com.common.repository.http.param.user;

import com.common.repository.http.param.BaseRequestBean;

public class RegisterRequestBean extends BaseRequestBean {
    private String phone;
    private String code;
    private String password;
    /**
     * invite_code and source stay null unless set; nothing in this class requires them.
     */
    private String invite_code;
    private String source;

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

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
