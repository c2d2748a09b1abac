/*
 * Works out, per message-centre item, whether a red dot should show by comparing the newest time
 * the caller passes in with the time last stored for that item in SharedPreferences, along with a
 * per-item "touched" flag. showRedPointState only returns the decision, while both showRedRound
 * overloads also set a toolbar's right button to the normal or dot image. When a non-"0" time
 * differs from the stored one, every entry point stores the new time and resets the touched flag
 * to false, so the dot is reported only on the first call that sees that time.
 */
package com.evneren.mall.mine.helpe;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.mcc.ui.title.ToolBarTitleViewTwo;
import com.galvovo.utils.StringUtil;

public class MoreMessageRedPointHelper {
    /**
     * Name of the preferences file holding all items' times and flags; it differs from the one
     * used by MoreRedPointHelper, so the same ItemKey does not share state between the two
     * helpers.
     */
    private static final String MoreRedPointKey = "MoreMessageRedPoint";

    /**
     * 获取消息中心item的红点状态
     *
     * @param context
     * @param ItemKey  使用最新时间的key作为表示
     * @param newTime   最新时间
     * @return true：有消息
     *         false：无消息
     */
    public static boolean showRedPointState(Context context, String ItemKey, String newTime) {
        //保存到本地的最新红点小时间
        String oldTime = "";
        boolean isTouchRecordDot = false;
        boolean flag = false;

        // A null or empty newTime skips all reads and writes, so the result stays false.
        if (!TextUtils.isEmpty(newTime)) {
            // Returns "" when nothing has been stored for this item yet, and "" never equals a
            // non-empty newTime, so the first non-"0" time always counts as new.
            oldTime = getShowRedRoundTime(context, ItemKey);
            isTouchRecordDot = isTouchedShowRecordRedDot(context, ItemKey);
            // Taken together, the first two branches mean that any non-blank, non-"0" newTime
            // different from the stored one shows the dot; the touched flag only decides whether
            // it also has to be cleared.
            if (!StringUtil.isBlank(newTime) //新最新时间有值
                && (!isTouchRecordDot && !"0".equals(newTime))//未询问。并且 时间不为空
                && !newTime.equals(oldTime)) {
                //新时间 != 旧时间
                //显示红点.并设置最新的时间
                setShowRedRoundTime(context, ItemKey, newTime);
                // Storing newTime here is what makes the dot one-shot: with "100" stored, newTime
                // "200" returns true and stores "200", and a later call with "200" matches oldTime
                // and returns false.
                flag = true;
            } else if (!StringUtil.isBlank(newTime) //有值
                       && (isTouchRecordDot && !"0".equals(newTime))//询问过。并且 时间不为空
                       && !newTime.equals(oldTime)) {
                //新时间 != 旧时间
                //显示红点.并设置最新的时间
                setShowRedRoundTime(context, ItemKey, newTime);
                //设置未询问
                setTouchedShowRecordRedDot(context, ItemKey, false);
                // Both "changed" branches end with the touched flag false, so after a new time the
                // item counts as not yet touched whatever it was before.
                flag = true;
            } else if ((!StringUtil.isBlank(newTime) && (!isTouchRecordDot && !"0".equals(newTime))
                        && newTime.equals(oldTime))
                       || StringUtil.isBlank(newTime)
                       || !"0".equals(newTime)) {
                //无需处理

            }
        }
        // True only when one of the first two branches stored a new time.
        return flag;
    }

    /**
     * 红点
     */
    public static boolean showRedRound(Context context, String ItemKey, ToolBarTitleView toolBarTitleView, int normalId, int dotId, String newTime) {
        //保存到本地的最新红点小时间
        String oldTime = "";
        boolean isTouchRecordDot = false;
        boolean flag = false;

        // The normal image is set before any check, so every path that does not pick the dot,
        // including null or empty newTime, leaves the normal icon showing.
        toolBarTitleView.setRightButtonImg(normalId);

        if (!TextUtils.isEmpty(newTime)) {
            oldTime = getShowRedRoundTime(context, ItemKey);
            isTouchRecordDot = isTouchedShowRecordRedDot(context, ItemKey);
            if (!StringUtil.isBlank(newTime) //新最新时间有值
                && (!isTouchRecordDot && !"0".equals(newTime))//未询问。并且 时间不为空
                && !newTime.equals(oldTime)) {
                //新时间 != 旧时间
                //显示红点.并设置最新的时间
                toolBarTitleView.setRightButtonImg(dotId);
                setShowRedRoundTime(context, ItemKey, newTime);
                // The returned flag mirrors the dot image: true exactly when dotId was set.
                flag = true;
            } else if (!StringUtil.isBlank(newTime) //有值
                       && (isTouchRecordDot && !"0".equals(newTime))//询问过。并且 时间不为空
                       && !newTime.equals(oldTime)) {
                //新时间 != 旧时间
                //显示红点.并设置最新的时间
                toolBarTitleView.setRightButtonImg(dotId);
                setShowRedRoundTime(context, ItemKey, newTime);
                //设置未询问
                setTouchedShowRecordRedDot(context, ItemKey, false);
                flag = true;
            } else if (!StringUtil.isBlank(newTime)
                       && (!isTouchRecordDot && !"0".equals(newTime))
                       && newTime.equals(oldTime)) {
                //新时间 == 本地保存的时间（一样）
                //关闭小红点
                toolBarTitleView.setRightButtonImg(normalId);
            } else if (StringUtil.isBlank(newTime) || "0".equals(newTime)) {
                // "0" is treated like a missing time: the icon stays normal and nothing is stored.
                toolBarTitleView.setRightButtonImg(normalId);
            }
        }
        return flag;
    }

