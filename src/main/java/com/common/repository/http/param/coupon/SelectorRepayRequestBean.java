/*
 * Request bean that adds a single coupon_id string to BaseRequestBean.
 */
package com.common.repository.http.param.coupon;

import com.common.repository.http.param.BaseRequestBean;

public class SelectorRepayRequestBean extends BaseRequestBean {

    /**
     * Null until setCoupon_id is called.
     */
    private String coupon_id;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }
}
