/*
 * Holds one cash red-packet record: title, time, money and status text as strings, plus an int
 * status whose display meaning the class note gives. statusText and status are set separately, so
 * nothing here keeps the label matching the code.
 */
package com.common.repository.http.entity.coupon;

/**
 * 现金红包记录; status 0/3 red, 2 struck through.
 */
public class CashRedPackRecordBean {
    private String title;
    private String time;
    /**
     * money is text, so totals or comparisons require parsing it first.
     */
    private String money;
    private String statusText;
    private int status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
