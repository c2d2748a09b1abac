package com.common.repository.http.param;

import android.content.Context;

import com.common.repository.share_preference.SPApi;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The common parameters sent with every request (as url query and headers), and the session
 * cookie. init runs once from HttpApi.init.
 */
public class RequestHeaderHelper {

    public static final String CLIENT_TYPE = "android";
    public static final String APP_VERSION = "3.4.0";
    public static final String COOKIE_SESSION_ID = "SESSIONID";

    private static final Map<String, String> headers = new LinkedHashMap<>();

    private RequestHeaderHelper() {
    }

    public static void init(Context context, String channel) {
        headers.clear();
        // clientType and appVersion come first: BaseHttp.getUrl looks for
        // "clientType=android&appVersion=" to tell a url that already carries them.
        headers.put("clientType", CLIENT_TYPE);
        headers.put("appVersion", APP_VERSION);
        headers.put("channel", valueOf(channel));
        headers.put("deviceId", valueOf(ViewUtil.getDeviceId(context)));
        headers.put("deviceName", valueOf(ViewUtil.getDeviceName()));
        headers.put("osVersion", valueOf(ViewUtil.getOsVersion()));
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * The common parameters in a fixed order, as a new map on each call.
     */
    public static Map<String, String> getHeaders() {
        return new LinkedHashMap<>(headers);
    }

    /**
     * The session cookie of the logged-in user; empty when there is no session.
     */
    public static Map<String, String> getCookies() {
        Map<String, String> cookies = new HashMap<>();
        String sessionId = SPApi.user().getSessionId();
        if (!StringUtil.isBlank(sessionId)) {
            cookies.put(COOKIE_SESSION_ID, sessionId);
        }
        return cookies;
    }
}
