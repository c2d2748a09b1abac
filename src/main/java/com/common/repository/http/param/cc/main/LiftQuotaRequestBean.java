/*
 * Request bean that carries a single int verify_type on top of what BaseRequestBean supplies.
 */
package com.common.repository.http.param.cc.main;

import com.common.repository.http.param.BaseRequestBean;

public class LiftQuotaRequestBean extends BaseRequestBean {
    /**
     * Equals the int default, so a bean whose setter is never called also sends verify_type 0.
     */
    public final static int TYPE_AUTH_CENTER=0;
    private int verify_type;

    public int getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }
}
