/*
 * Request parameters carrying one search key string, null until setSearchKey assigns it; nothing
 * here trims or checks it.
 */
package com.module.store.api.requbean;

import com.common.repository.http.param.BaseRequestBean;

public class ProductSearchKeyRequestBean extends BaseRequestBean {


    String searchKey;

    public String getSearchKey() { return searchKey; }

    public void setSearchKey(String searchKey) { this.searchKey = searchKey; }


}
