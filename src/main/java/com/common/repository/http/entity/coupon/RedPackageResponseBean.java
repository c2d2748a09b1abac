/*
 * Extends BaseResponseBean with red-packet totals: two amounts as strings, a withdrawal flag and
 * two lists of text lines. pop_status is a separate boolean that is never derived from
 * amount_can_pop, so the flag can be true while the amount reads "0", or the reverse.
 */
package com.common.repository.http.entity.coupon;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

/**
 * 现金红包
 */
public class RedPackageResponseBean extends BaseResponseBean {
    private String amount_can_pop;//可提现金额
    private String amount_history;//累计金额
    private boolean pop_status;//可提现
    /**
     * pop_desc and tip_desc are lists of text lines; each is null until set, so joining them for
     * display must handle both null and empty lists.
     */
    private List<String> pop_desc;
    private List<String> tip_desc;

    public String getAmount_can_pop() {
        return amount_can_pop;
    }

    public void setAmount_can_pop(String amount_can_pop) {
        this.amount_can_pop = amount_can_pop;
    }

    public String getAmount_history() {
        return amount_history;
    }

    public void setAmount_history(String amount_history) {
        this.amount_history = amount_history;
    }

    public boolean isPop_status() {
        return pop_status;
    }

    public void setPop_status(boolean pop_status) {
        this.pop_status = pop_status;
    }

    public List<String> getPop_desc() {
        return pop_desc;
    }

    public void setPop_desc(List<String> pop_desc) {
        this.pop_desc = pop_desc;
    }

    public List<String> getTip_desc() {
        return tip_desc;
    }

    public void setTip_desc(List<String> tip_desc) {
        this.tip_desc = tip_desc;
    }
}
