package com.module.user.login;

import java.io.Serializable;

/**
 * What the login screen was opened with (phone, masked phone tag, message), handed to its
 * fragments under "login_params".
 */
public class LoginParams implements Serializable {

    private String phone;
    private String tag;
    private String message;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
