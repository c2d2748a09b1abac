/*
 * Adds a single url string to BaseResponseBean's fields; it stays null until setUrl is called.
 */
package com.common.repository.http.entity.cc.zm;

import com.common.repository.http.param.BaseResponseBean;

public class ZMVerifyUrlResponseBean extends BaseResponseBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
