/*
 * Red pack list request whose only constructor takes page and type. The class has no no-argument
 * constructor, so every instance is made through this one.
 */
package com.common.repository.http.param.coupon;

import com.common.repository.http.param.BaseRequestBean;

public class GetCashRedPackListRequestBean extends BaseRequestBean {
    private int page;
    private int type;

    /**
     * Both values are stored as given with no range check, so a page of 0 or below goes through
     * unchanged.
     */
    public GetCashRedPackListRequestBean(int page, int type) {
        this.page = page;
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
