package com.common.router.entity;

import com.common.router.CommandEntity;
import com.module.store.api.respbean.PresetWordBean;

import java.util.HashMap;

/**
 * 商品中心: detail (pid, skuid), list (params, presetWord), classify (categoryId),
 * search (presetWord, searchWord).
 */
public class ProductDetailsCommandEntity extends CommandEntity {
    private String pid;
    private String skuid;
    private HashMap<String, String> params;
    private PresetWordBean presetWord;
    private String categoryId;
    private String searchWord;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public PresetWordBean getPresetWord() {
        return presetWord;
    }

    public void setPresetWord(PresetWordBean presetWord) {
        this.presetWord = presetWord;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}
