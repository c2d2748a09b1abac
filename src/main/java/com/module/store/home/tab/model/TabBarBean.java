/*
 * Carries the data of one bottom tab through getters and setters, with no checks and only Java
 * defaults: null strings, 0 ints, false. Drawable ids and image addresses sit side by side, and
 * nothing here links them or chooses between them.
 */
package com.module.store.home.tab.model;

/**
 * One bottom tab of the main screen, from creditTabBarList or built locally. Local tabs carry
 * drawable ids (selectIcon/unSelectIcon); server tabs carry image or Lottie .json addresses.
 */
public class TabBarBean {

    /**
     * Position in the tab bar, set on each tab click; not part of the server data.
     */
    public int tabPosition;

    private String title;
    /**
     * An int with no default beyond 0, so a tab that never has it set reads as 0.
     */
    private int tag;
    private String url;
    private String normalImage;
    private String selectImage;
    private String redImage;
    /**
     * Kept as raw text; Utils.getToDayDate produces dates in the same yyyy-MM-dd form.
     */
    private String redPointShowTime;
    /**
     * Colours are kept as strings, unparsed.
     */
    private String span_color;
    private String sel_span_color;
    /**
     * Stays 0 for tabs built from server data, since only locally built tabs set a drawable id.
     */
    private int selectIcon;
    private int unSelectIcon;
    /**
     * False until set.
     */
    private boolean clickRedPoint;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNormalImage() {
        return normalImage;
    }

    public void setNormalImage(String normalImage) {
        this.normalImage = normalImage;
    }

    public String getSelectImage() {
        return selectImage;
    }

    public void setSelectImage(String selectImage) {
        this.selectImage = selectImage;
    }

    public String getRedImage() {
        return redImage;
    }

    public void setRedImage(String redImage) {
        this.redImage = redImage;
    }

    public String getRedPointShowTime() {
        return redPointShowTime;
    }

    public void setRedPointShowTime(String redPointShowTime) {
        this.redPointShowTime = redPointShowTime;
    }

    public String getSpan_color() {
        return span_color;
    }

    public void setSpan_color(String span_color) {
        this.span_color = span_color;
    }

    public String getSel_span_color() {
        return sel_span_color;
    }

    public void setSel_span_color(String sel_span_color) {
        this.sel_span_color = sel_span_color;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }

    public int getUnSelectIcon() {
        return unSelectIcon;
    }

    public void setUnSelectIcon(int unSelectIcon) {
        this.unSelectIcon = unSelectIcon;
    }

    public boolean isClickRedPoint() {
        return clickRedPoint;
    }

    public void setClickRedPoint(boolean clickRedPoint) {
        this.clickRedPoint = clickRedPoint;
    }
}
