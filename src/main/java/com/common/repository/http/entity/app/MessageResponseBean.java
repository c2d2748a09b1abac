/*
 * Response of the message list call: the items plus the ids of messages already read, on top of
 * the common BaseResponseBean fields.
 */
package com.common.repository.http.entity.app;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

public class MessageResponseBean extends BaseResponseBean {
    private List<MessageItemResponseBean> item;
    private List<Integer> idList;//已读消息id

    public List<MessageItemResponseBean> getItem() {
        return item;
    }

    public void setItem(List<MessageItemResponseBean> item) {
        this.item = item;
    }

    public List<Integer> getIdList() {
        return idList;
    }

    public void setIdList(List<Integer> idList) {
        this.idList = idList;
    }
}
