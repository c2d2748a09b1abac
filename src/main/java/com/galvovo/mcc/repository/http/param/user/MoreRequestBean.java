/*
 * Request parameters with a timestamp string and an id list string. These are the same two fields
 * as MessageTabRequestBean, but this class extends its own package tree's BaseRequestBean.
 */
package com.galvovo.mcc.repository.http.param.user;

import com.galvovo.mcc.repository.http.param.BaseRequestBean;

public class MoreRequestBean extends BaseRequestBean {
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
