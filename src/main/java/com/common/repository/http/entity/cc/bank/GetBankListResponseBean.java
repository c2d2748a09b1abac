/*
 * Wraps a list of BankItem entries plus a tips string, on top of the fields BaseResponseBean
 * carries.
 */
package com.common.repository.http.entity.cc.bank;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

public class GetBankListResponseBean extends BaseResponseBean {
    /**
     * Null until set; getItem hands back this same list, not a copy.
     */
    private List<BankItem> item;
    private String tips;

    public List<BankItem> getItem() {
        return item;
    }

    public void setItem(List<BankItem> item) {
        this.item = item;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
