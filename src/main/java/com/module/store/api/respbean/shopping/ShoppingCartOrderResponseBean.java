/*
 * Result of ordering from the cart: the BaseResponseBean fields plus one jump string.
 */
package com.module.store.api.respbean.shopping;

import com.common.repository.http.param.BaseResponseBean;

public class ShoppingCartOrderResponseBean extends BaseResponseBean {
    private String jump;

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
