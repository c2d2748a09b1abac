/*
 * One entry of the product-detail "more" pop-up: a title, an icon URL and a jump string, stored
 * and returned unchanged.
 */
package com.module.store.api.respbean.productdetail;

public class ProductDetailMorePopItemBean {
    private String title;
    private String iconUrl;
    private String jump;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
