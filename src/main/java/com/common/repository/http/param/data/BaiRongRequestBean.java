/*
 * Request with two string fields, af_swift_number and event, sent beside the common parameters.
 * Both stay null unless set.
 */
package com.common.repository.http.param.data;

import com.common.repository.http.param.BaseRequestBean;

public class BaiRongRequestBean extends BaseRequestBean {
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
