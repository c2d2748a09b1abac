/*
 * Holds an activity's logo and link target as two plain strings, with no checks on either.
 */
package com.common.repository.http.entity.cc.main;

/**
 * 活动信息
 *
 */
public class LiftQuotaActInfoBean{
    private String act_logo;//活动图标
    private String act_url;//活动跳转

    public String getAct_logo() {
        return act_logo;
    }

    public void setAct_logo(String act_logo) {
        this.act_logo = act_logo;
    }

    public String getAct_url() {
        return act_url;
    }

    public void setAct_url(String act_url) {
        this.act_url = act_url;
    }
}
