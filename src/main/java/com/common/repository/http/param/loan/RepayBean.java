/*
 * Request bean for a repayment, holding order, repayment, card and period ids with password and
 * amount as strings; it also implements Serializable.
 */
package com.common.repository.http.param.loan;

import com.common.repository.http.param.BaseRequestBean;

import java.io.Serializable;

/**
 * Fields inherited from BaseRequestBean are written by Java serialization only if that class is
 * itself Serializable.
 */
public class RepayBean extends BaseRequestBean implements Serializable {
    /**
     * A fixed id keeps serialized forms readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 4240236346535959649L;
    /**
     * Every field here is a String and stays null until its setter is called.
     */
    private String order_id;

    private String repayment_id;
    private String card_id;
    private String pay_password;
    /**
     * The amount is held as text, so no numeric parsing or rounding happens in this class.
     */
    private String money;
    private String repayment_period_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getRepayment_id() {
        return repayment_id;
    }

    public void setRepayment_id(String repayment_id) {
        this.repayment_id = repayment_id;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRepayment_period_id() {
        return repayment_period_id;
    }

    public void setRepayment_period_id(String repayment_period_id) {
        this.repayment_period_id = repayment_period_id;
    }
}
