package com.common.router.entity.store.collect;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.router.CommandEntity;
import com.common.router.command.store.shopping.CollctionBrowseOperateCallBack;
import com.module.store.api.respbean.collection.ProductSkuIdBean;

import java.util.List;

/**
 * 收藏操作: operateWay 1添加, 2删除
 */
public class CollectionOperateCommandEntity extends CommandEntity {
    public static final int COLLCTION_BROWSE_OPERATE_TYPE_ADD = 1;
    public static final int COLLCTION_BROWSE_OPERATE_TYPE_DEL = 2;

    private int operateWay;
    private List<ProductSkuIdBean> productList;
    /**
     * H5 callback method name.
     */
    private String callback;
    @JSONField(serialize = false, deserialize = false)
    private transient CollctionBrowseOperateCallBack operateCallBack;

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
    public CollctionBrowseOperateCallBack getOperateCallBack() {
        return operateCallBack;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setOperateCallBack(CollctionBrowseOperateCallBack operateCallBack) {
        this.operateCallBack = operateCallBack;
    }
}
