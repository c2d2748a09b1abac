/*
 * Request bean gathering the values of a loan confirmation into one object: coupon, payment
 * password, amount, period, flags and card type, plus purpose, location and loan type.
 */
package com.common.repository.http.param.loan;

import com.common.repository.http.param.BaseRequestBean;

public class DoConfirmBean extends BaseRequestBean {

    /**
     * String fields stay null and int fields stay 0 until their setters run, so an unset period,
     * is_deduct, extend or card_type goes out as 0.
     */
    private String coupon_id;
    private String pay_password;
    /**
     * Held as text, so no numeric parsing or rounding happens in this class.
     */
    private String money;
    private int period;
    private int is_deduct;
    private int extend;
    private int card_type;


    /**
     * These three use camelCase while the fields above use underscores; the names are kept as they
     * stand.
     */
    private String purposeId;
    private String location;
    /**
     * Defaults to 0 when setLoanType is never called.
     */
    private int loanType;



    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(String purposeId) {
        this.purposeId = purposeId;
    }

    public int getLoanType() {
        return loanType;
    }

    public void setLoanType(int loanType) {
        this.loanType = loanType;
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
    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getIs_deduct() {
        return is_deduct;
    }

    public void setIs_deduct(int is_deduct) {
        this.is_deduct = is_deduct;
    }

    public int getExtend() {
        return extend;
    }

    public void setExtend(int extend) {
        this.extend = extend;
    }

}
