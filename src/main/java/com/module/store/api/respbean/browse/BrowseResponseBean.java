/*
 * Carries a browsing history response: sortTags holds the filter tags and productList the
 * BrowseProductListBean rows, both kept as the list references passed to the setters.
 */
package com.module.store.api.respbean.browse;

import com.common.repository.http.param.BaseResponseBean;
import com.module.store.api.respbean.SortTagsBean;

import java.util.List;

/**
 * 浏览记录网络返回对象
 */
public class BrowseResponseBean extends BaseResponseBean {

    /**
     * 筛选类型
     */
    private List<SortTagsBean> sortTags;
    /**
     * 商品列表
     */
    private List<BrowseProductListBean> productList;

    public List<SortTagsBean> getSortTags() {
        return sortTags;
    }

    public void setSortTags(List<SortTagsBean> sortTags) {
        this.sortTags = sortTags;
    }

    /**
     * Returns null if setProductList was never called.
     */
    public List<BrowseProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<BrowseProductListBean> productList) {
        this.productList = productList;
    }

}
