/*
 * Request parameters carrying a single ids string, which stays null until setIds is called.
 */
package com.module.store.api.requbean;

import com.common.repository.http.param.BaseRequestBean;

public class ProductSearchDeleteRequestBean extends BaseRequestBean {

    String ids;

    public String getIds() { return ids; }

    public void setIds(String ids) { this.ids = ids; }


}
