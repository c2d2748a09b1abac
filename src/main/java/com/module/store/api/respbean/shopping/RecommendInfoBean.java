/*
 * Recommended product shown in the cart, with a title, image URL, description, money text, price
 * description and jump string, all plain Strings.
 */
package com.module.store.api.respbean.shopping;

/**
 * 购物车推荐商品
 */
public class RecommendInfoBean {
    private String title;
    /**
     * The snake-case name carries into the accessors getImage_url and setImage_url, which callers
     * use as spelled.
     */
    private String image_url;
    private String describe;
    /**
     * Money is display text, not a number; it is shown as sent.
     */
    private String showMoney;
    private String priceDesc;
    private String jump;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getShowMoney() {
        return showMoney;
    }

    public void setShowMoney(String showMoney) {
        this.showMoney = showMoney;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
