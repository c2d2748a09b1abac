/*
 * Describes one cash voucher through plain accessors: an id and several name and title strings, a
 * numeric amount, loan amount and term as text, time, status and use_case strings, and two color
 * strings. Only amount is numeric. Every other field, including status and loan_amount, is a
 * String, so comparisons on them are textual and need null checks.
 */
package com.common.repository.http.entity.coupon;

/**
 * 现金抵用券
 */
public class CashVoucherBean {
    private String coupon_id;
    private String coupon_name;
    private String coupon_name2;
    private String title;
    private String main_title;
    private String sub_title;
    /**
     * A double, so it reads as 0.0 when not set and can carry binary rounding; 0.1 + 0.2 gives
     * 0.30000000000000004, so format it before display.
     */
    private double amount;
    /**
     * loan_amount is a String while amount is a double, so comparing the two requires parsing
     * loan_amount first.
     */
    private String loan_amount;
    private String loan_term;
    private String time;
    /**
     * status is a String here, unlike CashRedPackRecordBean's int status, so code moving between
     * the two beans must convert.
     */
    private String status;
    private String use_case;
    /**
     * color and color_shang are stored as given; turning them into a color value, and handling
     * null or malformed strings, falls to the caller.
     */
    private String color;
    private String color_shang;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_name2() {
        return coupon_name2;
    }

    public void setCoupon_name2(String coupon_name2) {
        this.coupon_name2 = coupon_name2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMain_title() {
        return main_title;
    }

    public void setMain_title(String main_title) {
        this.main_title = main_title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getLoan_amount() {
        return loan_amount;
    }

    public void setLoan_amount(String loan_amount) {
        this.loan_amount = loan_amount;
    }

    public String getLoan_term() {
        return loan_term;
    }

    public void setLoan_term(String loan_term) {
        this.loan_term = loan_term;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUse_case() {
        return use_case;
    }

    public void setUse_case(String use_case) {
        this.use_case = use_case;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor_shang() {
        return color_shang;
    }

    public void setColor_shang(String color_shang) {
        this.color_shang = color_shang;
    }
}
