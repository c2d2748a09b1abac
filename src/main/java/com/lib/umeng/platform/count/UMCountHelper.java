/*
 * Wraps the Umeng MobclickAgent event calls behind a singleton bound to one Context; init must run
 * before instance(), which otherwise returns null.
 */
package com.lib.umeng.platform.count;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UMCountHelper {
    private static UMCountHelper instance;

    public static void init(Context context) {
        instance = new UMCountHelper(context);
    }

    private Context context;

    private UMCountHelper(Context context) {
        this.context = context;
    }

    public static UMCountHelper instance() {
        return instance;
    }


    public void onClick(String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public void onClick(String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    /**
     * Sends a single key/value attribute, wrapped in a one-entry map.
     */
    public void onClick(String eventId, String key, String value) {
        Map<String, String> map = new HashMap<>(4);
        map.put(key, value);
        MobclickAgent.onEvent(context, eventId, map);
    }

    /**
     * Passes the attribute map with a numeric value through onEventValue instead of onEvent.
     */
    public void onClick(String eventId, Map<String, String> map, int value) {
        MobclickAgent.onEventValue(context, eventId, map, value);
    }
}
