/*
 * Request bean with the same two fields as the trade request bean, old_pwd and new_pwd, each with
 * a plain getter and setter over the base request bean.
 */
package com.common.repository.http.param.user;

import com.common.repository.http.param.BaseRequestBean;

public class UpdataPwdRequestBean extends BaseRequestBean {
    private String old_pwd;
    private String new_pwd;

    public String getOld_pwd() {
        return old_pwd;
    }

    public void setOld_pwd(String old_pwd) {
        this.old_pwd = old_pwd;
    }

    public String getNew_pwd() {
        return new_pwd;
    }

    public void setNew_pwd(String new_pwd) {
        this.new_pwd = new_pwd;
    }
}
