/*
 * Adds an integer verify_type to the inherited verify_info; when never set it reads as 0.
 */
package com.common.router.entity.cc;

import com.common.router.entity.base.BaseCertificationCenterCommandEntity;

/**
 * 更多认证项
 */
public class CertificatCenterCommandEntity extends BaseCertificationCenterCommandEntity {
    private int verify_type;

    public int getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }
}
