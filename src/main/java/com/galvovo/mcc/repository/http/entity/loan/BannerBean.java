/*
 * Holds a single banner as an image address paired with a jump string, both unvalidated and null
 * until set.
 */
package com.galvovo.mcc.repository.http.entity.loan;

/**
 * Describe: 轮播item数据实体
 */

public class BannerBean {
    private String image_url;
    private String jump;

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
