package com.common.router.entity.store.alibc;

import com.common.router.CommandEntity;

/**
 * 阿里百川商品详情
 */
public class AlibcProductDetailCommandEntity extends CommandEntity {
    private String productId;
    private String alibcpid;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAlibcpid() {
        return alibcpid;
    }

    public void setAlibcpid(String alibcpid) {
        this.alibcpid = alibcpid;
    }
}
