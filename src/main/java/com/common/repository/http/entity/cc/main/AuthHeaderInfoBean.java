/*
 * Carries the header state through plain accessors: an int status, title and amount strings, a
 * jump target with its tips, and a showProgress flag.
 */
package com.common.repository.http.entity.cc.main;

/**
 * 认证中心头部: status 0 none, 1/3 in progress, 2 result.
 */
public class AuthHeaderInfoBean {
    /**
     * Plain int with no range check; values other than those in the class note are stored and
     * returned as is, and an unset status reads as 0.
     */
    private int status;
    private String title;
    /**
     * amount is text, so a caller doing arithmetic must parse it and handle null or non-numeric
     * input.
     */
    private String amount;
    private String jump;
    private String jump_tips;
    /**
     * Boolean defaulting to false and set separately from status, so nothing here keeps the two
     * consistent.
     */
    private boolean showProgress;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public String getJump_tips() {
        return jump_tips;
    }

    public void setJump_tips(String jump_tips) {
        this.jump_tips = jump_tips;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
