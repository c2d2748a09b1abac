/*
 * Holds a list of AmountListBean entries together with a url string. The list is stored and
 * returned exactly as given, without copying.
 */
package com.common.repository.http.entity.cc.other;

import java.util.List;

public class LimitItemBean {
    private List<AmountListBean> amount_list;
    private String url;

    public List<AmountListBean> getAmount_list() {
        return amount_list;
    }

    public void setAmount_list(List<AmountListBean> amount_list) {
        this.amount_list = amount_list;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
