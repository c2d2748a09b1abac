package com.galvovo.mcc.common;

import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.galvovo.platform.count.UMCountHelper;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.evneren.mall.MyApplication;

import java.util.MissingFormatArgumentException;

/**
 * 几种事件发送方法
 */
public class BuriedPointCount {

    private static final String TAG = "BuriedPointCount";
    /**
     * 发送统计事件 方法1
     * @param eventResId 资源id
     * R.array.xxx 的值是字符串数组
     *              数组的值为[eventId, value] 统计id和统计描述
     *              如果只有一个值 默认公用
     *              如果超过一个值 会使用后面的作为描述
     */
    public static void sendEvent(@ArrayRes int eventResId) {
        // Passing null for both placeholder lists skips String.format, so a '%' in the resource
        // strings is sent literally rather than read as a format specifier.
        sendEvent(eventResId, null, null);
    }
    /**
     * 发送统计事件 方法2
     * @param eventResId 资源id
     * @param placeholders eventId 和 value 共用的占位符参数列表
     * R.array.xxx 的值是字符串数组
     *              数组的值为[eventId, value] 统计id和统计描述
     *              如果只有一个值 默认公用
     *              如果超过一个值 会使用后面的作为描述
     */
    public static void sendEvent(@ArrayRes int eventResId,@NonNull String... placeholders) {
        // The same list fills both templates. String.format ignores surplus arguments, so a
        // template may use fewer placeholders than the list holds.
        sendEvent(eventResId, placeholders, placeholders);
    }

    /**
     * 发送统计事件 方法3
     * @param eventResId 资源id
     * @param eventIdPlaceholders eventId 占位符参数列表
     * @param valuePlaceholders value 占位符参数列表
     *
     * R.array.xxx 的值是字符串数组
     *              数组的值为[eventId, value] 统计id和统计描述
     *              如果只有一个值 默认公用
     *              如果超过一个值 会使用后面的作为描述
     */
    public static void sendEvent(@ArrayRes int eventResId, Object[] eventIdPlaceholders, Object[] valuePlaceholders){
        // A resource lookup failure is not caught here and reaches the caller.
        String[] eventDatas = MyApplication.app.getResources().getStringArray(eventResId);
        // An empty array sends nothing.
        if (eventDatas.length == 0) return;
        String eventId = eventDatas[0];
        String value;
        // A one-entry array uses the same template as both id and value. For example, ["pay_%s"]
        // with placeholders "card" sends eventId "pay_card" and value "pay_card".
        if (eventDatas.length == 1){
            value = eventId;
        }else {
            value = eventDatas[1];
        }
        // Only a missing argument is caught. The event is still sent, and the string that failed,
        // plus any after it, stays an unformatted template. Other format errors reach the caller.
        try {
            if (eventIdPlaceholders != null) eventId = String.format(eventId, eventIdPlaceholders);
            if (valuePlaceholders != null) value = String.format(value, valuePlaceholders);
        }catch(MissingFormatArgumentException e){
            e.printStackTrace();
            CrashReport.postCatchedException(new Throwable("占位符缺少了",e));
        }
        buriedPoint(eventId, value);
    }


    /**
     * 发送统计事件 方法4
     * @param eventResId 资源id
     * @param eventIdPlaceholders eventId 占位符参数列表
     * @param valuePlaceholders value 占位符参数列表
     * @param value2   扩展参数
     *
     * R.array.xxx 的值是字符串数组
     *              数组的值为[eventId, value] 统计id和统计描述
     *              如果只有一个值 默认公用
     *              如果超过一个值 会使用后面的作为描述
     */
    public static void sendEvent(@ArrayRes int eventResId, Object[] eventIdPlaceholders, Object[] valuePlaceholders, String value2){
        // This follows the same lookup and formatting rules as the three-argument overload. value2
        // is passed through unformatted.
        String[] eventDatas = MyApplication.app.getResources().getStringArray(eventResId);
        if (eventDatas.length == 0) return;
        String eventId = eventDatas[0];
        String value;
        if (eventDatas.length == 1){
            value = eventId;
        }else {
            value = eventDatas[1];
        }
        try {
            if (eventIdPlaceholders != null) eventId = String.format(eventId, eventIdPlaceholders);
            if (valuePlaceholders != null) value = String.format(value, valuePlaceholders);
        }catch(MissingFormatArgumentException e){
            e.printStackTrace();
            CrashReport.postCatchedException(new Throwable("占位符缺少了",e));
        }
        buriedPoint(eventId, value, value2);
    }

    /**
     * 发送统计事件 方法5
     * @param eventResId 资源id
     * @param valueStringId 内容资源Id
     *
     * 和方法一相比，方法一发送对应关系值(第二个值)固定，该方法可以自定义
     * R.array.xxx 的值是字符串数组
     *              数组的值为[eventId, key] 统计id和统计描述
     *              如果只有一个值 默认公用
     *              如果超过一个值 会使用后面的作为描述
     */
    public static void sendEvent(@ArrayRes int eventResId, @StringRes int valueStringId) {
        // The array's second entry is the key here, not the value. The value comes from a separate
        // string resource, so no formatting is applied.
        String[] eventDatas = MyApplication.app.getResources().getStringArray(eventResId);
        if (eventDatas.length == 0) return;
        String eventId = eventDatas[0];
        String key;
        if (eventDatas.length == 1){
            key = eventId;
        }else {
            key = eventDatas[1];
        }
        String value = MyApplication.app.getResources().getString(valueStringId);
        buriedPoint(eventId, key, value);
    }

    public static void buriedPoint(String eventId, String value) {
        // This logs every event at error level, whether or not it is sent.
        KLog.e(TAG, "eventId="+eventId+", value="+value);
        // An empty eventId drops the event after logging. An empty value sends the id alone.
        if (!TextUtils.isEmpty(eventId)) {
            if (TextUtils.isEmpty(value)) {
                UMCountHelper.instance().onClick(eventId);
            } else {
                UMCountHelper.instance().onClick(eventId, value);
            }
        }
    }

    private static void buriedPoint(String eventId, String key, String value) {
        KLog.e(TAG, "eventId="+eventId+", key="+key+", value="+value);
        // Both eventId and key must be non-empty. An empty value is still sent.
        if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(key)) {
            UMCountHelper.instance().onClick(eventId, key, value);
        }
    }

}
