/*
 * Describes one quick-navigation item on the home page: a title, subtitle, image, title color,
 * jump string, an int jump type and a flag marking the image as a GIF. All fields are plain stored
 * values with no validation.
 */
package com.galvovo.mcc.repository.http.entity.loan;

/**
 * Describe: 首页布局-快捷导流项
 */

public class HomeQueryBean {

    /**
     * The string fields stay null until set, and the title color is kept as an unparsed string.
     */
    private String query_subTitle;
    private String query_title;
    private String query_image;
    private String jump;
    //跳转类型
    private int type;
    //字体颜色
    private String query_titleColor;
    //标识图片是否为gif
    private boolean isGif;


    public String getQuery_subTitle() {
        return query_subTitle;
    }

    public void setQuery_subTitle(String query_subTitle) {
        this.query_subTitle = query_subTitle;
    }

    public String getQuery_title() {
        return query_title;
    }

    public void setQuery_title(String query_title) {
        this.query_title = query_title;
    }

    public String getQuery_image() {
        return query_image;
    }

    public void setQuery_image(String query_image) {
        this.query_image = query_image;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    /**
     * The jump type is an unconstrained int whose default is 0; no constants for it appear here.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQuery_titleColor() {
        return query_titleColor;
    }

    public void setQuery_titleColor(String query_titleColor) {
        this.query_titleColor = query_titleColor;
    }

    /**
     * The is/set naming exposes this boolean to reflection-based tools as the property "gif".
     */
    public boolean isGif() {
        return isGif;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }
}
