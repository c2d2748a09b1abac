/*
 * One service item on product detail: a title with its icon URL and a content text. It repeats
 * ServiceTitleBean's two fields but does not extend it, so the two types cannot be used in place
 * of each other.
 */
package com.module.store.api.respbean.productdetail;

public class ServiceInfoBean {
    private String title;
    private String titleIconUrl;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
