package com.module.store.api.requbean.browse;

import com.common.repository.http.param.BaseRequestBean;

public class BrowseRequestBean extends BaseRequestBean {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
