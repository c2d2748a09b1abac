/*
 * Service heading made of a title and its icon URL, both kept as plain strings.
 */
package com.module.store.api.respbean.productdetail;

public class ServiceTitleBean {
    private String title;
    private String titleIconUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleIconUrl() {
        return titleIconUrl;
    }

    public void setTitleIconUrl(String titleIconUrl) {
        this.titleIconUrl = titleIconUrl;
    }
}
