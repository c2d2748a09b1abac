/*
 * Holds everything the loan confirmation page shows and lets the user change. For each choice
 * there is a selected value plus the list of options behind it: money with money_list, period with
 * period_list, purposeId with purpose_list, and coupon_id with coupon_list. Around these sit fee
 * strings, a repayment plan, process steps and three fixed link pairs. Nothing here computes or
 * checks anything, so the fields agree with each other only as far as the values set into them do.
 * The class and every nested bean are Serializable, so the whole graph can be written out as one
 * object.
 */
package com.common.repository.http.entity.loan;

import java.io.Serializable;
import java.util.List;

/**
 * 借款确认; is_stage 1 大额分期 2 短期, fee_type 1 非秒扣 2 秒扣 3 综合费后置.
 */
public class ConfirmLoanBean implements Serializable {
    private String title;
    /**
     * The selected amount as a string. The allowed amounts are in money_list.
     */
    private String money;
    /**
     * As strings these compare and sort as text unless parsed first. For example, "90000" sorts
     * after "150000", and 150000 fen is 1500.00 yuan.
     */
    private List<String> money_list;//分,如 "150000"
    /**
     * The selected period as an int. period_list pairs each int period with its display text.
     */
    private int period;
    private List<PeriodBean> period_list;
    /**
     * Uses the same key name as PurposeBean.purposeId, so the chosen purpose can be matched
     * against purpose_list by string equality.
     */
    private String purposeId;
    private List<PurposeBean> purpose_list;
    private int loanType;
    private String location;
    private int card_type;
    private int extend;
    private String bank_and_card;
    /**
     * counter_fee, true_money and the amount above are separate strings. No arithmetic links them
     * here, so a change to one does not update the others.
     */
    private String counter_fee;
    private String counter_fee_tips;
    private String true_money;
    private String explain;
    /**
     * An int that is never set stays 0, which matches neither of the two stage codes in the class
     * doc.
     */
    private int is_stage;
    /**
     * As with is_stage, the default 0 matches none of the three fee codes.
     */
    private int fee_type;
    /**
     * Any value other than 1, including the default 0, reads as not eligible to raise the quota.
     */
    private int needQuota;//1 可提额
    private int real_pay_pwd_status;//1 已设置交易密码
    /**
     * Matched against CouponListBean.coupon_id in coupon_list. Null when no coupon has been chosen
     * or sent.
     */
    private String coupon_id;
    private List<CouponListBean> coupon_list;
    /**
     * Only the value 1 hides the list. The default 0 leaves it shown.
     */
    private int hide_coupon_list;//1 隐藏优惠券
    private String all_late_free;
    private String all_late_free_tips;
    /**
     * Kept next to all_late_free as a separate string, so both can be shown. Nothing here derives
     * one from the other.
     */
    private String original_all_late_free;
    /**
     * repay_plan is a single string, while repay_plan_list holds the per-instalment rows as
     * RepayPlanBean. The two are set independently.
     */
    private String repay_plan;
    private List<RepayPlanBean> repay_plan_list;
    private List<LoanProcessBean> loanProcess;
    /**
     * Three fixed text/url pairs rather than a list. Each text belongs with the url of the same
     * number, so a fourth link would need new fields and accessors.
     */
    private String url_one_text;
    private String url_one;
    private String url_two_text;
    private String url_two;
    private String url_three_text;
    private String url_three;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<String> getMoney_list() {
        return money_list;
    }

