/*
 * Result of submitting a loan application. The only payload is an optional apply_url wrapped in an
 * item bean.
 */
package com.common.repository.http.entity.loan;

import com.common.repository.http.param.BaseResponseBean;

/**
 * 借款申请结果; a network apply_url is opened as an H5 page.
 */
public class SureConfirmLoanBean extends BaseResponseBean {
    /**
     * May be null, so apply_url is reached only after the item itself has been null-checked.
     */
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public static class ItemBean {
        private String apply_url;

        public String getApply_url() {
            return apply_url;
        }

        public void setApply_url(String apply_url) {
            this.apply_url = apply_url;
        }
    }
}
