/*
 * Request bean carrying a popJson string and an int type.
 */
package com.common.repository.http.param.notice;

import com.common.repository.http.param.BaseRequestBean;

public class HomePopRequestBean extends BaseRequestBean{
    /**
     * Stored as a raw string; this class does not parse or check it.
     */
    private String popJson;
    /**
     * Defaults to 0 when setType is never called.
     */
    private int type;

    public String getPopJson() {
        return popJson;
    }

    public void setPopJson(String popJson) {
        this.popJson = popJson;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
