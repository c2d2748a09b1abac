package com.common.router.entity.inner;

import java.io.Serializable;

/**
 * 邮箱账单认证状态 with the error message of a failed collection.
 */
public class EmailBillsBean implements Serializable {
    private int status;
    private String error_message;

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
