/*
 * Display settings of one list item as sent by the server. It holds a type code, icon, title,
 * sub-title, tips text and key, plus the fields that drive badges and red dots. There are only
 * getters and setters, so each field keeps exactly what was parsed.
 */
package com.common.repository.http.entity.base;

/**
 * 展示样式 of a list item.
 */
public class StyleBean {
    private int type;
    private String icon;
    private String title;
    private String sub_title;
    private String tips;
    private String key;
    /**
     * A badge count stored as an int; it stays 0 when nothing sets it.
     */
    private int badgeValue;
    /**
     * Kept as text rather than a long, so no time parsing happens here.
     */
    private String redhot_timestamp;
    /**
     * isMsgStyle and showRedMessage are int flags rather than booleans; an unset value stays at 0.
     */
    private int isMsgStyle;
    private int showRedMessage;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    public void setBadgeValue(int badgeValue) {
        this.badgeValue = badgeValue;
    }

    public String getRedhot_timestamp() {
        return redhot_timestamp;
    }

    public void setRedhot_timestamp(String redhot_timestamp) {
        this.redhot_timestamp = redhot_timestamp;
    }

    public int getIsMsgStyle() {
        return isMsgStyle;
    }

    public void setIsMsgStyle(int isMsgStyle) {
        this.isMsgStyle = isMsgStyle;
    }

    public int getShowRedMessage() {
        return showRedMessage;
    }

    public void setShowRedMessage(int showRedMessage) {
        this.showRedMessage = showRedMessage;
    }
}
