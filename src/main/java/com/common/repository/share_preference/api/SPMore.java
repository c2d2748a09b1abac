/*
 * Stores red-dot state for three entries (message, benefit and loan card) in a preferences file
 * named "more". Each entry has a timestamp string and a touched flag, kept under the public key
 * constants. Callers pass one of those keys to the generic methods, so the same four methods serve
 * all three entries. Nothing checks that a time key goes to the time methods or a flag key to the
 * flag methods. Writes use apply(), so they return before the data reaches disk.
 */
package com.common.repository.share_preference.api;

import android.content.Context;

import com.common.repository.share_preference.SPBase;

public class SPMore extends SPBase {

    private static final String NAME = "more";

    public static final String KEY_SHOW_RED_ROUND_MESSAGE_TIME =
            "show_red_round_message_time";//消息红点上的时间戳
    public static final String KEY_IS_TOUCHED_SHOW_RED_ROUND_MESSAGE =
            "is_touched_show_red_round_message";//是否点击过消息红点

    public static final String KEY_SHOW_RED_ROUND_BENEFIT_TIME =
            "show_red_round_benefit_time";//查看权益红点上的消息时间
    public static final String KEY_IS_TOUCHED_SHOW_RED_ROUND_BENEFIT =
            "is_touched_show_red_round_benefit";//是否点击过权益红点

    /**
     * The loan card's touched key below is named lend_record rather than loan; per their comments
     * the two keys belong to the same card.
     */
    public static final String KEY_SHOW_RED_ROUND_LOAN_TIME = "show_red_round_loan_time";//查看借款卡片显示时间
    public static final String KEY_IS_TOUCHED_SHOW_RED_ROUND_LEND_RECORD =
            "is_touched_show_red_round_lend_record";//是否点击过借款卡片

    public SPMore(Context context) {
        super(context, NAME);
    }

    /**
     * 获取点击消息、权益、借款的时间
     *
     * @param showRedRoundTimeKey 选择对应的key
     * @return 点击消息、权益、借款红点上的时间戳
     */
    public String getShowRedRoundTime(String showRedRoundTimeKey) {
        // Returns "" when no time has been saved under the key, so callers must treat an empty
        // string as never stored.
        return sp.getString(showRedRoundTimeKey, "");
    }

    /**
     * 设置点击消息、权益、借款的时间
     *
     * @param showRedRoundTimeKey 选择对应的key
     * @param date                时间
     */
    public void setShowRedRoundTime(String showRedRoundTimeKey, String date) {
        edit().putString(showRedRoundTimeKey, date).apply();
    }

    /**
     * 是否点击消息、权益、借款的小红点
     *
     * @param isTouchedShowRedRoundKey 选择对应的key
     * @return 是否点击消息、权益、借款的小红点
     */
    public boolean isTouchedShowRecordRedDot(String isTouchedShowRedRoundKey) {
        // Defaults to false, so an entry whose flag was never written counts as not yet touched.
        return sp.getBoolean(isTouchedShowRedRoundKey, false);
    }

    /**
     * 设置消息、权益、借款是否点击的状态
     *
     * @param isTouchedShowRedRoundKey    选择对应的key
     * @param isTouchedShowRecordRedDot 是否点击对应事项
     */
    public void setTouchedShowRecordRedDot(String isTouchedShowRedRoundKey,
                                           boolean isTouchedShowRecordRedDot) {
        edit().putBoolean(isTouchedShowRedRoundKey, isTouchedShowRecordRedDot).apply();
    }
}
