/*
 * One area of a picker level, with an id and a display name as two strings.
 */
package com.module.store.api.respbean.address;

/**
 * 省/市/区/街道 one area
 */
public class AddressListBean {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
