/*
 * Request parameters that hold ids in a single string. The field is package-private rather than
 * private.
 */
package com.galvovo.mcc.repository.http.param.app;

import com.galvovo.mcc.repository.http.param.BaseRequestBean;

public class ProductSearchDeleteRequestBean extends BaseRequestBean {
    String ids;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
