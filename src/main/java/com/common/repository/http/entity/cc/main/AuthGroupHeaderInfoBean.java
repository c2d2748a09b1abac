/*
 * Holds four display strings for a group header: icon, title, sub_title and tips. Each is null
 * until set and is returned exactly as stored, so any fallback text has to come from the caller.
 */
package com.common.repository.http.entity.cc.main;

public class AuthGroupHeaderInfoBean {
    private String icon;
    private String title;
    private String sub_title;
    private String tips;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
