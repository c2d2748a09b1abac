/*
 * One entry of an amount list, holding amount and lock as strings. No parsing into numbers or
 * flags happens here.
 */
package com.common.repository.http.entity.cc.other;

public class AmountListBean {
    private String amount;
    private String lock;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }
}
