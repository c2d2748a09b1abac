/*
 * One query entry, holding title, subtitle, image, title colour, jump target and tag strings, plus
 * a type code and a GIF flag. Its type comment marks 1 as small image and 2 as large, the same
 * numbers as QUERY_TYP_NORMAL and QUERY_TYP_BIG in HomeListBean. Unlike HomeListBean it declares
 * no serialVersionUID, so the runtime derives one from the class shape, and that value shifts when
 * fields change.
 */
package com.module.store.api.respbean;

import java.io.Serializable;

public class HomeQueryBean implements Serializable {
    /**
     * Defaults to zero, which is neither documented value, until setType runs.
     */
    private int type;       //1为小图，2为大图
    private String query_title;
    private String query_subTitle;
    private String query_image;
    private String query_titleColor;
    private String jump;
    private String queryTag;
    /**
     * Its accessors are isGif and setGif, dropping the field's is prefix.
     */
    private boolean isGif;

    public String getQueryTag() {
        return queryTag;
    }

    public void setQueryTag(String queryTag) {
        this.queryTag = queryTag;
    }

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

    public boolean isGif() {
        return isGif;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }
}
