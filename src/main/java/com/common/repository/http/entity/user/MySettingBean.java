/*
 * Setting list answer: item holds the rows in list order, each row pairing its style with what a
 * tap does.
 */
package com.common.repository.http.entity.user;

import java.util.List;

public class MySettingBean {
    private List<MoreNewItemBean> item;

    public List<MoreNewItemBean> getItem() {
        return item;
    }

    public void setItem(List<MoreNewItemBean> item) {
        this.item = item;
    }
}
