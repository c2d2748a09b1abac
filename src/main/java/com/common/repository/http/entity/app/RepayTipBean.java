/*
 * Holds one repayment tip: a long id, an int status, a long time value and the tip text. The three
 * STATUS_ constants name 0, 1 and 2, but setStatus stores any int without comparing it to them. An
 * unset status reads 0, the same as STATUS_UNSHOW. The Status annotation has source retention, so
 * it is dropped at compile time.
 */
package com.common.repository.http.entity.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RepayTipBean {


    /**
     * 返回状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    /**
     * 灰色状态
     */
    public static final int STATUS_UNSHOW = 0;
    /**
     * 还款获取积分提示
     */
    public static final int STATUS_REPAY_TIP = 1;
    /**
     * 逾期补偿待补偿提示
     */
    public static final int STATUS_OVERDUE_TIP = 2;

    /**
     * unique_id and tip_time are longs that read 0 when unset. This class gives tip_time no unit
     * or format.
     */
    private long unique_id;

    private int status;

    private long tip_time;
    private String tip_text;


    public long getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(long unique_id) {
        this.unique_id = unique_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTip_time() {
        return tip_time;
    }

    public void setTip_time(long tip_time) {
        this.tip_time = tip_time;
    }

    public String getTip_text() {
        return tip_text;
    }

    public void setTip_text(String tip_text) {
        this.tip_text = tip_text;
    }
}
