/*
 * Category node with an id, title, icon, jump target and item type, plus an optional banner list
 * and nested lists of child ClassifyBean for second and third levels. Because the children are the
 * same class, one type represents every level of the tree. Every list stays null until set, so
 * callers need a null check before iterating.
 */
package com.module.store.api.respbean;

import com.common.repository.http.entity.app.BannerBean;

import java.util.List;

/**
 * 品类: a first-level item (categoryId, title) whose detail carries banners and second categories; itemType 1 is a banner row.
 */
public class ClassifyBean {
    private String categoryId;
    private String title;
    private String icon;
    private String jump;
    /**
     * Stays 0 unless set.
     */
    private int itemType;
    /**
     * Null unless set, which is separate from an empty list.
     */
    private List<BannerBean> banners;
    /**
     * Children use this same class, so each one can carry its own banners and deeper lists.
     */
    private List<ClassifyBean> secondCategory;
    /**
     * Sits on the same node as secondCategory, so a node can hold both levels at once.
     */
    private List<ClassifyBean> thirdCategory;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public List<ClassifyBean> getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(List<ClassifyBean> secondCategory) {
        this.secondCategory = secondCategory;
    }

    public List<ClassifyBean> getThirdCategory() {
        return thirdCategory;
    }

    public void setThirdCategory(List<ClassifyBean> thirdCategory) {
        this.thirdCategory = thirdCategory;
    }
}
