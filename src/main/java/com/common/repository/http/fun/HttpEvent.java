package com.common.repository.http.fun;

/**
 * Posted by BaseHttp when an answer asks for something beyond the request itself:
 * -2 needs login, -3 needs the picture verification code.
 */
public class HttpEvent {

    private final int code;

    public HttpEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
