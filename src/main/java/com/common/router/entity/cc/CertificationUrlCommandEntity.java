package com.common.router.entity.cc;

import com.common.router.entity.base.BaseCertificationCenterCommandEntity;

/**
 * 需要认证的网页认证项
 */
public class CertificationUrlCommandEntity extends BaseCertificationCenterCommandEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
