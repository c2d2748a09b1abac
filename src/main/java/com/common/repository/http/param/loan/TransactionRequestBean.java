/*
 * Paged loan record request: page, pagsize and orderType are ints sent beside the common
 * parameters, each 0 until set.
 */
package com.common.repository.http.param.loan;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 借款记录; orderType 0 本平台, 1 其他借款.
 */
public class TransactionRequestBean extends BaseRequestBean {
    private int page;
    /**
     * Kept as pagsize, since the property name is what becomes the request field; renaming it
     * changes the request.
     */
    private int pagsize;
    private int orderType;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagsize() {
        return pagsize;
    }

    public void setPagsize(int pagsize) {
        this.pagsize = pagsize;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
