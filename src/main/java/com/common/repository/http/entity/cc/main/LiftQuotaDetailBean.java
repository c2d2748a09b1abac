/*
 * Describes one quota-raising item by an int tag, a url, an int status and an error_message, each
 * stored and returned without checks.
 */
package com.common.repository.http.entity.cc.main;

/**
 * 提额项
 */
public class LiftQuotaDetailBean {
    private int tag;
    private String url;
    private int status;
    /**
     * Null until set; nothing here ties it to a particular status value.
     */
    private String error_message;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }
}
