/*
 * Request parameters holding one final id fixed at construction; with no setter, each id needs a
 * new bean.
 */
package com.module.store.api.requbean.address;

import com.common.repository.http.param.BaseRequestBean;

public class DeleteAddressRequestBean extends BaseRequestBean {
    private final String id;

    public DeleteAddressRequestBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
