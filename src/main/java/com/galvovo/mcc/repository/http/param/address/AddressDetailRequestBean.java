/*
 * Request parameters that carry one address id, which is set only through the constructor because
 * there is no setter.
 */
package com.galvovo.mcc.repository.http.param.address;

import com.galvovo.mcc.repository.http.param.BaseRequestBean;

public class AddressDetailRequestBean extends BaseRequestBean {
    private String id;

    public AddressDetailRequestBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
