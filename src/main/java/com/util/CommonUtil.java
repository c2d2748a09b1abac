package com.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;
import java.util.Locale;

public final class CommonUtil {

    private CommonUtil() {
    }

    /**
     * True when the activity is alive and its app process is in the foreground.
     */
    public static boolean isForeground(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(activity.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * The alpha byte for an opacity rate (0 transparent .. 1 opaque) as two hex digits, e.g. 0.5
     * gives "80".
     */
    public static String colorTransparency(float rate) {
        float clamped = Math.max(0f, Math.min(1f, rate));
        return String.format(Locale.US, "%02X", Math.round(clamped * 255));
    }
}
