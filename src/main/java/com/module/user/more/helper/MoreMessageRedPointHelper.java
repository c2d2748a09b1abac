/*
 * Decides whether a red dot should appear on a toolbar button or tab, keeping per-item state in
 * the private SharedPreferences file named by MoreRedPointKey. For each ItemKey it stores the last
 * time value that raised a dot and a touched flag. A dot is raised when a non-blank, non-"0" time
 * differs from the stored one, and that time is then saved with the touched flag left or reset to
 * false. showRedRound draws the result as the ToolBarTitleView's right image, showRedPointState
 * returns it, and showRedPointTab uses a same-day rule instead.
 */
package com.module.user.more.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.framework.utils.StringUtil;
import com.module.store.utils.Utils;
import com.ui.title.ToolBarTitleView;

public class MoreMessageRedPointHelper {

   /**
    * This file name differs from MoreRedPointHelper's, so the two helpers keep separate state even
    * for the same ItemKey.
    */
   private static final String MoreRedPointKey = "MoreMessageRedPoint";

    /**
     * 小红点显示 红色 通用
     *
     * @param context         上下文
     * @param ItemKey         对应的key
     * @param toolBarTitle    appbar
     * @param rightShowDrawble 右边默认图片
     * @param rightRedRoundDrawble 右边小红点图片
     * @param newTime         最新的更新时间
     */
    public static void showRedRound(Context context,String ItemKey, ToolBarTitleView toolBarTitle,int rightShowDrawble,int rightRedRoundDrawble, String newTime) {
        //第一步设置不显示小红点
        toolBarTitle.setRightButtonImg(rightShowDrawble);
        // A null or empty newTime keeps the default image set above and writes nothing.
        if (!TextUtils.isEmpty(newTime)) {
            //读取上次显示小红点的时间
            String oldTime = getShowRedRoundTime(context,ItemKey);
            //新老时间戳不等（不同是新接口）,isTouchedShowRedRound为false表示未点过（true点过），显示小红点
            boolean isTouchedShowRedRound = isTouchedShowRecordRedDot(context,ItemKey);
            // Example: stored "100", untouched, newTime "200" takes this branch, shows the dot and
            // stores "200". A later call with "200" then reaches the third branch and shows the
            // plain image. A touched item with an unchanged time matches no branch and keeps the
            // default image.
            if (!StringUtil.isBlank(newTime)&&!isTouchedShowRedRound&&!"0".equals(newTime)&&!newTime.equals(oldTime)) {
                //有效且有新消息
                toolBarTitle.setRightButtonImg(rightRedRoundDrawble);
                //保存最新时间戳，便于新老时间戳匹配
                setShowRedRoundTime(context,ItemKey, newTime);
            } else if (!StringUtil.isBlank(newTime) && isTouchedShowRedRound && !"0".equals(newTime)&&! newTime.equals(oldTime)) {
                //点过了，但是又一条新的，再露出小红点，并且设置小红点为未点击
                toolBarTitle.setRightButtonImg(rightRedRoundDrawble);
                // Reset to untouched so a later tap can mark this new time as seen.
                setShowRedRoundTime(context,ItemKey,  newTime);
                setTouchedShowRecordRedDot(context,ItemKey,false);
            } else if (!StringUtil.isBlank(newTime) && !isTouchedShowRedRound && !"0".equals(newTime)&&newTime.equals(oldTime)) {
                //有消息，时间未变，显示常规图片
                toolBarTitle.setRightButtonImg(rightShowDrawble);
            } else if (StringUtil.isBlank(newTime) || "0".equals(newTime)) {
                toolBarTitle.setRightButtonImg(rightShowDrawble);
            }
        }
    }

