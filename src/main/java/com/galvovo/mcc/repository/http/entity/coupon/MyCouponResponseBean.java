/*
 * Wraps the coupon list returned for the user's coupons on top of the shared base response.
 */
package com.galvovo.mcc.repository.http.entity.coupon;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

/**
 * Describe: 我的优惠券
 */

public class MyCouponResponseBean extends BaseResponseBean {
    /**
     * The list is stored by reference and is null until set.
     */
    private List<MyCouponItemBean> item;

    public List<MyCouponItemBean> getItem() {
        return item;
    }

    public void setItem(List<MyCouponItemBean> item) {
        this.item = item;
    }
}
