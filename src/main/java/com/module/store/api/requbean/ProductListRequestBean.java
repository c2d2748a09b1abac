/*
 * Request parameters for a paged product list: page number, page size, a sort key and a map of
 * extra posted fields. There are no defaults beyond 0 and null, so callers must set page and
 * pageSize themselves.
 */
package com.module.store.api.requbean;

import com.common.repository.http.param.BaseRequestBean;

import java.util.HashMap;

public class ProductListRequestBean extends BaseRequestBean {
    private int page;
    private int pageSize;
    private String sort;
    /**
     * The setter stores the caller's map itself, so later changes to that map show up in this
     * request.
     */
    private HashMap<String, String> postInfo;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public HashMap<String, String> getPostInfo() {
        return postInfo;
    }

    public void setPostInfo(HashMap<String, String> postInfo) {
        this.postInfo = postInfo;
    }
}
