/*
 * Sends the entered password as one string beside the common parameters; nothing in this class
 * hashes or checks it.
 */
package com.common.repository.http.param.user;

import com.common.repository.http.param.BaseRequestBean;

public class CheckOldPayPwdRequestBean extends BaseRequestBean {
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
