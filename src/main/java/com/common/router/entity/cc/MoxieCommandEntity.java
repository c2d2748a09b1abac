/*
 * Adds a mxDataPassthrough string to the certification-center base; EmailBillCommandEntity builds
 * on it and inherits both fields.
 */
package com.common.router.entity.cc;

import com.common.router.entity.base.BaseCertificationCenterCommandEntity;

/**
 * 魔蝎认证
 */
public class MoxieCommandEntity extends BaseCertificationCenterCommandEntity {
    private String mxDataPassthrough;

    public String getMxDataPassthrough() {
        return mxDataPassthrough;
    }

    public void setMxDataPassthrough(String mxDataPassthrough) {
        this.mxDataPassthrough = mxDataPassthrough;
    }
}
