/*
 * Response wrapper that adds one GetPersonalDetailBean item to the fields inherited from
 * BaseResponseBean. The item stays null until set.
 */
package com.common.repository.http.entity.cc.personal;

import com.common.repository.http.param.BaseResponseBean;

/**
 * 个人信息接口
 *
 */
public class GetPersonalDetailResponseBean extends BaseResponseBean {
    private GetPersonalDetailBean item;

    public GetPersonalDetailBean getItem() {
        return item;
    }

    public void setItem(GetPersonalDetailBean item) {
        this.item = item;
    }
}
