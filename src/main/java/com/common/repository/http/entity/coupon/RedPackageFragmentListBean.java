/*
 * Wraps a list of RedPackageFragmentBean as item, which is null until setItem is called.
 */
package com.common.repository.http.entity.coupon;

import java.util.List;

public class RedPackageFragmentListBean {
    private List<RedPackageFragmentBean> item;

    public List<RedPackageFragmentBean> getItem() {
        return item;
    }

    public void setItem(List<RedPackageFragmentBean> item) {
        this.item = item;
    }
}
