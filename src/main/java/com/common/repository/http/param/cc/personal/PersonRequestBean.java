package com.common.repository.http.param.cc.personal;

import com.common.repository.http.param.BaseRequestBean;

import java.util.HashMap;

/**
 * 个人信息; params maps each row's request param to its value.
 */
public class PersonRequestBean extends BaseRequestBean {
    private HashMap<String, String> params;

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