    public void setMoney_list(List<String> money_list) {
        this.money_list = money_list;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public List<PeriodBean> getPeriod_list() {
        return period_list;
    }

    public void setPeriod_list(List<PeriodBean> period_list) {
        this.period_list = period_list;
    }

    public String getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(String purposeId) {
        this.purposeId = purposeId;
    }

    public List<PurposeBean> getPurpose_list() {
        return purpose_list;
    }

    public void setPurpose_list(List<PurposeBean> purpose_list) {
        this.purpose_list = purpose_list;
    }

    public int getLoanType() {
        return loanType;
    }

    public void setLoanType(int loanType) {
        this.loanType = loanType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public int getExtend() {
        return extend;
    }

    public void setExtend(int extend) {
        this.extend = extend;
    }

    public String getBank_and_card() {
        return bank_and_card;
    }

    public void setBank_and_card(String bank_and_card) {
        this.bank_and_card = bank_and_card;
    }

    public String getCounter_fee() {
        return counter_fee;
    }

    public void setCounter_fee(String counter_fee) {
        this.counter_fee = counter_fee;
    }

    public String getCounter_fee_tips() {
        return counter_fee_tips;
    }

    public void setCounter_fee_tips(String counter_fee_tips) {
        this.counter_fee_tips = counter_fee_tips;
    }

    public String getTrue_money() {
        return true_money;
    }

    public void setTrue_money(String true_money) {
        this.true_money = true_money;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getIs_stage() {
        return is_stage;
    }

    public void setIs_stage(int is_stage) {
        this.is_stage = is_stage;
    }

    public int getFee_type() {
        return fee_type;
    }

    public void setFee_type(int fee_type) {
        this.fee_type = fee_type;
    }

    public int getNeedQuota() {
        return needQuota;
    }

    public void setNeedQuota(int needQuota) {
        this.needQuota = needQuota;
    }

    public int getReal_pay_pwd_status() {
        return real_pay_pwd_status;
    }

    public void setReal_pay_pwd_status(int real_pay_pwd_status) {
        this.real_pay_pwd_status = real_pay_pwd_status;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public List<CouponListBean> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponListBean> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public int getHide_coupon_list() {
        return hide_coupon_list;
    }

    public void setHide_coupon_list(int hide_coupon_list) {
        this.hide_coupon_list = hide_coupon_list;
    }

    public String getAll_late_free() {
        return all_late_free;
    }

    public void setAll_late_free(String all_late_free) {
        this.all_late_free = all_late_free;
    }

    public String getAll_late_free_tips() {
        return all_late_free_tips;
    }

    public void setAll_late_free_tips(String all_late_free_tips) {
        this.all_late_free_tips = all_late_free_tips;
    }

    public String getOriginal_all_late_free() {
        return original_all_late_free;
    }

    public void setOriginal_all_late_free(String original_all_late_free) {
        this.original_all_late_free = original_all_late_free;
    }

    public String getRepay_plan() {
        return repay_plan;
    }

    public void setRepay_plan(String repay_plan) {
        this.repay_plan = repay_plan;
    }

    public List<RepayPlanBean> getRepay_plan_list() {
        return repay_plan_list;
    }

    public void setRepay_plan_list(List<RepayPlanBean> repay_plan_list) {
        this.repay_plan_list = repay_plan_list;
    }

    public List<LoanProcessBean> getLoanProcess() {
        return loanProcess;
    }

    public void setLoanProcess(List<LoanProcessBean> loanProcess) {
        this.loanProcess = loanProcess;
    }

    public String getUrl_one_text() {
        return url_one_text;
    }

    public void setUrl_one_text(String url_one_text) {
        this.url_one_text = url_one_text;
    }

    public String getUrl_one() {
        return url_one;
    }

    public void setUrl_one(String url_one) {
        this.url_one = url_one;
    }

    public String getUrl_two_text() {
        return url_two_text;
    }

    public void setUrl_two_text(String url_two_text) {
        this.url_two_text = url_two_text;
    }

    public String getUrl_two() {
        return url_two;
    }

    public void setUrl_two(String url_two) {
        this.url_two = url_two;
    }

    public String getUrl_three_text() {
        return url_three_text;
    }

    public void setUrl_three_text(String url_three_text) {
        this.url_three_text = url_three_text;
    }

    public String getUrl_three() {
        return url_three;
    }

    public void setUrl_three(String url_three) {
        this.url_three = url_three;
    }

    /**
     * Serializable because instances sit inside period_list. Writing the outer bean with a
     * non-serializable element throws NotSerializableException. The other nested beans implement
     * it for the same reason.
     */
    public static class PeriodBean implements Serializable {
        private int period;
        private String period_text;

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public String getPeriod_text() {
            return period_text;
        }

        public void setPeriod_text(String period_text) {
            this.period_text = period_text;
        }
    }

    /**
     * One loan purpose option. Its purposeId is what gets copied into the outer purposeId when
     * chosen.
     */
    public static class PurposeBean implements Serializable {
        private String purposeId;
        private String name;

        public String getPurposeId() {
            return purposeId;
        }

        public void setPurposeId(String purposeId) {
            this.purposeId = purposeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One selectable coupon, with a title and a secondary line of text.
     */
    public static class CouponListBean implements Serializable {
        private String coupon_id;
        private String title;
        private String sub_msg;

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSub_msg() {
            return sub_msg;
        }

        public void setSub_msg(String sub_msg) {
            this.sub_msg = sub_msg;
        }
    }

    /**
     * One instalment row. money and date are strings, so they are displayed exactly as received
     * with no formatting applied here.
     */
    public static class RepayPlanBean implements Serializable {
        private String title;
        private String money;
        private String date;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * One step of the loan process, as a title plus content text.
     */
    public static class LoanProcessBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
