/*
 * Sends username, password and code beside the common parameters. The login way is chosen by which
 * of password and code is set, and the other one stays null unless set.
 */
package com.common.repository.http.param.user;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 登录: username with password, or with an SMS code.
 */
public class LoginRequestBean extends BaseRequestBean {
    private String username;
    private String password;
    private String code;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
