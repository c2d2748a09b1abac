/*
 * Tracks, per item key, whether a newly reported time should show a red dot, keeping the last
 * shown time and a touched flag in one private SharedPreferences file. Each check reads both
 * stored values. When newTime is non-empty, not blank, not "0" and differs from the stored time,
 * it stores newTime, clears the touched flag and reports or draws the dot. The two showRedRound
 * overloads apply the same rule to a toolbar's right button image. Callers set the touched flag
 * through setTouchedShowRecordRedDot.
 */
package com.galvovo.mcc.more;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.mcc.ui.title.ToolBarTitleViewTwo;
import com.galvovo.utils.StringUtil;

public class MoreMessageRedPointHelper {

    /**
     * Name of the preferences file that every item shares; each entry key is prefixed with the
     * item key to keep items apart.
     */
    private static final String MoreRedPointKey = "MoreMessageRedPoint";

    /**
     * Returns true only when newTime differs from the stored time and is not blank or "0".
     * Example: with nothing stored, newTime "42" returns true and stores "42", and a second call
     * with "42" returns false. The touched flag never changes the result here; it is only cleared
     * when the time changes.
     */
    public static boolean showRedPointState(Context context,String itemKey,String newTime){

        // A null or empty newTime skips every check and writes nothing.
        if(!TextUtils.isEmpty(newTime)){
            String oldTime = getShowRedRoundTime(context,itemKey);
            boolean isTouchedShowRecordRedDot = isTouchedShowRecordRedDot(context,itemKey);
            // 默认没有谈过,当前数据不等于0
            if(!StringUtil.isBlank(newTime) && !isTouchedShowRecordRedDot && !"0".equals(newTime) && !newTime.equals(oldTime)){
                setShowRedRoundTime(context,itemKey,newTime);
                return true;
            }
            //已经点过并且时间有更新
            else if(!StringUtil.isBlank(newTime) && isTouchedShowRecordRedDot && !"0".equals(newTime) && !newTime.equals(oldTime)){
                setShowRedRoundTime(context,itemKey,newTime);
                setTouchedShowRecordRedDot(context,itemKey,false);
                return true;
            }
            else if(!StringUtil.isBlank(newTime) && !isTouchedShowRecordRedDot && !"0".equals(newTime) && newTime.equals(oldTime)){
                return false;
            }
            else if(!StringUtil.isBlank(newTime) && "0".equals(newTime)){
                return false;
            }

        }

        return false;
    }

    /**
     * 显示小红点
     */
    public static boolean showRedRound(Context context,String ItemKey,ToolBarTitleView toolBarTitleView,int normalId,int dotId, String newTime) {

        // The normal image is set first, so any path that misses both dot branches, including null
        // or empty newTime, leaves the normal image. The method returns true exactly when it
        // switches to dotId.
        toolBarTitleView.setRightButtonImg(normalId);

        if(!TextUtils.isEmpty(newTime)){
            String oldTime = getShowRedRoundTime(context,ItemKey);
            boolean isTouchedShowRecordRedDot = isTouchedShowRecordRedDot(context,ItemKey);
            // 默认没有谈过,当前数据不等于0
            if(!StringUtil.isBlank(newTime) && !isTouchedShowRecordRedDot && !"0".equals(newTime) && !newTime.equals(oldTime)){
                toolBarTitleView.setRightButtonImg(dotId);
                setShowRedRoundTime(context,ItemKey,newTime);
                return true;
            }
            //已经点过并且时间有更新
            else if(!StringUtil.isBlank(newTime) && isTouchedShowRecordRedDot && !"0".equals(newTime) && !newTime.equals(oldTime)){
                toolBarTitleView.setRightButtonImg(dotId);
                setShowRedRoundTime(context,ItemKey,newTime);
                setTouchedShowRecordRedDot(context,ItemKey,false);
                return true;
            }
            else if(!StringUtil.isBlank(newTime) && !isTouchedShowRecordRedDot && !"0".equals(newTime) && newTime.equals(oldTime)){
                // This branch and the next only set the normal image again, which was already
                // applied at the top.
                toolBarTitleView.setRightButtonImg(normalId);
            }
            else if(StringUtil.isBlank(newTime) || "0".equals(newTime)){
                toolBarTitleView.setRightButtonImg(normalId);
            }

        }

        return false;
    }

