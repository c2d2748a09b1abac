package com.framework.http;

import android.os.Build;

/**
 * The User-Agent the app sends with its requests and image loads: "name/version (Linux; Android x; model)".
 */
public class UserAgent {

    private static UserAgent instance;

    private final String value;

    private UserAgent(String appName, String appVersion) {
        String agent = appName + "/" + appVersion + " (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        // Header values must be printable ASCII, so other characters (e.g. a localized model name) are dropped.
        StringBuilder sb = new StringBuilder(agent.length());
        for (int i = 0; i < agent.length(); i++) {
            char c = agent.charAt(i);
            if (c >= 0x20 && c < 0x7f) {
                sb.append(c);
            }
        }
        value = sb.toString();
    }

    public static UserAgent newInstance(String appName, String appVersion) {
        instance = new UserAgent(appName, appVersion);
        return instance;
    }

    /**
     * Null until newInstance has run.
     */
    public static String get() {
        return instance == null ? null : instance.value;
    }
}
