// Stand-in for the Weex SDK engine (not served): keeps the init config and the module registry
// (name -> WXModule class). There is no JavaScript engine; WXSDKInstance.callModuleMethod plays
// the part of a script calling a registered module.
package com.taobao.weex;

import android.app.Application;
import android.util.Log;

import com.taobao.weex.adapter.DefaultWXHttpAdapter;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {

    private static final String TAG = "WXSDKEngine";
    private static final Map<String, Class<? extends WXModule>> MODULES = new HashMap<>();
    private static InitConfig initConfig;
    private static boolean initialized;

    public static synchronized void initialize(Application application, InitConfig config) {
        initConfig = config;
        initialized = true;
        Log.d(TAG, "initialize " + application.getPackageName());
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass)
            throws WXException {
        if (moduleName == null || moduleName.isEmpty() || moduleClass == null) {
            throw new WXException("Invalid module: " + moduleName + " -> " + moduleClass);
        }
        MODULES.put(moduleName, moduleClass);
        return true;
    }

    /** Would restart the JS framework (e.g. after switching to remote debugging); there is none. */
    public static void reload() {
        Log.d(TAG, "reload (remote debug " + WXEnvironment.sRemoteDebugMode + ", "
                + WXEnvironment.sRemoteDebugProxyUrl + ")");
    }

    static synchronized Class<? extends WXModule> getModuleClass(String moduleName) {
        return MODULES.get(moduleName);
    }

    /** The app's HTTP adapter, or the default one when none was configured. */
    static synchronized IWXHttpAdapter getHttpAdapter() {
        IWXHttpAdapter adapter = initConfig == null ? null : initConfig.getHttpAdapter();
        return adapter != null ? adapter : new DefaultWXHttpAdapter();
    }
}
