/*
 * Request with one own field, unique_id, sent beside the common parameters; it stays null unless
 * set.
 */
package com.common.repository.http.param.app;

import com.common.repository.http.param.BaseRequestBean;

public class CalendarRequestBean extends BaseRequestBean {
    private String unique_id;

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }
}
