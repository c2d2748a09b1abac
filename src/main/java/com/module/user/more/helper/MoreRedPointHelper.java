/*
 * Tracks per-item red-dot state in its own preferences file and applies it to an ImageView's
 * visibility. showRedRound hides the dot first. It shows the dot when a non-blank, non-"0" time
 * differs from the stored one, or when the time is unchanged and the item is untouched. Only
 * setting touched to true, as MoreClickHelper does, hides it for a time already stored.
 */
package com.module.user.more.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.framework.utils.StringUtil;

public class MoreRedPointHelper {

   /**
    * Keys such as "loan_records" that MoreClickHelper marks as touched live in this file, not in
    * MoreMessageRedPointHelper's.
    */
   private static final String MoreRedPointKey = "MoreRedPoint";

    /**
     * 小红点显示
     *
     * @param context         上下文
     * @param ItemKey         对应的key
     * @param ivRedPoint      小红点控件
     * @param newTime         最新的更新时间
     */
    public static void showRedRound(Context context,String ItemKey, ImageView ivRedPoint, String newTime) {
        // 第一步设置不显示小红点
        ivRedPoint.setVisibility(View.GONE);
        // A null or empty newTime keeps the dot hidden and writes nothing.
        if (!TextUtils.isEmpty(newTime)) {
            String oldTime = getShowRedRoundTime(context,ItemKey);
            boolean isTouchedShowRecordRedDot = isTouchedShowRecordRedDot(context,ItemKey);
            // Example: stored "", untouched, newTime "5" takes this branch, shows the dot and
            // stores "5". Later calls with "5" reach the third branch and keep it visible. After a
            // tap sets touched, "5" matches no branch and the dot stays hidden until "6" arrives
            // through the second branch.
            if (!StringUtil.isBlank(newTime)&&!isTouchedShowRecordRedDot&&!"0".equals(newTime)&&!newTime.equals(oldTime)) {
                //有新数据且未点过，显示小红点
                ivRedPoint.setVisibility(View.VISIBLE);
                setShowRedRoundTime(context,ItemKey, newTime);
            } else if (!StringUtil.isBlank(newTime) && isTouchedShowRecordRedDot && !"0".equals(newTime)&&! newTime.equals(oldTime)) {
                //点过了，但是又一条新的，再露出小红点
                ivRedPoint.setVisibility(View.VISIBLE);
                setShowRedRoundTime(context,ItemKey,  newTime);
                // Clearing touched lets the unchanged-time branch keep the dot visible on later
                // calls until the next tap.
                setTouchedShowRecordRedDot(context,ItemKey,false);
            } else if (!StringUtil.isBlank(newTime) && !isTouchedShowRecordRedDot && !"0".equals(newTime)&&newTime.equals(oldTime)) {
                //有消息，未点过，显示
                ivRedPoint.setVisibility(View.VISIBLE);
            } else if (StringUtil.isBlank(newTime) || "0".equals(newTime)) {
                ivRedPoint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 保存小红点的出现时间
     */
    public static void setShowRedRoundTime(Context context,String ItemKey, String date) {
        String spKey = ItemKey+ "showRedRoundTimeKey";
        SharedPreferences preferences = context.getSharedPreferences(MoreRedPointKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(spKey,date);
        // apply updates memory at once and disk in the background, so the next read here sees the
        // value.
        editor.apply();
    }

    /**
     * 小窗红点点击的状态,用于判断如下：如果为true,就表示之前点过，只有下一次的红点才重新显示
     */
    public static void setTouchedShowRecordRedDot(Context context,String ItemKey, boolean isTouchedShowRedRound) {
        String spKey = ItemKey+ "isTouchedShowRedRoundKey";
        SharedPreferences preferences = context.getSharedPreferences(MoreRedPointKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(spKey,isTouchedShowRedRound);
        editor.apply();
    }

    /**
     * 小窗红点点击的状态,用于判断如下：如果为true,就表示之前点过，只有下一次的红点才重新显示
     */
    private static boolean isTouchedShowRecordRedDot(Context context,String ItemKey) {
        String spKey = ItemKey+ "isTouchedShowRedRoundKey";
        SharedPreferences preferences = context.getSharedPreferences(MoreRedPointKey, Context.MODE_PRIVATE);
        // Defaults to false, so an item never tapped counts as untouched.
        return preferences.getBoolean(spKey, false);
    }

    /**
     * 读取最后保存时间
     */
    private static String getShowRedRoundTime(Context context,String ItemKey) {
        String spKey = ItemKey+ "showRedRoundTimeKey";
        SharedPreferences preferences = context.getSharedPreferences(MoreRedPointKey, Context.MODE_PRIVATE);
        // The empty default makes any non-empty newTime count as new on first use.
        return preferences.getString(spKey, "");
    }
}
