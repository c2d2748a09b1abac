/*
 * Request parameters that add an id list and a timestamp, both plain strings, to whatever
 * BaseRequestBean supplies; the accessors only read and write these two fields.
 */
package com.common.repository.http.param.user;

import com.common.repository.http.param.BaseRequestBean;

public class MoreRequestBean extends BaseRequestBean {

    private String idList;
    private String timestampStr;

    public String getTimestampStr() {
        return timestampStr;
    }

    public void setTimestampStr(String timestampStr) {
        this.timestampStr = timestampStr;
    }

    public String getIdList() {
        return idList;
    }

    public void setIdList(String idList) {
        this.idList = idList;
    }
}
