/*
 * Product entry of the home feed that, by extending BannerBean, can also be handed to code
 * expecting a banner item. Its own fields add a name with its colour, a tag, a picture, price
 * strings and a description. It has no logic beyond get and set.
 */
package com.module.store.api.respbean;

import com.common.repository.http.entity.app.BannerBean;

import java.util.List;

/**
 * 首页商品 (also a banner item: image_url, jump).
 */
public class HomeShopBean extends BannerBean {
    private String name;
    /**
     * The colour arrives as text; turning it into a colour value is left to the view that reads
     * it.
     */
    private String nameColor;
    private String tag;
    private String shopPic;
    /**
     * Price and its description stay as display strings, so any arithmetic needs parsing by the
     * caller.
     */
    private String price;
    private String priceDesc;
    private String describe;
    /**
     * The list holds the same type, so entries nest: a preference item can carry its own
     * preference list. It is null when absent.
     */
    private List<HomeShopBean> preference;//banner名片

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameColor() {
        return nameColor;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getShopPic() {
        return shopPic;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<HomeShopBean> getPreference() {
        return preference;
    }

    public void setPreference(List<HomeShopBean> preference) {
        this.preference = preference;
    }
}
