/*
 * Carries a list of SelectorRepayBean as item alongside BaseResponseBean's fields; the list is
 * null until set and is returned without copying.
 */
package com.common.repository.http.entity.coupon;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

public class SelectorRepayResponseBean extends BaseResponseBean {
    private List<SelectorRepayBean> item;

    public List<SelectorRepayBean> getItem() {
        return item;
    }

    public void setItem(List<SelectorRepayBean> item) {
        this.item = item;
    }
}
