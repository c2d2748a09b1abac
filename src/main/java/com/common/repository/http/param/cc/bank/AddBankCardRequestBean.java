/*
 * Add-bank-card request: bank_id, card_no, phone and code are all strings, so leading zeros in a
 * card number survive. Any field left unset stays null.
 */
package com.common.repository.http.param.cc.bank;

import com.common.repository.http.param.BaseRequestBean;

public class AddBankCardRequestBean extends BaseRequestBean {
    private String bank_id;
    private String card_no;
    private String phone;
    /**
     * Stored as given, with no format or length check in this class.
     */
    private String code;

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
