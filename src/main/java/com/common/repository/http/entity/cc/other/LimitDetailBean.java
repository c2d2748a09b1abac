/*
 * Wrapper holding a single LimitItemBean under item. It is null until set.
 */
package com.common.repository.http.entity.cc.other;

public class LimitDetailBean {
    private LimitItemBean item;

    public LimitItemBean getItem() {
        return item;
    }

    public void setItem(LimitItemBean item) {
        this.item = item;
    }
}
