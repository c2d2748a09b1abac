/*
 * Request bean that pairs a coupon_id with a repay_id on top of BaseRequestBean; each is a plain
 * string set independently.
 */
package com.common.repository.http.param.coupon;

import com.common.repository.http.param.BaseRequestBean;

public class UseVoucherRequestBean extends BaseRequestBean {

    /**
     * Both ids stay null until their setters run, and nothing here checks that both are set.
     */
    private String coupon_id;
    private String repay_id;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getRepay_id() {
        return repay_id;
    }

    public void setRepay_id(String repay_id) {
        this.repay_id = repay_id;
    }
}
