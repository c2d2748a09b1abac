/*
 * Wraps a single LiftQuotaBean as item alongside the fields inherited from BaseResponseBean. The
 * item is null until set.
 */
package com.common.repository.http.entity.cc.main;

import com.common.repository.http.param.BaseResponseBean;

/**
 * 提额列表
 *
 */
public class LiftQuotaResponseBean extends BaseResponseBean {
    private LiftQuotaBean item;

    public LiftQuotaBean getItem() {
        return item;
    }

    public void setItem(LiftQuotaBean item) {
        this.item = item;
    }
}
