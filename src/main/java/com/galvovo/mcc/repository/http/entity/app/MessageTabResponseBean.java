/*
 * Wraps a list of MessageTabItemResponseBean entries in a BaseResponseBean subclass; the list
 * stays null until setItem is called.
 */
package com.galvovo.mcc.repository.http.entity.app;

import com.galvovo.mcc.repository.http.param.BaseResponseBean;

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
