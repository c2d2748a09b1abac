/*
 * Request carrying only a sort value for the collection list, which stays null unless set.
 */
package com.module.store.api.requbean.collection;

import com.common.repository.http.param.BaseRequestBean;

public class CollectionRequestBean extends BaseRequestBean {
    private String sort;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
