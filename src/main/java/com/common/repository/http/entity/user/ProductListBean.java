/*
 * Holds one recommended product's display data as parsed from the answer. Every field is a String
 * that the getters return unchanged, and no field is parsed or checked here.
 */
package com.common.repository.http.entity.user;

/**
 * 推荐产品
 */
public class ProductListBean {
    /**
     * Image address as received; like every field here it is null when the answer lacks it.
     */
    private String logoUrl;
    private String productName;
    /**
     * Text, not a number: code that computes with dayRate must parse it itself and handle null or
     * non-numeric text, and the same holds for limit.
     */
    private String dayRate;
    private String limit;
    private String tagUrl;
    /**
     * A plain string; nothing in this class reads or acts on it.
     */
    private String productJump;

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDayRate() {
        return dayRate;
    }

    public void setDayRate(String dayRate) {
        this.dayRate = dayRate;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public String getProductJump() {
        return productJump;
    }

    public void setProductJump(String productJump) {
        this.productJump = productJump;
    }
}
