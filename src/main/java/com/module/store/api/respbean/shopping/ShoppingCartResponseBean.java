/*
 * Cart screen response: the BaseResponseBean fields plus the products in the cart, recommended
 * items and a price-reduction tip text.
 */
package com.module.store.api.respbean.shopping;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

public class ShoppingCartResponseBean extends BaseResponseBean {
    /**
     * Both lists are null when never set, so an empty cart may come as null rather than as an
     * empty list.
     */
    private List<ProductInfoBean> productList;
    private List<RecommendInfoBean> recommendList;
    /**
     * Plain text with no format rules here; it may be null.
     */
    private String reductionTipContent;

    public List<ProductInfoBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductInfoBean> productList) {
        this.productList = productList;
    }

    public List<RecommendInfoBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<RecommendInfoBean> recommendList) {
        this.recommendList = recommendList;
    }

    public String getReductionTipContent() {
        return reductionTipContent;
    }

    public void setReductionTipContent(String reductionTipContent) {
        this.reductionTipContent = reductionTipContent;
    }
}
