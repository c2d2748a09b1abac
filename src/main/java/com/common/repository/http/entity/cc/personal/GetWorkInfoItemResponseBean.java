/*
 * Response wrapper that adds a single GetWorkInfoResponseBean item to the fields inherited from
 * BaseResponseBean. The item stays null until setItem is called.
 */
package com.common.repository.http.entity.cc.personal;

import com.common.repository.http.param.BaseResponseBean;

/**
 * 获取工作信息详情 item
 *
 */
public class GetWorkInfoItemResponseBean extends BaseResponseBean {
    private GetWorkInfoResponseBean item;

    public GetWorkInfoResponseBean getItem() {
        return item;
    }

    public void setItem(GetWorkInfoResponseBean item) {
        this.item = item;
    }
}