    /**
     * 红点
     */
    public static void showRedRound(Context context, String ItemKey, ToolBarTitleViewTwo toolBarTitleView, int normalId, int dotId, String newTime) {
        //保存到本地的最新红点小时间
        String oldTime = "";
        boolean isTouchRecordDot = false;
        // Same sequence as the boolean overload above, written for ToolBarTitleViewTwo and without
        // a result.
        toolBarTitleView.setRightButtonImg(normalId);
        if (!TextUtils.isEmpty(newTime)) {
            oldTime = getShowRedRoundTime(context, ItemKey);
            isTouchRecordDot = isTouchedShowRecordRedDot(context, ItemKey);
            if (!StringUtil.isBlank(newTime) //新最新时间有值
                && (!isTouchRecordDot && !"0".equals(newTime))//未询问。并且 时间不为空
                && !newTime.equals(oldTime)) {
                //新时间 != 旧时间
                //显示红点.并设置最新的时间
                toolBarTitleView.setRightButtonImg(dotId);
                setShowRedRoundTime(context, ItemKey, newTime);
            } else if (!StringUtil.isBlank(newTime) //有值
                       && (isTouchRecordDot && !"0".equals(newTime))//询问过。并且 时间不为空
                       && !newTime.equals(oldTime)) {
                //新时间 != 旧时间
                //显示红点.并设置最新的时间
                toolBarTitleView.setRightButtonImg(dotId);
                setShowRedRoundTime(context, ItemKey, newTime);
                //设置未询问
                setTouchedShowRecordRedDot(context, ItemKey, false);
            } else if (!StringUtil.isBlank(newTime)
                       && (!isTouchRecordDot && !"0".equals(newTime))
                       && newTime.equals(oldTime)) {
                //新时间 == 本地保存的时间（一样）
                //关闭小红点
                toolBarTitleView.setRightButtonImg(normalId);
            } else if (StringUtil.isBlank(newTime) || "0".equals(newTime)) {
                toolBarTitleView.setRightButtonImg(normalId);
            }
        }
    }


    /**
     * Stores under ItemKey + "showRedRoundTimeKey", so an ItemKey of "a" gives
     * "ashowRedRoundTimeKey". apply() updates the in-memory preferences at once, so the next read
     * in the same process already sees the new time.
     */
    public static void setShowRedRoundTime(Context context, String ItemKey, String date) {
        String spKey = ItemKey + "showRedRoundTimeKey";
        SharedPreferences sp = context.getSharedPreferences(MoreRedPointKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString(spKey, date);
        et.apply();
    }

    /**
     * The show methods only ever write false here. A true value comes only from an outside call to
     * this public setter, and it keeps the dot hidden until a different time arrives.
     */
    public static void setTouchedShowRecordRedDot(Context context, String ItemKey, boolean isFlag) {
        String spKey = ItemKey + "isTouchedShowRedRoundKey";
        SharedPreferences sp = context.getSharedPreferences(MoreRedPointKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putBoolean(spKey, isFlag);
        et.apply();
    }

    /**
     * Defaults to false, so an item that has never been flagged counts as untouched.
     */
    private static boolean isTouchedShowRecordRedDot(Context context, String ItemKey) {
        String spKey = ItemKey + "isTouchedShowRedRoundKey";
        SharedPreferences sp = context.getSharedPreferences(MoreRedPointKey, Context.MODE_PRIVATE);
        return sp.getBoolean(spKey, false);
    }

    private static String getShowRedRoundTime(Context context, String ItemKey) {
        String spKey = ItemKey + "showRedRoundTimeKey";
        SharedPreferences sp = context.getSharedPreferences(MoreRedPointKey, Context.MODE_PRIVATE);
        return sp.getString(spKey, "");
    }
}
