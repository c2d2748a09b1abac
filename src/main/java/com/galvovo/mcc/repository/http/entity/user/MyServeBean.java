/*
 * Holds one entry's badge count, icon, title, key and timestamp strings, plus an OperateBean
 * reference, as plain getter and setter pairs with no validation or derived values.
 */
package com.galvovo.mcc.repository.http.entity.user;

import com.common.repository.http.entity.base.OperateBean;

public class  MyServeBean {
    /**
     * Defaults to 0 when unset, and any int is accepted, including negatives.
     */
    private int badgeValue;
    private String icon;
    private String title;
    private String key;
    private String redhot_timestamp;

    /**
     * Null until setOperate runs; the setter keeps the reference it receives.
     */
    private OperateBean operate;

    public OperateBean getOperate() {
        return operate;
    }

    public void setOperate(OperateBean operate) {
        this.operate = operate;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    public void setBadgeValue(int badgeValue) {
        this.badgeValue = badgeValue;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRedhot_timestamp() {
        return redhot_timestamp;
    }

    public void setRedhot_timestamp(String redhot_timestamp) {
        this.redhot_timestamp = redhot_timestamp;
    }
}
