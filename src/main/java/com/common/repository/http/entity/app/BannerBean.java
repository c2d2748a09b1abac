/*
 * Holds an image URL and a jump string as a Serializable value object with plain getters and
 * setters and no checks, so either field may be null.
 */
package com.common.repository.http.entity.app;

import java.io.Serializable;

public class BannerBean implements Serializable  {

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
