/*
 * Request parameters for a paged product search. It has the same page, pageSize, sort and postInfo
 * fields as the plain list request, plus searchKey and specificCode. It does not extend
 * ProductListRequestBean, so a field added there is not inherited here. Unset strings stay null
 * and unset ints stay 0.
 */
package com.module.store.api.requbean;

import com.common.repository.http.param.BaseRequestBean;

import java.util.HashMap;

public class ProductListSearchRequestBean extends BaseRequestBean {
    private int page;
    private int pageSize;
    private String sort;
    private String searchKey;
    private String specificCode;
    /**
     * The setter stores the caller's map itself, not a copy.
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

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSpecificCode() {
        return specificCode;
    }

    public void setSpecificCode(String specificCode) {
        this.specificCode = specificCode;
    }

    public HashMap<String, String> getPostInfo() {
        return postInfo;
    }

    public void setPostInfo(HashMap<String, String> postInfo) {
        this.postInfo = postInfo;
    }
}
