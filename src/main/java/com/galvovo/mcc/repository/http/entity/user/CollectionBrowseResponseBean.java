/*
 * Wraps a response whose only added field is a list of CollectionBrowseProductListBean entries,
 * which stays null until setProductList stores the caller's list as given.
 */
package com.galvovo.mcc.repository.http.entity.user;

import com.galvovo.mcc.repository.http.param.BaseResponseBean;

import java.util.List;

public class CollectionBrowseResponseBean extends BaseResponseBean {

    private List<CollectionBrowseProductListBean> productList;

    public List<CollectionBrowseProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<CollectionBrowseProductListBean> productList) {
        this.productList = productList;
    }
}
