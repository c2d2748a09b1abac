/*
 * Wraps the loan confirmation reply. Besides the base response fields, it carries a redirect url
 * and the ConfirmLoanBean that fills the page.
 */
package com.common.repository.http.entity.loan;

import com.common.repository.http.param.BaseResponseBean;

/**
 * A non-blank url is opened instead of the confirmation page.
 */
public class ConfirmLoanResponseBean extends BaseResponseBean {
    private String url;
    /**
     * May be null, so it is only safe to dereference once the url check has passed.
     */
    private ConfirmLoanBean item;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ConfirmLoanBean getItem() {
        return item;
    }

    public void setItem(ConfirmLoanBean item) {
        this.item = item;
    }
}
