/*
 * Describes one bound card for display: whether the step is done, the bank name, card number, icon
 * and an update link. All are plain values with no checks.
 */
package com.common.repository.http.entity.cc.bank;

public class BindBankCardInfoBean {
    /**
     * This is a primitive, so it is false until set, and its getter uses the isState form.
     */
    private boolean state;//是否完成
    private String card_bank_name;//银行卡名字
    /**
     * The card number is kept as a String, so any leading zeros or formatting are preserved.
     */
    private String card_num;
    private String card_icon;
    private String update_url;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getCard_icon() {
        return card_icon;
    }

    public void setCard_icon(String card_icon) {
        this.card_icon = card_icon;
    }

    public String getCard_bank_name() {
        return card_bank_name;
    }

    public void setCard_bank_name(String card_bank_name) {
        this.card_bank_name = card_bank_name;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }
}
