/*
 * Request parameters that carry the id of an address to delete; the final field fixes it at
 * construction.
 */
package com.galvovo.mcc.repository.http.param.address;

import com.galvovo.mcc.repository.http.param.BaseRequestBean;

public class DeleteAddressRequestBean extends BaseRequestBean {

    private final String id;

    public DeleteAddressRequestBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
