/*
 * Holds an int count and tip, jump and icon strings as plain getter and setter pairs; HeaderInfo
 * keeps a list of these. It extends BaseResponseBean but adds no logic, and orderCounts reads 0
 * until set.
 */
package com.common.repository.http.entity.user;

import com.common.repository.http.param.BaseResponseBean;

public class OrderStadusBean extends BaseResponseBean {
    /**
     * Any int is accepted, including negatives, since the setter applies no check.
     */
    private int orderCounts;
    private String statuJump;
    private String statuTip;
    private String statuIconUrl;

    public int getOrderCounts() {
        return orderCounts;
    }

    public void setOrderCounts(int orderCounts) {
        this.orderCounts = orderCounts;
    }

    public String getStatuJump() {
        return statuJump;
    }

    public void setStatuJump(String statuJump) {
        this.statuJump = statuJump;
    }

    public String getStatuTip() {
        return statuTip;
    }

    public void setStatuTip(String statuTip) {
        this.statuTip = statuTip;
    }

    public String getStatuIconUrl() {
        return statuIconUrl;
    }

    public void setStatuIconUrl(String statuIconUrl) {
        this.statuIconUrl = statuIconUrl;
    }
}
