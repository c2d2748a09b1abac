/*
 * Persists the latest repayment tip in a preferences file named "repay": its unique id, status,
 * time, text and whether it has been shown. resetRepayTipInfo writes all five fields from a
 * RepayTipBean and sets the shown flag back to false, so a newly stored tip starts unshown.
 * setShowRepayTip then marks it shown. clearRepayTipInfo removes the same five keys, after which
 * every getter returns its default.
 */
package com.common.repository.share_preference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.repository.http.entity.app.RepayTipBean;
import com.common.repository.share_preference.SPBase;

public class SPRepay extends SPBase {
    private static final String NAME = "repay";

    private static final String KEY_REPAY_TIP_UNIQUE_ID = "repay_tip_unique_id";
    private static final String KEY_REPAY_TIP_STATUS = "repay_tip_status";
    private static final String KEY_HAS_SHOW_REPAY_TIP = "has_show_repay_tip";
    private static final String KEY_REPAY_TIP_TIME = "repay_tip_time";
    private static final String KEY_REPAY_TIP_TEXT = "repay_tip_text";

    /**
     * Value that getRepayTipTime returns when no tip is stored; it is public so callers can
     * compare against it.
     */
    public static final long REPAY_TIP_TIME_DEFAULT = 0L;

    public SPRepay(Context context) {
        super(context, NAME);
    }

    public boolean hasShowRepayTip() {
        return sp.getBoolean(KEY_HAS_SHOW_REPAY_TIP, false);
    }

    public void setShowRepayTip(boolean hasShowRepayTip) {
        edit().putBoolean(KEY_HAS_SHOW_REPAY_TIP, hasShowRepayTip).apply();
    }

    public long getRepayTipUniqueId() {
        // The id and the status below both read 0 when no tip has been stored.
        return sp.getLong(KEY_REPAY_TIP_UNIQUE_ID, 0);
    }

    public int getRepayTipStatus() {
        return sp.getInt(KEY_REPAY_TIP_STATUS, 0);
    }

    public long getRepayTipTime() {
        return sp.getLong(KEY_REPAY_TIP_TIME, REPAY_TIP_TIME_DEFAULT);
    }

    /**
     * 获取还款提示文案，没有时返回空字符串。
     */
    public String getRepayTipText() {
        return sp.getString(KEY_REPAY_TIP_TEXT, "");
    }

    /**
     * data must not be null, since its getters are called directly. All five keys go through one
     * editor and one apply(), so they are committed together and a reader never mixes fields from
     * two tips.
     */
    public void resetRepayTipInfo(RepayTipBean data) {
        SharedPreferences.Editor editor = edit();

        editor.putLong(KEY_REPAY_TIP_UNIQUE_ID, data.getUnique_id());
        editor.putInt(KEY_REPAY_TIP_STATUS, data.getStatus());
        editor.putBoolean(KEY_HAS_SHOW_REPAY_TIP, false);
        editor.putLong(KEY_REPAY_TIP_TIME, data.getTip_time());
        editor.putString(KEY_REPAY_TIP_TEXT, data.getTip_text());

        editor.apply();
    }

    public void clearRepayTipInfo() {
        SharedPreferences.Editor editor = edit();

        editor.remove(KEY_REPAY_TIP_UNIQUE_ID);
        editor.remove(KEY_REPAY_TIP_STATUS);
        editor.remove(KEY_HAS_SHOW_REPAY_TIP);
        editor.remove(KEY_REPAY_TIP_TIME);
        editor.remove(KEY_REPAY_TIP_TEXT);

        editor.apply();
    }
}
