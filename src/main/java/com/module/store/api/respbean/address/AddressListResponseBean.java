/*
 * Wraps a region selection response: the areas list of AddressListBean entries is stored and
 * returned as given, alongside BaseResponseBean's fields.
 */
package com.module.store.api.respbean.address;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

/**
 * 地区选择列表网络返回对象
 */
public class AddressListResponseBean extends BaseResponseBean {

    private List<AddressListBean> areas;

    public List<AddressListBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AddressListBean> areas) {
        this.areas = areas;
    }

}
