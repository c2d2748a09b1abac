/*
 * Response holding two BindBankCardInfoBean entries, one for the credit card and one for the debit
 * card. Both share a type, so callers must use the right getter, and either may be null.
 */
package com.common.repository.http.entity.cc.bank;

import com.common.repository.http.param.BaseResponseBean;

public class BindBankCardResponseBean extends BaseResponseBean {
    private BindBankCardInfoBean credit_card;//信用卡
    private BindBankCardInfoBean bank_card;//绑定储蓄卡

    public BindBankCardInfoBean getBank_card() {
        return bank_card;
    }

    public void setBank_card(BindBankCardInfoBean bank_card) {
        this.bank_card = bank_card;
    }

    public BindBankCardInfoBean getCredit_card() {
        return credit_card;
    }

    public void setCredit_card(BindBankCardInfoBean credit_card) {
        this.credit_card = credit_card;
    }
}
