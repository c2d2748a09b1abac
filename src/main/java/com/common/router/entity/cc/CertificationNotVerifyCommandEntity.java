/*
 * Command payload with two strings, mxDataPassthrough and url; unlike MoxieCommandEntity it
 * extends CommandEntity directly, so it carries no verify_info.
 */
package com.common.router.entity.cc;

import com.common.router.CommandEntity;

/**
 * 魔蝎认证
 */
public class CertificationNotVerifyCommandEntity extends CommandEntity {
    private String mxDataPassthrough;
    private String url;

    public String getMxDataPassthrough() {
        return mxDataPassthrough;
    }

    public void setMxDataPassthrough(String mxDataPassthrough) {
        this.mxDataPassthrough = mxDataPassthrough;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
