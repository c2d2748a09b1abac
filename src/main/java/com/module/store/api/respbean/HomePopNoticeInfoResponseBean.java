/*
 * One image-plus-text line of the notification permission explanation. The fields are only stored
 * and returned, and unlike most neighbours it is not Serializable.
 */
package com.module.store.api.respbean;

/**
 * 通知权限说明的一行
 */
public class HomePopNoticeInfoResponseBean {
    private String imageUrl;
    private String describe;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
