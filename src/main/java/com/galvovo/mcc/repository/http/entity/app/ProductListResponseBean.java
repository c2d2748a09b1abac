/*
 * Carries a product list response on top of BaseResponseBean: a title, a list of SortTagsBean sort
 * tags, a list of ProductListBean items, a preset search word and a jump string. Every member is a
 * plain accessor pair with no logic.
 */
package com.galvovo.mcc.repository.http.entity.app;

import com.galvovo.mcc.repository.http.param.BaseResponseBean;

import java.util.List;

public class ProductListResponseBean extends BaseResponseBean {
    private String title;
    private List<SortTagsBean> sortTags;
    /**
     * Starts null and stays null unless setItems is called; check it before iterating.
     */
    private List<ProductListBean> items;
    private PresetWordBean presetWord; //默认搜索词
    private String specificJump; //运营活动跳转链接

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SortTagsBean> getSortTags() {
        return sortTags;
    }

    public void setSortTags(List<SortTagsBean> sortTags) {
        this.sortTags = sortTags;
    }

    public List<ProductListBean> getItems() {
        return items;
    }

    public void setItems(List<ProductListBean> items) {
        this.items = items;
    }

    public PresetWordBean getPresetWord() {
        return presetWord;
    }

    public void setPresetWord(PresetWordBean presetWord) {
        this.presetWord = presetWord;
    }

    /**
     * Returns null when no jump string was set; callers should treat that as no jump.
     */
    public String getSpecificJump() {
        return specificJump;
    }

    public void setSpecificJump(String specificJump) {
        this.specificJump = specificJump;
    }
}
