// Stand-in for GrowingIO (not served): logs the page names, variables, events and user id it is
// given; nothing is collected or sent.
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.util.Log;
import android.view.View;

import org.json.JSONObject;

public class GrowingIO {

    private static final String TAG = "GrowingIO";
    private static final GrowingIO INSTANCE = new GrowingIO();

    private GrowingIO() {
    }

    /**
     * Only the channel is read and logged; the application is ignored, unlike GrowingIO, which
     * starts collecting here and acts on the debug and test settings.
     */
    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        Log.d(TAG, "start channel=" + configuration.channel);
        return INSTANCE;
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public void setPageName(Activity activity, String name) {
        log("pageName", activity, name);
    }

    public void setPageName(Fragment fragment, String name) {
        log("pageName", fragment, name);
    }

    public void setPageName(android.support.v4.app.Fragment fragment, String name) {
        log("pageName", fragment, name);
    }

    public void setSubPageName(Activity activity, String name) {
        log("subPageName", activity, name);
    }

    public void setSubPageName(Fragment fragment, String name) {
        log("subPageName", fragment, name);
    }

    public void setSubPageName(android.support.v4.app.Fragment fragment, String name) {
        log("subPageName", fragment, name);
    }

    public void setSubPageName(View view, String name) {
        log("subPageName", view, name);
    }

    public void setPageVariable(Activity activity, JSONObject variables) {
        log("pageVariable", activity, variables);
    }

    public void setPageVariable(Fragment fragment, JSONObject variables) {
        log("pageVariable", fragment, variables);
    }

    public void setPageVariable(android.support.v4.app.Fragment fragment, JSONObject variables) {
        log("pageVariable", fragment, variables);
    }

    public void setPageVariable(Activity activity, String key, String value) {
        log("pageVariable", activity, key + "=" + value);
    }

    public void setPageVariable(Fragment fragment, String key, String value) {
        log("pageVariable", fragment, key + "=" + value);
    }

    public void setPageVariable(android.support.v4.app.Fragment fragment, String key, String value) {
        log("pageVariable", fragment, key + "=" + value);
    }

    public void setPageVariable(Activity activity, String key, Boolean value) {
        log("pageVariable", activity, key + "=" + value);
    }

    public void setPageVariable(Fragment fragment, String key, Boolean value) {
        log("pageVariable", fragment, key + "=" + value);
    }

    public void setPageVariable(android.support.v4.app.Fragment fragment, String key, Boolean value) {
        log("pageVariable", fragment, key + "=" + value);
    }

    public void setPageVariable(Activity activity, String key, Number value) {
        log("pageVariable", activity, key + "=" + value);
    }

    public void setPageVariable(Fragment fragment, String key, Number value) {
        log("pageVariable", fragment, key + "=" + value);
    }

    public void setPageVariable(android.support.v4.app.Fragment fragment, String key, Number value) {
        log("pageVariable", fragment, key + "=" + value);
    }

    public void setPeopleVariable(JSONObject variables) {
        Log.d(TAG, "peopleVariable " + variables);
    }

    public void setPeopleVariable(String key, String value) {
        Log.d(TAG, "peopleVariable " + key + "=" + value);
    }

    public void setPeopleVariable(String key, Number value) {
        Log.d(TAG, "peopleVariable " + key + "=" + value);
    }

    public void setPeopleVariable(String key, Boolean value) {
        Log.d(TAG, "peopleVariable " + key + "=" + value);
    }

    public void setEvar(JSONObject variables) {
        Log.d(TAG, "evar " + variables);
    }

    public void setEvar(String key, Number value) {
        Log.d(TAG, "evar " + key + "=" + value);
    }

    public void setEvar(String key, String value) {
        Log.d(TAG, "evar " + key + "=" + value);
    }

    public void setEvar(String key, Boolean value) {
        Log.d(TAG, "evar " + key + "=" + value);
    }

    public void track(String eventId) {
        Log.d(TAG, "track " + eventId);
    }

    public void track(String eventId, JSONObject variables) {
        Log.d(TAG, "track " + eventId + " " + variables);
    }

    public void track(String eventId, Number value) {
        Log.d(TAG, "track " + eventId + " value=" + value);
    }

    public void track(String eventId, Number value, JSONObject variables) {
        Log.d(TAG, "track " + eventId + " value=" + value + " " + variables);
    }

    public void setUserId(String userId) {
        Log.d(TAG, "userId " + userId);
    }

    public void clearUserId() {
        Log.d(TAG, "clearUserId");
    }

    public void setVisitor(JSONObject variables) {
        Log.d(TAG, "visitor " + variables);
    }

    private void log(String what, Object page, Object value) {
        Log.d(TAG, what + " " + page.getClass().getSimpleName() + ": " + value);
    }
}
