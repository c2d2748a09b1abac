/*
 * Drives a red-dot ImageView for items on the "more" page. It compares the time passed in with the
 * one stored in SharedPreferences and reads a per-item touched flag. Unlike the message helper, a
 * stored time that matches stays visible until the item is flagged as touched; after that it is
 * hidden until a different time comes in.
 */
package com.evneren.mall.mine.helpe;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvovo.utils.StringUtil;

/**
 * 更多页面各条目的红点：服务器下发的时间与本地保存的时间不同时显示红点，
 * 点击过条目后记录为已查看。
 */
public class MoreRedPointHelper {
    /**
     * Separate preferences file from MoreMessageRedPointHelper, so flags set through one helper do
     * not affect the other.
     */
    private static final String MoreRedPointKey = "MoreRedPoint";

    public static void showRedRound(Context context, String ItemKey, ImageView ivRedPoint, String newTime) {
        //保存到本地的最新红点小时间
        String oldTime = "";
        boolean isTouchRecordDot = false;
        // Hidden first, so any case no branch handles ends hidden. For example, touched with the
        // same time falls through every branch and stays GONE.
        ivRedPoint.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(newTime)) {
            oldTime = getShowRedRoundTime(context, ItemKey);
            isTouchRecordDot = isTouchedShowRecordRedDot(context, ItemKey);
            if (!StringUtil.isBlank(newTime) //新最新时间有值
                && (!isTouchRecordDot && !"0".equals(newTime))//未询问。并且 时间不为空
                && !newTime.equals(oldTime)) {
                //新时间 != 旧时间
                //显示红点.并设置最新的时间
                ivRedPoint.setVisibility(View.VISIBLE);
                // After storing, a repeat call with the same time takes the third branch and stays
                // visible while the flag remains false.
                setShowRedRoundTime(context, ItemKey, newTime);
            } else if (!StringUtil.isBlank(newTime) //有值
                       && (isTouchRecordDot && !"0".equals(newTime))//询问过。并且 时间不为空
                       && !newTime.equals(oldTime)) {
                //新时间 != 旧时间
                //显示红点.并设置最新的时间
                ivRedPoint.setVisibility(View.VISIBLE);
                // A new time reopens an item that was already touched, by showing the dot and
                // clearing the flag.
                setShowRedRoundTime(context, ItemKey, newTime);
                //设置未询问
                setTouchedShowRecordRedDot(context, ItemKey, false);
            } else if (!StringUtil.isBlank(newTime)
                       && (!isTouchRecordDot && !"0".equals(newTime))
                       && newTime.equals(oldTime)) {
                //新时间 == 本地保存的时间（一样），且未查看
                //继续显示红点
                ivRedPoint.setVisibility(View.VISIBLE);
            } else if (StringUtil.isBlank(newTime) || "0".equals(newTime)) {
                // "0" and blank times hide the dot without storing anything.
                ivRedPoint.setVisibility(View.GONE);
            }
        }
    }

    public static void setShowRedRoundTime(Context context, String ItemKey, String date) {
        String spKey = ItemKey + "showRedRoundTimeKey";
        SharedPreferences sp = context.getSharedPreferences(MoreRedPointKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString(spKey, date);
        et.apply();
    }

    /**
     * Passing true here is the only way to hide the dot for a time that is already stored.
     */
    public static void setTouchedShowRecordRedDot(Context context, String ItemKey, boolean isFlag) {
        String spKey = ItemKey + "isTouchedShowRedRoundKey";
        SharedPreferences sp = context.getSharedPreferences(MoreRedPointKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putBoolean(spKey, isFlag);
        et.apply();
    }

    private static boolean isTouchedShowRecordRedDot(Context context, String ItemKey) {
        String spKey = ItemKey + "isTouchedShowRedRoundKey";
        SharedPreferences sp = context.getSharedPreferences(MoreRedPointKey, Context.MODE_PRIVATE);
        return sp.getBoolean(spKey, false);
    }

    /**
     * Returns "" when nothing is stored, so the first non-empty, non-"0" time shows the dot.
     */
    private static String getShowRedRoundTime(Context context, String ItemKey) {
        String spKey = ItemKey + "showRedRoundTimeKey";
        SharedPreferences sp = context.getSharedPreferences(MoreRedPointKey, Context.MODE_PRIVATE);
        return sp.getString(spKey, "");
    }
}
