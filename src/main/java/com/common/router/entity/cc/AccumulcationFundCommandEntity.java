/*
 * Extends BaseCertificationCenterCommandEntity, so one instance carries both the inherited
 * verify_info and an AccumulcationNFundInfoBean in accumulcatoin_fund_info, each null until set.
 */
package com.common.router.entity.cc;

import com.common.router.entity.base.BaseCertificationCenterCommandEntity;
import com.common.router.entity.inner.AccumulcationNFundInfoBean;

/**
 * 公积金
 */
public class AccumulcationFundCommandEntity extends BaseCertificationCenterCommandEntity {
    private AccumulcationNFundInfoBean accumulcatoin_fund_info;

    public AccumulcationNFundInfoBean getAccumulcatoin_fund_info() {
        return accumulcatoin_fund_info;
    }

    public void setAccumulcatoin_fund_info(AccumulcationNFundInfoBean accumulcatoin_fund_info) {
        this.accumulcatoin_fund_info = accumulcatoin_fund_info;
    }
}
