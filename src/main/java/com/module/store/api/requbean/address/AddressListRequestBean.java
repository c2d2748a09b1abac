package com.module.store.api.requbean.address;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 省市区列表: the children of areaId (the provinces for "0").
 */
public class AddressListRequestBean extends BaseRequestBean {
    private String areaId;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
