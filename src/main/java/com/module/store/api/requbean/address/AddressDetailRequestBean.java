/*
 * Request parameters whose only own field, an id, is set through the constructor; there is no
 * setter to change it later.
 */
package com.module.store.api.requbean.address;

import com.common.repository.http.param.BaseRequestBean;

public class AddressDetailRequestBean extends BaseRequestBean {
    private String id;

    public AddressDetailRequestBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
