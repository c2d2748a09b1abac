// Stand-in for a Weex page instance (not served). There is no JavaScript engine: render() logs
// the bundle's size and shows an empty root view, then reports onViewCreated and onRenderSuccess;
// renderByUrl() first fetches the bundle through the configured HTTP adapter (file:// URLs are
// read from disk) and reports a failed fetch through onException. callModuleMethod() stands in
// for a script calling a registered module's @JSMethod. Lifecycle calls reach this instance's
// modules. Listener calls happen on the main thread.
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;
import com.taobao.weex.ui.component.NestedContainer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance keeps its own listener, module objects and destroyed flag. Results posted to the
 * main thread are dropped once onActivityDestroy has run, but a later callModuleMethod here still
 * creates a fresh module.
 */
public class WXSDKInstance {

    private static final String TAG = "WXSDKInstance";
    private static final String ERR_DOWNLOAD = "wx_network_error";
    private static final String ERR_BUNDLE_URL = "wx_bundle_url_error";

    public interface NestedInstanceInterceptor {
        void onCreateNestInstance(WXSDKInstance instance, NestedContainer container);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, WXModule> modules = new LinkedHashMap<>();
    private IWXRenderListener renderListener;
    private NestedInstanceInterceptor nestedInstanceInterceptor;
    private String bundleUrl;
    private boolean destroyed;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.renderListener = listener;
    }

