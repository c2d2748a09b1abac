/*
 * Loan confirmation request. money, period, card_type, is_deduct and loanType are ints that are 0
 * when unset. coupon_id, purposeId and location are strings that are null when unset. All of them
 * are sent beside the common parameters.
 */
package com.common.repository.http.param.loan;

import com.common.repository.http.param.BaseRequestBean;

public class ConfirmLoanRequestBean extends BaseRequestBean {
    /**
     * Whole numbers only, being an int; a fractional amount cannot be carried.
     */
    private int money;
    private int period;
    private int card_type;
    /**
     * Left null if never set; the class does not check it against any coupon list.
     */
    private String coupon_id;
    private int is_deduct;
    private int loanType;
    private String purposeId;
    /**
     * One string for the whole position, in whatever format the caller builds.
     */
    private String location;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getIs_deduct() {
        return is_deduct;
    }

    public void setIs_deduct(int is_deduct) {
        this.is_deduct = is_deduct;
    }

    public int getLoanType() {
        return loanType;
    }

    public void setLoanType(int loanType) {
        this.loanType = loanType;
    }

    public String getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(String purposeId) {
        this.purposeId = purposeId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
