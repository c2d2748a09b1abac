/*
 * Carries the outcome of a 百融 SDK call as a boolean flag plus a list of response entries. Each
 * entry holds a swift number and an event name.
 */
package com.common.repository.http.entity.data;

import java.util.List;

/**
 * 百融 SDK result; only the first response entry is reported.
 */
public class BaiRongBackMsgBean {
    /**
     * This is a boolean rather than a numeric status code, so when it is never set it stays false.
     */
    private boolean code;
    /**
     * May be null or empty, so reading entry zero needs a size check first.
     */
    private List<ResponseBean> response;

    public boolean isCode() {
        return code;
    }

    public void setCode(boolean code) {
        this.code = code;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        this.response = response;
    }

    public static class ResponseBean {
        private String af_swift_number;
        private String event;

        public String getAf_swift_number() {
            return af_swift_number;
        }

        public void setAf_swift_number(String af_swift_number) {
            this.af_swift_number = af_swift_number;
        }

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }
    }
}
