/*
 * Holds one limited-time discount block of the store home feed as plain fields: header texts with
 * a "more" link, a countdown value, prices, a picture and the products under it. There is no
 * logic, so each getter returns exactly what was last set, or null (0 for time) when nothing was.
 * Being Serializable, the block and its product list can go through Java serialization.
 */
package com.module.store.api.respbean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页限时优惠; time is the end time in epoch ms (0 none).
 */
public class HomeDiscountBean implements Serializable {
    private String title;
    private String moreTitle;
    private String moreJump;
    /**
     * A long field defaults to 0, so a bean whose time was never set reads as having no end time.
     */
    private long time;
    private String timeTips;
    private String describe;
    /**
     * Both prices are display strings; nothing here parses them or checks that the discount price
     * is lower.
     */
    private String price;
    private String discountPrice;
    private String shopPic;
    /**
     * Each item is a HomeShopBean and can carry its own nested preference list. The list is null
     * when never set, so readers have to check it before iterating.
     */
    private List<HomeShopBean> shopList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public String getMoreJump() {
        return moreJump;
    }

    public void setMoreJump(String moreJump) {
        this.moreJump = moreJump;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTimeTips() {
        return timeTips;
    }

    public void setTimeTips(String timeTips) {
        this.timeTips = timeTips;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getShopPic() {
        return shopPic;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }

    public List<HomeShopBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<HomeShopBean> shopList) {
        this.shopList = shopList;
    }
}
