/*
 * Sends two fields beside the common parameters: code as an int, which is 0 when not set, and
 * message as text, which is null when not set.
 */
package com.common.repository.http.param.data;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 魔蝎 SDK result, uploaded as received.
 */
public class UploadMoxieDataRequestBean extends BaseRequestBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
