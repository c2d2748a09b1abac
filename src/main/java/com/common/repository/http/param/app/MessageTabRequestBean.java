/*
 * Request parameters that hold a timestamp string and an id list string on top of the shared base
 * request fields. Neither value is parsed or checked.
 */
package com.common.repository.http.param.app;

import com.common.repository.http.param.BaseRequestBean;

public class MessageTabRequestBean extends BaseRequestBean {
    private String timestampStr;
    private String idList;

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
