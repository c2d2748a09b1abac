/*
 * Wraps a list of CashVoucherBean as item; it is null until set and is returned as the same
 * reference.
 */
package com.common.repository.http.entity.coupon;

import java.util.List;

public class CashVoucherListBean {
    private List<CashVoucherBean> item;

    public List<CashVoucherBean> getItem() {
        return item;
    }

    public void setItem(List<CashVoucherBean> item) {
        this.item = item;
    }
}
