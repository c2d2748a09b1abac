/*
 * One product-detail tab with a title, a numeric type, and either a list of image URLs or an HTML
 * string.
 */
package com.module.store.api.respbean.productdetail;

import java.util.List;

/**
 * 商品详情 tab: images or html content, chosen by type.
 */
public class ProductDetailItemResponseBean {
    private String title;
    /**
     * No constants are defined for type here. The reader decides which value means images and
     * which means HTML, and the unused field may be null.
     */
    private int type;
    private List<String> images;
    private String htmlContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }
}
