/*
 * Bundles the settings for one page of the cash red-envelope record pager: its tab title,
 * empty-state text, request type and icon resource. The constructor is private, so the two factory
 * methods are the only way to get instances. The reward record uses request type 0 and the
 * withdrawals record type 1.
 */
package com.module.money.coupon.cash_red_envelope;

import com.main.app.R;

public class CashRedEnvelopeConstant {

    private String title;
    private String emptyDesc;

    public static CashRedEnvelopeConstant createRewardRecord() {
        return new CashRedEnvelopeConstant("奖励记录", "暂无奖励记录，去其他地方瞅瞅吧...",
                0, R.drawable.coupon_cash_red_package_reward_icon);
    }

    public static CashRedEnvelopeConstant createWithdrawalsRecord() {
        return new CashRedEnvelopeConstant("提现记录", "暂无提现记录，去其他地方瞅瞅吧...",
                1, R.drawable.coupon_cash_red_package_withdrawals_icon);
    }

    private int requestType;
    private int iconResId;


    private CashRedEnvelopeConstant(String title, String emptyDesc, int type, int iconResId) {
        this.title = title;
        this.emptyDesc = emptyDesc;
        this.requestType = type;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public String getEmptyDesc() {
        return emptyDesc;
    }

    public int getRequestType() {
        return requestType;
    }

    public int getIconResId() {
        return iconResId;
    }
}
