package com.framework.http.bean;

/**
 * Failure of a request: an HTTP/IO failure (code = HTTP status or -1), or a server answer whose code
 * is not a success (code and message of the answer, its data as detail message).
 */
public class HttpError {
    private int errCode;
    private String errMessage;
    private String detailMessage;
    /**
     * Raw answer kept for the failed request, if any; BaseHttp replaces it with the answer's data.
     */
    private String cache;

    public HttpError() {
    }

    public HttpError(int errCode, String errMessage) {
        this.errCode = errCode;
        this.errMessage = errMessage;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public String getCache() {
        return cache;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    @Override
    public String toString() {
        return "HttpError{errCode=" + errCode + ", errMessage='" + errMessage + "'}";
    }
}
