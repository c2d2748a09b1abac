package com.module.store.api.requbean.collection;

import com.common.repository.http.param.BaseRequestBean;

public class CollectionRequestBean extends BaseRequestBean {
    private String sort;
    private int page;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
