/*
 * Holds a list of AddressListBean entries as the payload of a response, on top of whatever
 * BaseResponseBean carries.
 */
package com.galvovo.mcc.repository.http.entity.address;

import com.galvovo.mcc.repository.http.param.BaseResponseBean;

import java.util.List;

public class AddressListResponseBean extends BaseResponseBean {
    private List<AddressListBean> areas;

    public List<AddressListBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AddressListBean> areas) {
        this.areas = areas;
    }
}
