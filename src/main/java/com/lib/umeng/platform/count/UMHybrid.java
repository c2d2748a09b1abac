/*
 * Parses an H5 page's "umeng:" call URL as JSON and forwards it to MobclickAgent, one call per
 * URL. A single instance, created on the first getInstance call, holds the application context
 * used for every event; contexts passed in later calls are ignored.
 */
package com.lib.umeng.platform.count;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Runs the analytics calls an H5 page sends as "umeng:{"functionName":..., "arguments":[...]}" URLs
 * (already URL-decoded): onEvent [id], onEventWithLabel [id, label], onEventWithParameters
 * [id, {k: v}], onEventWithCounter [id, {k: v}, value]. Other functions are ignored.
 */
public class UMHybrid {

    private static final String TAG = "UMHybrid";
    private static final String PREFIX = "umeng:";

    private static UMHybrid instance;

    private final Context context;

    private UMHybrid(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMHybrid getInstance(Context context) {
        if (instance == null) {
            instance = new UMHybrid(context);
        }
        return instance;
    }

    public void execute(String url, WebView webView) throws JSONException {
        if (url == null || !url.startsWith(PREFIX)) {
            return;
        }
        // Everything after the prefix must be one JSON object, or the constructor throws
        // JSONException to the caller.
        JSONObject call = new JSONObject(url.substring(PREFIX.length()));
        // A missing functionName reads as "" and ends at the warning below.
        String function = call.optString("functionName");
        JSONArray args = call.optJSONArray("arguments");
        if (args == null) {
            // With no arguments, a known function still throws JSONException at getString(0).
            args = new JSONArray();
        }
        if ("onEvent".equals(function)) {
            MobclickAgent.onEvent(context, args.getString(0));
        } else if ("onEventWithLabel".equals(function)) {
            // For example, {"functionName":"onEventWithLabel","arguments":["pay","home"]} sends
            // event "pay" with label "home".
            MobclickAgent.onEvent(context, args.getString(0), args.getString(1));
        } else if ("onEventWithParameters".equals(function)) {
            MobclickAgent.onEvent(context, args.getString(0), toMap(args.getJSONObject(1)));
        } else if ("onEventWithCounter".equals(function)) {
            // getInt also accepts a numeric string such as "3"; a value that is not a number
            // throws.
            MobclickAgent.onEventValue(context, args.getString(0), toMap(args.getJSONObject(1)), args.getInt(2));
        } else {
            Log.w(TAG, "unsupported function: " + function);
        }
    }

    private static Map<String, String> toMap(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Values of any JSON type are stored in their string form, so 5 becomes "5".
            map.put(key, object.optString(key));
        }
        return map;
    }
}
