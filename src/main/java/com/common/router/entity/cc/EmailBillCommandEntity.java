/*
 * Extends MoxieCommandEntity, so it inherits mxDataPassthrough and verify_info and adds an
 * EmailBillsBean in email_bills_info.
 */
package com.common.router.entity.cc;

import com.common.router.entity.inner.EmailBillsBean;

/**
 * 邮箱账单认证
 */
public class EmailBillCommandEntity extends MoxieCommandEntity {
    private EmailBillsBean email_bills_info;

    public EmailBillsBean getEmail_bills_info() {
        return email_bills_info;
    }

    public void setEmail_bills_info(EmailBillsBean email_bills_info) {
        this.email_bills_info = email_bills_info;
    }
}
