/*
 * Holds one red packet whose title, amount, bank_name, str_date and is_use are all strings.
 * Because is_use is text, branching on the codes in the class note means comparing strings, for
 * example "1".equals(getIs_use()), which also copes with null.
 */
package com.common.repository.http.entity.coupon;

/**
 * 红包; is_use "1"/"2"/"3".
 */
public class RedPackageFragmentBean {
    private String title;
    private String amount;
    private String bank_name;
    private String str_date;
    private String is_use;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getStr_date() {
        return str_date;
    }

    public void setStr_date(String str_date) {
        this.str_date = str_date;
    }

    public String getIs_use() {
        return is_use;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }
}
