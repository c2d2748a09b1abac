/*
 * One picture in a list, with an int id, a name and its url.
 */
package com.common.repository.http.entity.picture;

public class PicInfo {
    /**
     * An int, unlike the string ids used by the other beans here.
     */
    private int id;
    private String pic_name;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
