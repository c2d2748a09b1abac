/*
 * Carries a favorites list response: sortTags holds the category tags and productList the
 * CollectionProductListBean rows; the setters store the given list references and the getters hand
 * them back.
 */
package com.module.store.api.respbean.collection;

import com.common.repository.http.param.BaseResponseBean;
import com.module.store.api.respbean.SortTagsBean;

import java.util.List;

/**
 * 收藏列表网络返回对象
 */
public class CollectionResponseBean extends BaseResponseBean {

    /**
     * 数据集合--------商品分类列表
     */
    private List<SortTagsBean> sortTags;
    /**
     * 数据集合--------商品列表
     */
    private List<CollectionProductListBean> productList;

    public List<SortTagsBean> getSortTags() {
        return sortTags;
    }

    public void setSortTags(List<SortTagsBean> sortTags) {
        this.sortTags = sortTags;
    }

    /**
     * Stays null until setProductList is called.
     */
    public List<CollectionProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<CollectionProductListBean> productList) {
        this.productList = productList;
    }

}
