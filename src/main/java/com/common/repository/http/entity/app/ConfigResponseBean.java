/*
 * Extends BaseResponseBean with one ConfigItemBean payload, item, which stays null until setItem
 * stores a reference.
 */
package com.common.repository.http.entity.app;

import com.common.repository.http.param.BaseResponseBean;

public class ConfigResponseBean extends BaseResponseBean {
    private ConfigItemBean item;

    public ConfigItemBean getItem() {
        return item;
    }

    public void setItem(ConfigItemBean item) {
        this.item = item;
    }
}
