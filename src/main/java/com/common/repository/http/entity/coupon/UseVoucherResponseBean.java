package com.common.repository.http.entity.coupon;

import com.common.repository.http.param.BaseResponseBean;

/**
 * item is the url of the repayment detail page.
 */
public class UseVoucherResponseBean extends BaseResponseBean {
    private String item;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
