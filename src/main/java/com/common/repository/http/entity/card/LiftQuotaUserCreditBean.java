/*
 * Carries a card-style response on top of BaseResponseBean: a prompt message, header and footer
 * objects passed through unchanged, and an int refresh time. The message accessors override the
 * base ones and use the field declared here.
 */
package com.common.repository.http.entity.card;

import com.common.repository.http.entity.cc.main.LiftQuotaFooterBean;
import com.common.repository.http.entity.cc.main.LiftQuotaHeaderBean;
import com.common.repository.http.param.BaseResponseBean;

/**
 * 卡片样式接口Item
 *
 */
public class LiftQuotaUserCreditBean extends BaseResponseBean {
    private String message;//提示框的提示语
    //透传的数据
    private LiftQuotaHeaderBean header;
    private LiftQuotaFooterBean footer;
    private int refresh_time;//页面刷新时间

    /**
     * Because this override reads this class's own message field, getMessage on this type returns
     * whatever setMessage stored here, not any message state kept by BaseResponseBean.
     */
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public LiftQuotaHeaderBean getHeader() {
        return header;
    }

    public void setHeader(LiftQuotaHeaderBean header) {
        this.header = header;
    }

    public LiftQuotaFooterBean getFooter() {
        return footer;
    }

    public void setFooter(LiftQuotaFooterBean footer) {
        this.footer = footer;
    }

    public int getRefresh_time() {
        return refresh_time;
    }

    public void setRefresh_time(int refresh_time) {
        this.refresh_time = refresh_time;
    }
}
