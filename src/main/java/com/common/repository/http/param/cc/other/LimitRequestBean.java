/*
 * Request bean extending the base request with one settable integer page value.
 */
package com.common.repository.http.param.cc.other;

import com.common.repository.http.param.BaseRequestBean;

public class LimitRequestBean extends BaseRequestBean {
    /**
     * Stays 0 until setPage runs; no range check applies.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