    /** Kept for nested pages; the stand-in engine never creates one. */
    public void setNestedInstanceInterceptor(NestedInstanceInterceptor interceptor) {
        this.nestedInstanceInterceptor = interceptor;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy flag) {
        // The options, init data and strategy are only logged here; Weex hands the options and
        // init data to the page's script.
        Log.d(TAG, "render " + pageName + " (" + (template == null ? 0 : template.length()) + " chars) options="
                + options + " data=" + jsonInitData + " " + flag);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                View rootView = new FrameLayout(context);
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                if (renderListener != null) {
                    renderListener.onViewCreated(WXSDKInstance.this, rootView);
                    // The size reported is the screen's, sent as soon as the post runs; Weex
                    // reports render success only once the script has built the page.
                    renderListener.onRenderSuccess(WXSDKInstance.this, metrics.widthPixels, metrics.heightPixels);
                }
            }
        });
    }

    public void renderByUrl(final String pageName, final String url, final Map<String, Object> options,
                            final String jsonInitData, final WXRenderStrategy flag) {
        Log.d(TAG, "renderByUrl " + pageName + " " + url);
        this.bundleUrl = url;
        Uri uri = url == null ? null : Uri.parse(url);
        String scheme = uri == null ? null : uri.getScheme();
        if ("file".equals(scheme)) {
            try {
                byte[] data = Files.readAllBytes(new File(uri.getPath()).toPath());
                render(pageName, new String(data, StandardCharsets.UTF_8), options, jsonInitData, flag);
            } catch (IOException e) {
                reportException(ERR_DOWNLOAD, "cannot read " + url + ": " + e.getMessage());
            }
            return;
        }
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            reportException(ERR_BUNDLE_URL, "unsupported bundle url: " + url);
            return;
        }
        WXRequest request = new WXRequest();
        request.url = url;
        request.method = "GET";
        WXSDKEngine.getHttpAdapter().sendRequest(request, new IWXHttpAdapter.OnHttpListener() {
            @Override
            public void onHttpStart() {
            }

            @Override
            public void onHttpUploadProgress(int uploadProgress) {
            }

            @Override
            public void onHeadersReceived(int statusCode, Map<String, List<String>> headers) {
            }

            @Override
            public void onHttpResponseProgress(int loadedLength) {
            }

            @Override
            public void onHttpFinish(WXResponse response) {
                if (response.originalData != null && "200".equals(response.statusCode)) {
                    render(pageName, new String(response.originalData, StandardCharsets.UTF_8), options,
                            jsonInitData, flag);
                } else {
                    reportException(ERR_DOWNLOAD, "download " + url + " failed: " + response.statusCode
                            + " " + response.errorMsg);
                }
            }
        });
    }

    private void reportException(final String errCode, final String msg) {
        Log.w(TAG, errCode + ": " + msg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && renderListener != null) {
                    renderListener.onException(WXSDKInstance.this, errCode, msg);
                }
            }
        });
    }

    /**
     * Calls the @JSMethod named methodName of the module registered as moduleName, as a script
     * would. The module is created on first use and kept for this instance. Missing trailing
     * arguments are passed as null (0/false for primitives). A uiThread method called off the
     * main thread is posted there and null is returned; otherwise the method's result is.
     */
    public Object callModuleMethod(String moduleName, String methodName, Object... args) {
        final WXModule module = getModule(moduleName);
        final Method method = findJSMethod(module.getClass(), methodName);
        final Object[] callArgs = convertArgs(method.getParameterTypes(), args == null ? new Object[0] : args);
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        if (method.getAnnotation(JSMethod.class).uiThread() && !onMain) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    invoke(module, method, callArgs);
                }
            });
            return null;
        }
        return invoke(module, method, callArgs);
    }

    private synchronized WXModule getModule(String moduleName) {
        WXModule module = modules.get(moduleName);
        if (module == null) {
            Class<? extends WXModule> moduleClass = WXSDKEngine.getModuleClass(moduleName);
            if (moduleClass == null) {
                throw new IllegalArgumentException("No Weex module registered as " + moduleName);
            }
            try {
                module = moduleClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("Cannot create module " + moduleClass.getName(), e);
            }
            module.mWXSDKInstance = this;
            modules.put(moduleName, module);
        }
        return module;
    }

    private static Method findJSMethod(Class<?> moduleClass, String methodName) {
        for (Method method : moduleClass.getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(JSMethod.class)) {
                return method;
            }
        }
        throw new IllegalArgumentException(moduleClass.getName() + " has no @JSMethod " + methodName);
    }

    private static Object[] convertArgs(Class<?>[] types, Object[] args) {
        Object[] result = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object arg = i < args.length ? args[i] : null;
            Class<?> type = types[i];
            if (type.isPrimitive()) {
                if (type == boolean.class) {
                    result[i] = arg == null ? Boolean.FALSE : arg;
                } else {
                    Number n = arg == null ? 0 : (Number) arg;
                    if (type == int.class) {
                        result[i] = n.intValue();
                    } else if (type == long.class) {
                        result[i] = n.longValue();
                    } else if (type == double.class) {
                        result[i] = n.doubleValue();
                    } else if (type == float.class) {
                        result[i] = n.floatValue();
                    } else if (type == short.class) {
                        result[i] = n.shortValue();
                    } else {
                        result[i] = n.byteValue();
                    }
                }
            } else if (type == String.class && arg != null && !(arg instanceof String)) {
                result[i] = String.valueOf(arg);
            } else {
                result[i] = arg;
            }
        }
        return result;
    }

    private static Object invoke(WXModule module, Method method, Object[] args) {
        try {
            return method.invoke(module, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // The module's own exception reaches the caller unwrapped here, while the Weex bridge
            // logs a failed module call and returns null.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    private synchronized WXModule[] modules() {
        return modules.values().toArray(new WXModule[0]);
    }

    public void onActivityCreate() {
        for (WXModule module : modules()) {
            module.onActivityCreate();
        }
    }

    public void onActivityStart() {
        for (WXModule module : modules()) {
            module.onActivityStart();
        }
    }

    public void onActivityResume() {
        for (WXModule module : modules()) {
            module.onActivityResume();
        }
    }

    public void onActivityPause() {
        for (WXModule module : modules()) {
            module.onActivityPause();
        }
    }

    public void onActivityStop() {
        for (WXModule module : modules()) {
            module.onActivityStop();
        }
    }

    /** Tells the modules, then drops them; later render results are not reported. */
    public void onActivityDestroy() {
        for (WXModule module : modules()) {
            module.onActivityDestroy();
        }
        synchronized (this) {
            modules.clear();
        }
        destroyed = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXModule module : modules()) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (WXModule module : modules()) {
            module.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
