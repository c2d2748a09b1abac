/*
 * One SKU group: a group title and the list of SkuTagInfoBean options under it. The list is null
 * if it was never set.
 */
package com.module.store.api.respbean.productdetail;

import java.util.List;

public class SkuGroupInfoBean {
    private String title;
    private List<SkuTagInfoBean> skuTagList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SkuTagInfoBean> getSkuTagList() {
        return skuTagList;
    }

    public void setSkuTagList(List<SkuTagInfoBean> skuTagList) {
        this.skuTagList = skuTagList;
    }
}
