/*
 * Request bean whose content is a string map that callers fill through setParams and that
 * getParams exposes in place of the BaseRequestBean version.
 */
package com.common.repository.http.param.cc.personal;

import com.common.repository.http.param.BaseRequestBean;

import java.util.HashMap;

/**
 * 个人信息请求类
 */
public class PersonSaveRequestBean extends BaseRequestBean{
    /**
     * Starts empty, so getParams never returns null.
     */
    private HashMap<String,String > params =new HashMap<>();


    /**
     * Merges rather than replaces, so repeated calls accumulate entries and a later value
     * overwrites an earlier one with the same key; a null argument makes putAll throw
     * NullPointerException.
     */
    public void setParams(HashMap<String, String> params) {
        this.params.putAll(params);
    }

    /**
     * Returns the live map, so changes made through the result change this bean.
     */
    @Override
    public HashMap<String, String> getParams() {
        return params;
    }
}
