/*
 * Exposes native services to Weex JavaScript under the module name xybtNative: command routing, a
 * login prompt, logging, and synchronous getters for the base URL, request headers and device id.
 * command and toLogin resolve a host screen through getPage. getPage prefers the instance's own
 * context and otherwise falls back to the last entry in CommonPopupWindowUtil.activities. When
 * neither source yields a Page, both methods do nothing and the JS callback is never called.
 */
package com.base.weex.module;

import android.util.Log;

import com.common.repository.http.param.RequestHeaderHelper;
import com.common.router.CommandEntity;
import com.common.router.CommandRouter;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.ViewUtil;
import com.module.user.UserCenter;
import com.socks.library.KLog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.util.CommonCallBack;
import com.util.CommonPopupWindowUtil;
import com.util.ConfigUtil;

public final class XybtNativeModule extends WXModule {

    public static final String MODULE_NAME = "xybtNative";


    /**
     * The order matters: the instance context is used only when it is itself a Page, and the
     * shared activities list is consulted next, taking its last element.
     */
    private Page getPage() {
        Page context;
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Page) {
            context = (Page)mWXSDKInstance.getContext();
        } else if (CommonPopupWindowUtil.activities != null && !CommonPopupWindowUtil.activities.isEmpty()){
            context = CommonPopupWindowUtil.activities.get(CommonPopupWindowUtil.activities.size()-1);
        } else {
            KLog.d("has mWXSDKInstance, but it`s not instance of Page, and activities is empty...");
            context = null;
        }
        return context;
    }


    /**
     * 命令路由
     */
    @JSMethod
    public void command(String commandContent, JSCallback callback) {
        KLog.w("commandContent:"+commandContent);
        // The command string is converted before the page is looked up, so conversion runs even
        // when no page is found. The router receives the JS callback so that results can flow back
        // to the page.
        CommandEntity bean = CommandRouter.convert(commandContent);
        Page page = getPage();
        if (page != null) {
            bean.request().setWeexCallback(callback).setPage(page).router();
        }
    }

    /**
     * 弹出提示登陆框
     * @param successCall 登陆成功回调
     */
    @JSMethod
    public void toLogin(final JSCallback successCall) {
        Page page = getPage();
        if (page != null) {
            UserCenter.instance().toLogin(page, new CommonCallBack<String>() {
                @Override
                public void call(String s) {
                    // successCall may be null when JS passes no callback. The fixed "login
                    // success" string is sent only when UserCenter calls back.
                    if (successCall != null) {
                        successCall.invoke("login success");
                    }
                }
            });
        }
    }

    @JSMethod
    public void log(String msg, String level) {
        if (msg == null) {
            return;
        }
        final String TAG = "xybtNative";
        // Text wrapped in braces or brackets is treated as JSON and pretty-printed by KLog
        // whatever the level. For example "[1,2]" goes to KLog.json, while "ok" with level "d"
        // goes to Log.d.
        boolean isJsonObject = msg.startsWith("{") && msg.endsWith("}");
        boolean isJsonArray = msg.startsWith("[") && msg.endsWith("]");
        if (isJsonObject || isJsonArray) {
            KLog.json(TAG, msg);
        } else {
            // A null level logs at verbose, while an unrecognised level such as "x" logs nothing.
            if (level == null || "v".equals(level)) {
                Log.v(TAG, msg);
            } else if ("d".equals(level)) {
                Log.d(TAG, msg);
            } else if ("i".equals(level)) {
                Log.i(TAG, msg);
            } else if ("w".equals(level)) {
                Log.w(TAG, msg);
            } else if ("e".equals(level)) {
                Log.e(TAG, msg);
            }
        }
    }
    /**
     * uiThread = false lets the JS side call these getters synchronously and use the returned
     * string directly.
     */
    @JSMethod(uiThread = false)
    public String getBaseUrl() {
        return ConfigUtil.CUR_SERVICE_BASE_URL;
    }

    /**
     * 一些系统参数
     */
    @JSMethod(uiThread = false)
    public String getHeaders() {
        // The map is serialised to one JSON string because only a single value returns to JS.
        // These are the same values the HTTP adapter appends to Weex request URLs.
        return ConvertUtil.toJsonString(RequestHeaderHelper.getHeaders());
    }

    /**
     * 手机设备id
     */
    @JSMethod(uiThread = false)
    public String getDeviceId() {
        return ViewUtil.getDeviceId(mWXSDKInstance.getContext());
    }
}
