/*
 * Bootstraps the app process: Android runs onCreate once per process, and only the main process
 * goes on to set up HTTP, storage, image loading, analytics, push, payment and crash-reporting
 * libraries through handleMainProcess. Within that method the order matters: channelName is
 * resolved before the libraries that take it, and SPApi and configUtil are created before
 * initNativeConfig writes into them. The bundled JSON config is then loaded, and a
 * FragmentRefreshEvent is posted on EventBus. Static helpers show and hide a shared loading view,
 * and memory callbacks pass trim levels on to Glide.
 */
package com.evneren.mall;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.galvovo.framework.http.UserAgent;
import com.galvovo.mcc.BuildConfig;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.push.JpushRegisterHelper;
import com.galvovo.mcc.common.webview.share.WebShareConfig;
import com.galvovo.mcc.events.FragmentRefreshEvent;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.entity.app.ConfigResponseBean;
import com.galvovo.mcc.repository.http.param.BaseRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.util.BadgerUtil;
import com.galvovo.mcc.util.ConfigUtil;
import com.galvovo.platform.count.UMCountHelper;
import com.galvovo.sdk.component.BaseApplication;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.LogUtil;
import com.galvovo.utils.ViewUtil;
import com.mcxiaoke.packer.helper.PackerNg;
import com.moxie.client.manager.MoxieSDK;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.wzdai.xybt.data.shumei.ShuMeiConfig;
import com.wzdai.xybt.data.shuzilm.ShuZiLMConfig;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class MyApplication extends BaseApplication {
    private static final String TAG = "MyApplication";
    /**
     * Set only by getChannel, so it stays null in any process other than the main one.
     */
    private String channelName;
    public String imgPath;
    /**
     * Assigned only in the main process, so it is null in the push process.
     */
    public static MyApplication app;
    /**
     * Null until handleMainProcess runs, so getConfig returns null before then and in non-main
     * processes.
     */
    public static ConfigUtil configUtil = null;
    private static final String NATIVE_CONFIG = "config.json";

    @Override
    public void onTerminate() {
        Log.d("ytxu", "application onTerminate");
        // Cancels pending HTTP calls tied to this context before the ShuZiLM teardown and the
        // superclass.
        HttpApi.cancelRequest(this);
        ShuZiLMConfig.destroy();
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        KLog.d("glide memory ");
        super.onLowMemory();
        GlideImageLoader.clearMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        KLog.d("glide memory level:" + level);
        super.onTrimMemory(level);
        // The raw trim level is passed to Glide so it can decide how much of its cache to drop.
        GlideImageLoader.trimMemory(this, level);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String procName = ViewUtil.getCurProcessName(this);
        // The main process gets the full setup, the push process gets none, and any other name
        // only logs an error; the badge and WebView steps below run in every process.
        if ("com.welriza.xyfq".equals(procName)) {
            KLog.d("main process onCreate");
            handleMainProcess();
        } else if ("com.welriza.xyfq:pushcore".equals(procName)) {
            KLog.d("jpush pushcore process onCreate");
        } else {
            KLog.e("unknown process onCreate");
        }
        // Resets the launcher badge count to zero on each process start.
        BadgerUtil.addBadger(this, 0);
        // WebView debugging is enabled only on non-release builds, and only on API 19 and up,
        // where this static method is available.
        if (!BuildConfig.PACKAGE_ENV.isRelease() && Build.VERSION.SDK_INT >= 19){
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * 主进程运行的操作
     */
    private void handleMainProcess() {
        app = this;
        initCrashReport();
        // Must run before HttpApi.init, ShuZiLMConfig.init, GrowingIO and initUM, which all take
        // channelName.
        getChannel();
        // SPApi and configUtil must exist before initNativeConfig, which calls SPApi.app() and
        // configUtil.initServiceConfig.
        SPApi.init(this);
        configUtil = new ConfigUtil(getApplicationContext());
        HttpApi.init(getApplicationContext(), channelName);
        configImageLoader();
        initFilePath();
        initNativeConfig();
        initUM();
        initLoadingView(getApplicationContext());
        LogUtil.isDebug = true;
        registerJPush();
        ShuZiLMConfig.init(this, channelName);
        ShuMeiConfig.init(this);
        MoxieSDK.init(this);
        registerWxPay();

        // GrowingIO is tagged with the same channel and tracks every fragment, with debug and test
        // modes off.
        Configuration configuration = new Configuration()
                .setChannel(channelName)
                .setDebugMode(false)
                .setTestMode(false)
                .trackAllFragments();
        GrowingIO.startWithConfiguration(this, configuration);

        // 百川SDK
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
            }

            // A failed async init is not retried; its code and message are only reported to Bugly
            // as a caught exception.
            @Override
            public void onFailure(int code, String msg) {
                CrashReport.postCatchedException(new Throwable("百川初始化失败,错误码=" + code + " / 错误消息=" + msg));
            }
        });
    }

    private void initCrashReport() {

        // 腾讯bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // For each crash, Bugly gets the X5 WebView's crash info under the key "x5crashInfo", plus
        // a fixed extra byte payload.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                          String errorMessage, String errorStack) {
                LinkedHashMap<String, String> ret = new LinkedHashMap<>();
                String x5CrashInfo = com.tencent.smtt.sdk.WebView.getCrashExtraMessage(getApplicationContext());
                ret.put("x5crashInfo", x5CrashInfo);
                return ret;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                           String errorMessage, String errorStack) {
                // Stays null if encoding throws, so Bugly then gets no extra data.
                byte[] retBuffer = null;
                try {
                    retBuffer = "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return retBuffer;
            }
        });
        // The true argument is Bugly's debug flag.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * 获取打包渠道
     */
    private void getChannel() {
        String channel = PackerNg.getChannel(this);
        // Example: a packed channel "abc" gives "xyyp_abc"; null, empty or whitespace-only gives
        // plain "xyyp" and reports the missing channel.
        if (null != channel && !channel.trim().isEmpty()) {
            channelName = "xyyp_" + channel;
        } else {
            channelName = "xyyp";
            CrashReport.postCatchedException(new Throwable("未找到打包的渠道"));
        }

        Log.w(TAG, "channelName:" + channelName);
    }

    /**
     * glide 配置
     */
    private void configImageLoader() {
        // Glide requests send the same headers as API requests, with User-Agent overwritten by
        // UserAgent.get().
        Map<String, String> headerMap = new BaseRequestBean().getHeaders();
        headerMap.put("User-Agent", UserAgent.get());
        GlideImageLoader.init(headerMap);
    }

    /**
     * 文件保存路径
     */
    private void initFilePath() {
        // Example: a files dir of /data/.../files gives an imgPath of /data/.../files/img/. mkdir
        // creates only that last level, and its result is ignored.
        String baseDir = this.getFilesDir().getAbsolutePath();
        this.imgPath = baseDir + "/img/";
        File file = new File(imgPath);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * 等待
     */
    public static void initLoadingView(Context context) {
        // Inflated with the application context and no parent, then registered as the loading view
        // for that context.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loan_loading, null);
        ViewUtil.setLoadingView(context, view);
    }

    /**
     * loadingDefault and loadingContent differ only in the text passed to showLoading. hideLoading
     * takes no context, so it acts on whatever ViewUtil is currently showing.
     */
    public static void loadingDefault(Activity context) {
        ViewUtil.setLoadingView(context, null);
        ViewUtil.showLoading(context, "");
    }

    public static void loadingContent(Activity context, String content) {
        ViewUtil.setLoadingView(context, null);
        ViewUtil.showLoading(context, content);
    }

    public static void hideLoading() {
        ViewUtil.hideLoading();
    }

    /**
     * 友盟相关
     */
    private void initUM() {
        Config.IsToastTip = true;
        UMCountHelper.init(this);
        // Umeng debug logging is on only for non-release builds; share config is set up before
        // analytics starts with this channel.
        if (!BuildConfig.PACKAGE_ENV.isRelease()) {
            MobclickAgent.setDebugMode(true);
        }
        WebShareConfig.init();
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(getApplicationContext(), "YOUR_UMENG_APP_KEY", channelName));
    }

    private void registerJPush() {
        JPushInterface.setDebugMode(false);
        // An exception from JPush init is printed and swallowed so startup continues;
        // JpushRegisterHelper.init still runs afterwards.
        try {
            JPushInterface.init(this);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        JpushRegisterHelper.init(this);
    }

    public void registerWxPay() {
        // The API object is created with a null app id and is then registered under the app id
        // below.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static ConfigUtil getConfig() {
        return configUtil;
    }

    private void initNativeConfig() {
        // Reads the whole asset into a buffer sized by available(), decodes it as UTF-8 and parses
        // it into ConfigResponseBean. Its item is then fed into configUtil. Any failure, such as a
        // missing asset, bad JSON or a null bean, is only printed, so no refresh event is posted
        // and the load flag stays unset.
        try {
            LogUtil.Log("initNativeConfig", "initNativeConfig start");
            InputStream is = getAssets().open(NATIVE_CONFIG);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String result = new String(buffer, "utf-8");
            ConfigResponseBean bean = ConvertUtil.toObject(result, ConfigResponseBean.class);
            configUtil.initServiceConfig(bean.getItem());
            // Posted only after the config is applied, so subscribers refresh against the loaded
            // values; the flag is then saved to preferences.
            EventBus.getDefault().post(new FragmentRefreshEvent());
            SPApi.app().setLoadConfig(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getChannelName() {
        return channelName;
    }

}
