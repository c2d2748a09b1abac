package com.common.repository.data;

/**
 * One tile of the picture upload grid. type: 0 picked, not uploaded; 1 the "add" tile; 2 the
 * "add" tile of an empty list; 3 uploaded; 4 uploading; 5 upload failed.
 */
public class SelectPicBean {

    private int type;
    private String url;
    private int progress;
    private int id;
    private String picName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }
}
