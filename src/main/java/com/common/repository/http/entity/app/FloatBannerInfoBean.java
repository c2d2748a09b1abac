/*
 * Holds an image URL and a jump string. Unlike BannerBean, it names the image field img_url and is
 * not Serializable.
 */
package com.common.repository.http.entity.app;

public class FloatBannerInfoBean {

    private String img_url;
    private String jump;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
