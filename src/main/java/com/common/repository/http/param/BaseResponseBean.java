package com.common.repository.http.param;

/**
 * The answer envelope: {code, message, data, extra_command}. data holds the JSON text of the
 * payload, which BaseHttp parses into the callback's type.
 */
public class BaseResponseBean {

    private String code;
    private String message;
    private String data;
    private String extra_command;

    public BaseResponseBean() {
    }

    public BaseResponseBean(String code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getExtra_command() {
        return extra_command;
    }

    public void setExtra_command(String extra_command) {
        this.extra_command = extra_command;
    }
}
