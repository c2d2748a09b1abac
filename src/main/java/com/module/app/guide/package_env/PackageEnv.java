/*
 * Tells from the length of the build's selectable base-URL list whether URL choice is offered or
 * the build counts as release, and stores a chosen URL in a shared static field.
 */
package com.module.app.guide.package_env;

import com.main.app.BuildConfig;
import com.util.ConfigUtil;

public class PackageEnv {

    private PackageEnv() {
    }

    public static boolean isCanSelectUrl() {
        return BuildConfig.SELECT_BASE_URLS.length>0;
    }

    public static boolean isRelease() {
        return BuildConfig.SELECT_BASE_URLS.length == 0;
    }

    public static void setConfigUrl(String baseUrl) {
        ConfigUtil.CUR_SERVICE_BASE_URL = baseUrl;
    }

}
