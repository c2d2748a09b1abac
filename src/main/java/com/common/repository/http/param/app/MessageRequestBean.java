/*
 * Message request carrying page, type and idList beside the common parameters; page and type
 * default to 0, and idList to null, until set.
 */
package com.common.repository.http.param.app;

import com.common.repository.http.param.BaseRequestBean;

public class MessageRequestBean extends BaseRequestBean {
    private int page;
    private int type;
    private String idList;//已读消息id, JSON array text

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIdList() {
        return idList;
    }

    /**
     * Stored as given; the caller builds the JSON array text, e.g. "[3,7]".
     */
    public void setIdList(String idList) {
        this.idList = idList;
    }
}
