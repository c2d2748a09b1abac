/*
 * Response for a product list page, carrying product items, sort tags, a page title, a
 * PresetWordBean and a specific jump string. All five fields start null and are exposed only
 * through plain accessors, so callers must handle a missing list.
 */
package com.module.store.api.respbean;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

/**
 *
 * 商城页品牌表详情页
 *
 *
 */

public class ProductListResponseBean  extends BaseResponseBean {
    /**
     * Items stay in the order the list holds them; nothing here sorts them by sortTags.
     */
    private List<StoreProductListBean> items;
    private List<SortTagsBean> sortTags;
    private String title;
    private PresetWordBean presetWord;
    private String specificJump;

    public String getTitle() { return title; }

    public String getSpecificJump() {
        return specificJump;
    }

    public void setSpecificJump(String specificJump) {
        this.specificJump = specificJump;
    }

    public void setTitle(String title) { this.title = title; }

    public List<SortTagsBean> getSortTags() {
        return sortTags;
    }

    public void setSortTags(List<SortTagsBean> sortTags) {
        this.sortTags = sortTags;
    }

    public List<StoreProductListBean> getItems() {
        return items;
    }

    public void setItems(List<StoreProductListBean> items) {
        this.items = items;
    }

    public PresetWordBean getPresetWord() {
        return presetWord;
    }

    public void setPresetWord(PresetWordBean presetWord) {
        this.presetWord = presetWord;
    }
}
