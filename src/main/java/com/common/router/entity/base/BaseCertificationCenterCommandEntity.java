/*
 * Base payload for commands that carry verify_info; AccumulcationFundCommandEntity,
 * CertificatCenterCommandEntity and MoxieCommandEntity extend it, each adding its own fields on
 * top.
 */
package com.common.router.entity.base;

import com.common.repository.http.entity.user.MoreContentBean;
import com.common.router.CommandEntity;

/**
 * 认证中心基类
 */
public class BaseCertificationCenterCommandEntity extends CommandEntity {
    private MoreContentBean.VerifyInfoBean verify_info;

    public MoreContentBean.VerifyInfoBean getVerify_info() {
        return verify_info;
    }

    public void setVerify_info(MoreContentBean.VerifyInfoBean verify_info) {
        this.verify_info = verify_info;
    }
}
