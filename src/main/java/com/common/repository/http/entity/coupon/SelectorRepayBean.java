/*
 * Holds one repayment that a voucher can be applied to: order_id, a name, two time strings and
 * true_total_money as a double. Everything is a plain get or set, so ordering by
 * plan_repayment_time or summing amounts is left to the caller.
 */
package com.common.repository.http.entity.coupon;

/**
 * 可抵扣的还款
 */
public class SelectorRepayBean {
    /**
     * order_id is a String, so it is matched by equals rather than numerically; "007" and "7"
     * differ.
     */
    private String order_id;
    private String total_money_name;
    private String total_money_time;
    private String plan_repayment_time;
    /**
     * A double that reads as 0.0 when not set; repeated sums can drift, since adding 0.1 ten times
     * gives 0.9999999999999999, so round before showing totals.
     */
    private double true_total_money;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTotal_money_name() {
        return total_money_name;
    }

    public void setTotal_money_name(String total_money_name) {
        this.total_money_name = total_money_name;
    }

    public String getTotal_money_time() {
        return total_money_time;
    }

    public void setTotal_money_time(String total_money_time) {
        this.total_money_time = total_money_time;
    }

    public String getPlan_repayment_time() {
        return plan_repayment_time;
    }

    public void setPlan_repayment_time(String plan_repayment_time) {
        this.plan_repayment_time = plan_repayment_time;
    }

    public double getTrue_total_money() {
        return true_total_money;
    }

    public void setTrue_total_money(double true_total_money) {
        this.true_total_money = true_total_money;
    }
}
