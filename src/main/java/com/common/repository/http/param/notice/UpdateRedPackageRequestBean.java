/*
 * Request bean carrying a pack_id string and an int type.
 */
package com.common.repository.http.param.notice;

import com.common.repository.http.param.BaseRequestBean;

public class UpdateRedPackageRequestBean extends BaseRequestBean{
    /**
     * Null until setPack_id runs.
     */
    private String pack_id;
    /**
     * Defaults to 0 when setType is never called, so an unset bean sends type 0.
     */
    private int type;

    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }

    public String getPack_id() {
        return pack_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
