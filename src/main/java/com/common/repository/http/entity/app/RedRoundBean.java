/*
 * Groups three nested beans under the names coupon, loan and message, each reached through a plain
 * getter and setter. Any of them may be null when unset, so each needs its own null check before
 * use.
 */
package com.common.repository.http.entity.app;

public class RedRoundBean {

    private RedRoundBenefitBean coupon;//活动
    private RedRoundLoanBean loan;//借款
    private RedRoundMessageBean message;//信息

    public RedRoundBenefitBean getCoupon() {
        return coupon;
    }

    public void setCoupon(RedRoundBenefitBean coupon) {
        this.coupon = coupon;
    }

    public RedRoundLoanBean getLoan() {
        return loan;
    }

    public void setLoan(RedRoundLoanBean loan) {
        this.loan = loan;
    }

    public RedRoundMessageBean getMessage() {
        return message;
    }

    public void setMessage(RedRoundMessageBean message) {
        this.message = message;
    }
}
