/*
 * A recommended product shown below the pending repayments: id, logo, titles, interest, limit, tag
 * and a jump target. Its field names match the adapter-filled fields of PendingRepayHeaderBean, so
 * each value can be copied across by name.
 */
package com.common.repository.http.entity.repay;

/**
 * 热门推荐产品
 */
public class PendingRepaySuperListBean {
    /**
     * Same name as the adapter-set itemType in PendingRepayHeaderBean. It is 0 when never set.
     */
    private int itemType;
    private String id;
    private String logo;
    private String title;
    private String sub_title;
    /**
     * interest and limit are display strings, shown as received with no parsing here.
     */
    private String interest;
    private String limit;
    private String tag;
    /**
     * Target opened when the product is tapped.
     */
    private String jump;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
