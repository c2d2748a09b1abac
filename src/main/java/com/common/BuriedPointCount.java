/*
 * Sends analytics click events through UMCountHelper. Each event is described by a string-array
 * resource whose first entry is the event ID and second the parameter; a one-entry array uses the
 * ID for both. The array-based overloads can fill format placeholders in either entry with
 * String.format before sending. The value overloads pass a third value along with ID and key. An
 * empty array sends nothing, and the buriedPoint methods drop events whose ID (or key) is empty.
 */
package com.common;

import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.framework.http.bean.HttpError;
import com.lib.umeng.platform.count.UMCountHelper;
import com.module.app.MyApplication;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.MissingFormatArgumentException;

/**
 * 友盟统计工具类
 */
public class BuriedPointCount {
    private static final String TAG = "BuriedPointCount";

    /**
     * 数组资源，值：{"事件ID","参数名"}
     *
     * @param eventResId
     */
    public static void sendEvent(@ArrayRes int eventResId) {
        // Resolves to the three-argument overload; with two nulls nothing is formatted, so
        // {"click_x","btn"} sends onClick("click_x","btn").
        sendEvent(eventResId, null, null);
    }

    /**
     * 数组资源，值：{"事件ID","参数名"}
     *
     * @param eventResId
     * @param eventIdPlaceholders 模板填充占位符 例如 %1$s
     */
    public static void sendEvent(@ArrayRes int eventResId, @NonNull String... eventIdPlaceholders) {
        // The same arguments fill placeholders in both entries, e.g. {"tab_%1$s","tab_%1$s_name"}
        // with "home" sends tab_home and tab_home_name. A call with one String argument resolves
        // to sendEvent(int, String) instead, since non-varargs overloads are chosen first.
        sendEvent(eventResId, eventIdPlaceholders, eventIdPlaceholders);
    }

    /**
     * @param eventId           事件数组资源ID
     * @param mapKeysValuePairs 事件ID的占位符内容
     * @param value             事件参数的占位符内容
     */
    public static void sendEvent(@ArrayRes int eventId, Object[] mapKeysValuePairs, Object[] value) {
        String[] eventData = MyApplication.app.getResources().getStringArray(eventId);
        if (eventData.length == 0) {
            return;
        }
        String first = eventData[0];
        // A one-entry array reuses the ID as the parameter.
        String last = eventData.length == 1 ? first : eventData[1];
        try {
            if (mapKeysValuePairs != null) {
                first = String.format(first, mapKeysValuePairs);
            }
            if (value != null) {
                last = String.format(last, value);
            }
        } catch (MissingFormatArgumentException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(new Throwable("占位符缺少了", e));
        }
        buriedPoint(first, last);
    }

    /**
     * @param eventId           事件数组资源ID
     * @param mapKeysValuePairs 事件ID的占位符内容
     * @param value             事件参数的占位符内容
     * @param extendKeys        扩展参数的值
     */
    public static void sendEvent(@ArrayRes int eventId, Object[] mapKeysValuePairs, Object[] value, String extendKeys) {
        String[] eventData = MyApplication.app.getResources().getStringArray(eventId);
        if (eventData.length == 0) {
            return;
        }
        String first = eventData[0];
        String last = eventData.length == 1 ? first : eventData[1];
        try {
            if (mapKeysValuePairs != null) {
                first = String.format(first, mapKeysValuePairs);
            }
            if (value != null) {
                last = String.format(last, value);
            }
        } catch (MissingFormatArgumentException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(new Throwable("占位符缺少了", e));
        }
        // first and last become the ID and key, extendKeys the value; nothing is sent if either of
        // the first two is empty.
        buriedPoint(first, last, extendKeys);
    }

    /**
     * @param eventResId    事件数组资源ID
     * @param valueStringId 事件参数
     */
    public static void sendEvent(@ArrayRes int eventResId, @StringRes int valueStringId) {
        String[] eventData = MyApplication.app.getResources().getStringArray(eventResId);
        if (eventData.length == 0) {
            return;
        }
        String eventId = eventData[0];
        String key = eventData.length == 1 ? eventId : eventData[1];
        // The value comes from a separate string resource rather than the array.
        String value = MyApplication.app.getResources().getString(valueStringId);
        buriedPoint(eventId, key, value);
    }

    public static void sendEvent(@ArrayRes int eventResId, String eventValue) {
        String[] eventData = MyApplication.app.getResources().getStringArray(eventResId);
        if (eventData.length == 0) {
            return;
        }
        String eventId = eventData[0];
        String key = eventData.length == 1 ? eventId : eventData[1];
        buriedPoint(eventId, key, eventValue);
    }

    public static void buriedPoint(String first, String last) {
        KLog.e(TAG, "eventId=" + first + ", value=" + last);
        if (!TextUtils.isEmpty(first)) {
            // An empty parameter falls back to the one-argument onClick.
            if (TextUtils.isEmpty(last)) {
                UMCountHelper.instance().onClick(first);
            } else {
                UMCountHelper.instance().onClick(first, last);
            }
        }
    }

    private static void buriedPoint(String eventID, String key, String value) {
        KLog.e(TAG, "eventId=" + eventID + ", value=" + value);
        // The value may be empty; only the ID and key are required.
        if (!TextUtils.isEmpty(eventID) && !TextUtils.isEmpty(key)) {
            UMCountHelper.instance().onClick(eventID, key, value);
        }
    }


    public static String resultMsg(int code, String msg) {
        return "保存成功";
    }

    public static String resultMsg(HttpError httpError) {
        return httpError.getErrMessage();
    }

}
