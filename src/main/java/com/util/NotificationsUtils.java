/*
 * Decides whether to show a prompt asking the user to turn on notifications.
 * isShowNotificationDialog first checks through reflection whether the app may post notifications,
 * and only when it may not does it consult counters in preferences. At most 2 showings a week and
 * 4 a month are allowed, and each allowed showing writes new counts and the current time.
 */
package com.util;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@SuppressWarnings("JavaReflectionMemberAccess")
public class NotificationsUtils {

    //每周只显示两次，每月显示4次，不分先后顺序;超过4次不提示，下个月继续展示。
    public static final int MAX_SHOW_TIMES_IN_WEEK = 2;
    public static final int MAX_SHOW_TIMES_IN_MONTH = 4;

    //当前周已经展示的次数
    private static final String SP_NOTICE_NUM_WEEK = "SP_NOTICE_NUM_WEEK";
    //当前月已经展示的次数
    private static final String SP_NOTICE_NUM_MONTH = "SP_NOTICE_NUM_MONTH";
    //最近一次展示时间
    private static final String SP_NOTICE_TIME = "SP_NOTICE_TIME";

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        boolean ret = false;
        // Calls checkOpNoThrow with the OP_POST_NOTIFICATION code; any reflection failure is
        // caught and reported as not enabled, which leads on to the counter check.
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            ret = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static boolean isShowNotificationDialog(Context context) {
        if (isNotificationEnabled(context)) {//开启通知
            return false;
        }

        //判断展示次数
        return needShowNotificationDialog();
    }

    //判断是否需要展示
    private static boolean needShowNotificationDialog() {
        long lastTime = SPUtils.getInstance().getLong(SP_NOTICE_TIME, 0);
        // A last time outside this month, including 0 when never shown, starts counts of 1 and 1
        // and shows the prompt.
        if (!TimeUtils.isThisMonth(lastTime)) {
            //不是这个月
            return saveNoticeState(1, 1);
        }

        //查看本月提示次数
        int monthNum = SPUtils.getInstance().getInt(SP_NOTICE_NUM_MONTH, 0);
        if (monthNum < MAX_SHOW_TIMES_IN_MONTH) {
            boolean thisWeek = TimeUtils.isThisWeek(lastTime);
            // Example: shown once this week and twice this month gives counts 2 and 3 and true;
            // the next try that week fails with week count 2. A last showing in an earlier week
            // restarts the week count at 1.
            if (thisWeek) {
                int weekNum = SPUtils.getInstance().getInt(SP_NOTICE_NUM_WEEK, 0);
                if (weekNum < MAX_SHOW_TIMES_IN_WEEK) {
                    return saveNoticeState(++weekNum, ++monthNum);
                }
            } else {
                return saveNoticeState(1, ++monthNum);
            }
        }

        return false;
    }

    /**
     * Always returns true, so each caller's return both records the showing and allows it.
     */
    private static boolean saveNoticeState(int weekNum, int monthNum) {
        SPUtils.getInstance().put(SP_NOTICE_NUM_WEEK, weekNum);
        SPUtils.getInstance().put(SP_NOTICE_NUM_MONTH, monthNum);
        SPUtils.getInstance().put(SP_NOTICE_TIME, System.currentTimeMillis());
        return true;
    }

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

}
