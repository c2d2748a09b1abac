/*
 * Lets a Weex page register one JS callback through lifecycle, then forwards the host Activity's
 * create, start, pause, resume, stop and destroy events to it as those strings.
 */
package com.base.weex.module;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

/**
 * Activity和Fragment生命周期
 */

public class XybtLifecycleModule extends WXModule {

    public static final String MODULE_NAME = "xybtLifecycle";
    private static final String TAG = "xybtLifecycle";

    /**
     * Holds only the latest callback, so a second lifecycle call replaces the first. Events that
     * occur before registration are dropped by the null checks.
     */
    private JSCallback callback;

    @JSMethod(uiThread = true)
    public void lifecycle(JSCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityCreate() {
        if (callback != null) {
            // invokeAndKeepAlive, unlike invoke, keeps the JS callback usable, so the same
            // function receives every later event rather than only the first.
            callback.invokeAndKeepAlive("create");
        }
    }

    @Override
    public void onActivityStart() {
        if (callback != null) {
            callback.invokeAndKeepAlive("start");
        }
    }

    @Override
    public void onActivityPause() {
        if (callback != null) {
            callback.invokeAndKeepAlive("pause");
        }
    }

    @Override
    public void onActivityResume() {
        if (callback != null) {
            callback.invokeAndKeepAlive("resume");
        }
    }

    @Override
    public void onActivityStop() {
        if (callback != null) {
            callback.invokeAndKeepAlive("stop");
        }
    }

    @Override
    public void onActivityDestroy() {
        if (callback != null) {
            callback.invokeAndKeepAlive("destroy");
        }
    }
}
