/*
 * Picture list request whose one field, type, is sent as text beside the common parameters; it is
 * null if unset.
 */
package com.common.repository.http.param.picture;

import com.common.repository.http.param.BaseRequestBean;

public class GetPicListRequestBean extends BaseRequestBean {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
