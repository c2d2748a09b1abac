/*
 * One home-page activity pop-up as returned by the server: type and sub-type codes, an image
 * address, a link address and a jump value, read and written through plain accessors.
 */
package com.common.repository.http.entity.app;

/**
 * 首页活动弹框
 */
public class IndexActivityHintResponseBean {
    private int type;
    private int sub_type;
    private String link_url;
    private String image_url;
    /**
     * jump is a separate field from link_url; this class does not choose between them.
     */
    private String jump;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
