/*
 * One entry of a message-centre list as returned by the server: id, layout type, title, date text,
 * body, two images and a jump value. It has accessors only and checks nothing.
 */
package com.common.repository.http.entity.app;

/**
 * 消息列表项; itemType picks the row layout (1 order, 2 activity, 3 notice, other plain).
 */
public class MessageItemResponseBean {
    /**
     * An int id; MessageResponseBean.idList holds read ids as Integers, so the two can be
     * compared.
     */
    private int itemId;
    private int itemType;
    private String title;
    /**
     * The date is kept as received text; nothing is parsed here.
     */
    private String date;
    private String content;
    private String image;
    /**
     * statusImage is separate from image; this bean does not pick between them.
     */
    private String statusImage;
    private String jump;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatusImage() {
        return statusImage;
    }

    public void setStatusImage(String statusImage) {
        this.statusImage = statusImage;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
