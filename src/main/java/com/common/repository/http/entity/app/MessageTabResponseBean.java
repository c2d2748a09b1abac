/*
 * Extends BaseResponseBean with a list of MessageTabItemResponseBean entries, which is stored and
 * returned by reference and is null until set.
 */
package com.common.repository.http.entity.app;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

public class MessageTabResponseBean extends BaseResponseBean {
    private List<MessageTabItemResponseBean> item;

    public List<MessageTabItemResponseBean> getItem() {
        return item;
    }

    public void setItem(List<MessageTabItemResponseBean> item) {
        this.item = item;
    }
}
