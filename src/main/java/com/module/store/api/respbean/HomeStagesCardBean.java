/*
 * Home instalment card describing one lender: logo, name, applicant count and tips, then limit,
 * term, interest and time limit, plus a jump string. All ten fields are Strings, so even the
 * numeric ones are carried as display text with no range checks.
 */
package com.module.store.api.respbean;

import java.io.Serializable;

/**
 * 首页分期卡片
 */
public class HomeStagesCardBean implements Serializable {
    private String logo;
    private String name;
    private String applyNum;
    private String tips;
    /**
     * Limit and its tip are separate strings and are not checked against each other.
     */
    private String quota;
    private String quotaTips;
    private String duration;
    /**
     * Interest is display text; a rate here is not parsed or validated.
     */
    private String interest;
    private String timeLimit;
    private String jump;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getQuotaTips() {
        return quotaTips;
    }

    public void setQuotaTips(String quotaTips) {
        this.quotaTips = quotaTips;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