    /**
     * 保存小红点的出现时间
     */
    public static void setShowRedRoundTime(Context context,String ItemKey, String date) {
        // Each key is ItemKey plus a fixed suffix, so one file holds both values for many items.
        String spKey = ItemKey+ "showRedRoundTimeKey";
        SharedPreferences preferences = context.getSharedPreferences(MoreRedPointKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(spKey,date);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this sees the new value.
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
        // Defaults to false, so an item never recorded counts as not yet touched.
        return preferences.getBoolean(spKey, false);
    }

    /**
     * 读取最后保存时间
     */
    private static String getShowRedRoundTime(Context context,String ItemKey) {
        String spKey = ItemKey+ "showRedRoundTimeKey";
        SharedPreferences preferences = context.getSharedPreferences(MoreRedPointKey, Context.MODE_PRIVATE);
        // The empty default makes any non-empty newTime differ from it on first use.
        return preferences.getString(spKey, "");
    }

    /**
     * 小红点显示 通用
     *
     * @param context         上下文
     * @param ItemKey         对应的key
     * @param newTime         最新的更新时间
     */
    public static boolean showRedPointState(Context context,String ItemKey,String newTime) {
        boolean isShowPonint = false;
        if (!TextUtils.isEmpty(newTime)) {
            //读取上次显示小红点的时间
            String oldTime = getShowRedRoundTime(context,ItemKey);
            //新老时间戳不等（不同是新接口）,isTouchedShowRedRound为false表示未点过（true点过），显示小红点
            boolean isTouchedShowRedRound = isTouchedShowRecordRedDot(context,ItemKey);
            // Uses the same branches and writes the same preferences as showRedRound, so true
            // comes back only on the first call that sees a new time. Repeated calls with that
            // time return false.
            if (!StringUtil.isBlank(newTime)&&!isTouchedShowRedRound&&!"0".equals(newTime)&&!newTime.equals(oldTime)) {
                //有效且有新消息
                isShowPonint = true;
                //保存最新时间戳，便于新老时间戳匹配
                setShowRedRoundTime(context,ItemKey, newTime);
            } else if (!StringUtil.isBlank(newTime) && isTouchedShowRedRound && !"0".equals(newTime)&&! newTime.equals(oldTime)) {
                //点过了，但是又一条新的，再露出小红点，并且设置小红点为未点击
                isShowPonint = true;
                setShowRedRoundTime(context,ItemKey,  newTime);
                setTouchedShowRecordRedDot(context,ItemKey,false);
            } else if (!StringUtil.isBlank(newTime) && !isTouchedShowRedRound && !"0".equals(newTime)&&newTime.equals(oldTime)) {
                //有消息，时间未变，不显示
                isShowPonint = false;
            } else if (StringUtil.isBlank(newTime) || "0".equals(newTime)) {
                //新的为0时，不显示小红点
                isShowPonint = false;
            }
        }
        // Stays false for empty input and for a touched item whose time is unchanged, which no
        // branch handles.
        return isShowPonint;
    }

    /**
     * 小红点显示 通用
     * 最新日期是当天且当天未点过时显示
     *
     * @param context         上下文
     * @param ItemKey         对应的key
     * @param newTime         最新的更新时间
     */
    public static boolean showRedPointTab(Context context,String ItemKey,String newTime) {
        boolean isShowPont = false;
        // newTime is compared with Utils.getToDayDate() as a string, so both must use the same
        // format. Any value other than today's date first resets touched to false, so a tap
        // recorded on an earlier day no longer counts. Nothing is stored as the time here.
        if (!TextUtils.isEmpty(newTime)) {
            //先处理日期，不一样时
            if(!Utils.getToDayDate().equals(newTime)){
                //翻天了就再次恢复到可显示状态，在之前也表是未点击
                setTouchedShowRecordRedDot(context,ItemKey,false);
            }

            //之前有点过吗？
            boolean isTouched = isTouchedShowRecordRedDot(context,ItemKey);
            //判断最新接口的日期是不是当天，且之前没点过，显示
            if(Utils.getToDayDate().equals(newTime) && !isTouched){
                // Example: today's date with touched false gives true. After
                // setTouchedShowRecordRedDot(..., true), the same date gives false until newTime
                // is some other day.
                isShowPont = true;
            }
        }
        return isShowPont;
    }
}
