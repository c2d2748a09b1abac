/*
 * Result of a collection operation on a product: the BaseResponseBean fields plus one jump string.
 */
package com.module.store.api.respbean.collection;

import com.common.repository.http.param.BaseResponseBean;

public class CollectionOperateProductResponseBean extends BaseResponseBean {
    private String jump;

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
