/*
 * Home credit-limit card holding a title with icon, an amount with subtitle and tips, and a button
 * with its icon, label, label colour and jump string. Every field is a String stored and returned
 * as set.
 */
package com.module.store.api.respbean;

import java.io.Serializable;

/**
 * 首页额度卡片
 */
public class HomeShopCardBean implements Serializable {
    private String title;
    private String titleIcon;
    private String btnIcon;
    /**
     * The amount is text, so it keeps whatever formatting it arrived with and is never computed on
     * here.
     */
    private String money;
    private String subtitle;
    private String tips;
    private String btnText;
    /**
     * Label colour kept as text; parsing it is up to the view code.
     */
    private String btnTextColor;
    private String jump;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public String getBtnIcon() {
        return btnIcon;
    }

    public void setBtnIcon(String btnIcon) {
        this.btnIcon = btnIcon;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public void setBtnTextColor(String btnTextColor) {
        this.btnTextColor = btnTextColor;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
