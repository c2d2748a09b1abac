package com.common.router.entity.store.shopping;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.router.CommandEntity;
import com.common.router.command.store.shopping.ShoppingCartOperateCallBack;
import com.module.store.api.respbean.collection.ProductSkuIdBean;

import java.util.List;

/**
 * 购物车操作: operateWay 1加入, 2删除, 3修改数量
 */
public class ShoppingCartOperateCommandEntity extends CommandEntity {
    public static final int SHOPPING_CART_OPERATE_TYPE_ADD = 1;
    public static final int SHOPPING_CART_OPERATE_TYPE_DEL = 2;
    public static final int SHOPPING_CART_OPERATE_TYPE_UPDATE = 3;

    private int operateWay;
    private List<ProductSkuIdBean> productList;
    /**
     * H5 callback method name.
     */
    private String callback;
    @JSONField(serialize = false, deserialize = false)
    private transient ShoppingCartOperateCallBack operateCallBack;

    public int getOperateWay() {
        return operateWay;
    }

    public void setOperateWay(int operateWay) {
        this.operateWay = operateWay;
    }

    public List<ProductSkuIdBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductSkuIdBean> productList) {
        this.productList = productList;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    @JSONField(serialize = false, deserialize = false)
    public ShoppingCartOperateCallBack getOperateCallBack() {
        return operateCallBack;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setOperateCallBack(ShoppingCartOperateCallBack operateCallBack) {
        this.operateCallBack = operateCallBack;
    }
}
