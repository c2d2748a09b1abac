package com.common.router.entity.store.shopping;

import com.common.router.CommandEntity;
import com.module.store.api.respbean.collection.ProductSkuIdBean;

import java.util.List;

/**
 * 购物车下单: sourceType 1 立即购买, 2 购物车结算.
 */
public class ShoppingCartOrderCommandEntity extends CommandEntity {
    private List<ProductSkuIdBean> productList;
    private int sourceType;

    public List<ProductSkuIdBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductSkuIdBean> productList) {
        this.productList = productList;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