    /**
     * 显示小红点
     */
    public static void showRedRound(Context context,String ItemKey,ToolBarTitleViewTwo toolBarTitleView,int normalId,int dotId, String newTime) {

        // Same decisions as the overload above, applied to a ToolBarTitleViewTwo, with no result
        // returned.
        toolBarTitleView.setRightButtonImg(normalId);

        if(!TextUtils.isEmpty(newTime)){
            String oldTime = getShowRedRoundTime(context,ItemKey);
            boolean isTouchedShowRecordRedDot = isTouchedShowRecordRedDot(context,ItemKey);
            // 默认没有谈过,当前数据不等于0
            if(!StringUtil.isBlank(newTime) && !isTouchedShowRecordRedDot && !"0".equals(newTime) && !newTime.equals(oldTime)){
                toolBarTitleView.setRightButtonImg(dotId);
                setShowRedRoundTime(context,ItemKey,newTime);
            }
            //已经点过并且时间有更新
            else if(!StringUtil.isBlank(newTime) && isTouchedShowRecordRedDot && !"0".equals(newTime) && !newTime.equals(oldTime)){
                toolBarTitleView.setRightButtonImg(dotId);
                setShowRedRoundTime(context,ItemKey,newTime);
                setTouchedShowRecordRedDot(context,ItemKey,false);
            }
            else if(!StringUtil.isBlank(newTime) && !isTouchedShowRecordRedDot && !"0".equals(newTime) && newTime.equals(oldTime)){
                toolBarTitleView.setRightButtonImg(normalId);
            }
            else if(StringUtil.isBlank(newTime) || "0".equals(newTime)){
                toolBarTitleView.setRightButtonImg(normalId);
            }

        }

    }

    /**
     * 保存一个时间，用来存储上一次显示小红点的时间 和最新请求回来的时间做比较
     *
     * @param date
     */
    public static void setShowRedRoundTime(Context context,String ItemKey, String date) {
        // The key is the item key followed by a fixed suffix; item "a" uses
        // "ashowRedRoundTimeKey".
        String spKey = ItemKey +"showRedRoundTimeKey";
        SharedPreferences preferences = context.getSharedPreferences(MoreRedPointKey, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(spKey, date);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a read right after this sees the new time.
        editor.apply();
    }

    /**
     * 保存一个标识符号，标记小红点是否已被点击
     *
     * @param isTouchedShowRecordRedDot
     */
    public static void setTouchedShowRecordRedDot(Context context,String ItemKey, boolean isTouchedShowRecordRedDot) {
        // Callers mark an item as touched here; the next time change clears the flag through the
        // branches above.
        String spKey = ItemKey +"isTouchedShowRedRoundKey";
        SharedPreferences preferences = context.getSharedPreferences(MoreRedPointKey, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(spKey, isTouchedShowRecordRedDot);
        editor.apply();
    }

    /**
     * 小红点是否已被点击
     */
    private static boolean isTouchedShowRecordRedDot(Context context,String ItemKey) {
        String spKey = ItemKey +"isTouchedShowRedRoundKey";
        SharedPreferences preferences = context.getSharedPreferences(MoreRedPointKey, Activity.MODE_PRIVATE);
        // Defaults to false, so an item that was never marked counts as untouched.
        return preferences.getBoolean(spKey, false);
    }

    private static String getShowRedRoundTime(Context context,String ItemKey) {
        String spKey = ItemKey +"showRedRoundTimeKey";
        SharedPreferences preferences = context.getSharedPreferences(MoreRedPointKey, Activity.MODE_PRIVATE);
        // Defaults to "", so on the first check any non-empty newTime counts as changed.
        return preferences.getString(spKey, "");
    }

}
