package com.lib.umeng.platform.share.bean;

/**
 * Content of one share: title, text, target link and an image (a URL string, or another image
 * source type T).
 */
public class ShareImageBean<T> {
    private String title;
    private String text;
    private String targetUrl;
    private T image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public T getImage() {
        return image;
    }

    public void setImage(T image) {
        this.image = image;
    }
}
