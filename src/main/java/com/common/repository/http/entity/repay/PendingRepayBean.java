/*
 * Reply for pending repayments. It carries a list style code, the loans to repay and a separate
 * list of recommended products.
 */
package com.common.repository.http.entity.repay;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

/**
 * 待还款; type is the repay list style (3 draws stage separators as lines).
 */
public class PendingRepayBean extends BaseResponseBean {
    /**
     * 0 when never set. Only the value 3 is given a meaning in the class doc.
     */
    private int type;
    /**
     * Each entry is one loan, possibly with stages. The list may be null or empty.
     */
    private List<PendingRepayHeaderBean> item;
    private List<PendingRepaySuperListBean> super_list;//热门推荐

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PendingRepayHeaderBean> getItem() {
        return item;
    }

    public void setItem(List<PendingRepayHeaderBean> item) {
        this.item = item;
    }

    public List<PendingRepaySuperListBean> getSuper_list() {
        return super_list;
    }

    public void setSuper_list(List<PendingRepaySuperListBean> super_list) {
        this.super_list = super_list;
    }
}
