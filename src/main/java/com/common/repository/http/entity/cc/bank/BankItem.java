/*
 * Carries one bank or bank card entry: numeric ids, display text, a url and a withholding flag,
 * each read and written through plain accessors.
 */
package com.common.repository.http.entity.cc.bank;

/**
 * 银行 / 银行卡
 */
public class BankItem {
    /**
     * bank_id and card_id are ints, so an absent value reads as 0 rather than null, and cannot be
     * told apart from a real id of 0.
     */
    private int bank_id;
    private String bank_name;
    private String bank_info;
    private String url;
    private int card_id;
    private int is_supprot_withhold;//0 不支持还款代扣

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_info() {
        return bank_info;
    }

    public void setBank_info(String bank_info) {
        this.bank_info = bank_info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    /**
     * Returns the flag as an int; only 0 has a meaning noted here, and any other value is passed
     * through unchanged.
     */
    public int getIs_supprot_withhold() {
        return is_supprot_withhold;
    }

    public void setIs_supprot_withhold(int is_supprot_withhold) {
        this.is_supprot_withhold = is_supprot_withhold;
    }
}
