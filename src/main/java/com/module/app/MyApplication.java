/*
 * Sets up the app when its Application object is created: the main process runs the full startup
 * in handleMainProcess, the push core process runs none of it, and any other process only logs.
 * Stetho, Fresco and, outside release builds, WebView debugging are set up whichever process
 * starts. The static block picks the default header for every SmartRefreshLayout. The order in
 * handleMainProcess matters: channelName is filled before HttpApi, the ShuZiLM setup and analytics
 * read it, and configUtil is built before the bundled config is loaded into it. Static members
 * give other screens the app instance, the config and loading-view helpers.
 */
package com.module.app;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.base.push.JpushRegisterHelper;
import com.base.weex.WeexInit;
import com.common.events.FragmentRefreshEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.entity.app.ConfigResponseBean;
import com.common.repository.http.param.BaseRequestBean;
import com.common.repository.share_preference.SPApi;
import com.common.webview.share.WebShareConfig;
import com.data.shuzilm.ShuZiLMConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.stetho.Stetho;
import com.framework.component.BaseApplication;
import com.framework.http.UserAgent;
import com.framework.utils.ConvertUtil;
import com.framework.utils.LogUtil;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.lib.umeng.platform.count.UMCountHelper;
import com.main.app.R;
import com.mcxiaoke.packer.helper.PackerNg;
import com.module.app.guide.package_env.PackageEnv;
import com.module.store.view.SmartRefreshDefualtHeaderView;
import com.moxie.client.manager.MoxieSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.util.BadgerUtil;
import com.util.ConfigUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends BaseApplication {
    private static final String TAG = "MyApplication";

    static {
        // Called whenever a SmartRefreshLayout needs a header. MAIN_CHANNEL is the constant
        // "xyyp", so this check is always true and the custom header is returned; ClassicsHeader
        // is used only if the constant changes.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                if (MyApplication.MAIN_CHANNEL.equals("xyyp")) {
                    return new SmartRefreshDefualtHeaderView(context);
                }
                return new ClassicsHeader(context);
            }
        });
    }

    /**
     * Set only in handleMainProcess, so it stays null in any process other than the main one.
     */
    public static MyApplication app;
    private static final String MAIN_CHANNEL = "xyyp";
    /**
     * Filled by getChannel and then passed to HttpApi, ShuZiLMConfig and the analytics config.
     */
    private String channelName;
    private static String NATIVE_CONFIG = "config.json";
    private String filesPath;
    public String imgPath;
    /**
     * Null until handleMainProcess builds it; initNativeConfig then fills it from the bundled
     * config.
     */
    public static ConfigUtil configUtil = null;
    /**
     * Texts the refresh header shows while refreshing, from the service config (refresh_text).
     */
    private static List<String> pullToRefreshTextList;

    @Override
    public void onTerminate() {
        Log.d("Administrator", "application onTerminate");
        HttpApi.cancelRequest(this);//cancel网络请求
        ShuZiLMConfig.destroy();
        super.onTerminate();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The process name decides how much startup work runs, because each process of the app
        // creates its own Application instance.
        String currProcess = ViewUtil.getCurProcessName(this);
        if ("com.welriza.xyfq".equals(currProcess)) {
            KLog.d("main process onCreate");
            // 执行主进程初始化任务
            handleMainProcess();

            // 设置角标
            BadgerUtil.addBadger(this, 0);

        } else if ("com.welriza.xyfq:pushcore".equals(currProcess)) {
            KLog.d("jpush pushcore process onCreate");
            // 这里无任何初始化任务
        } else {
            KLog.e("unknown process onCreate");
        }

        Stetho.initializeWithDefaults(this);
        //init fresco
        Fresco.initialize(this);

        if (!PackageEnv.isRelease()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }

    private void handleMainProcess() {
        // Set first so that the later startup steps, and any class reading MyApplication.app, find
        // the instance. Crash reporting starts next so that failures in the remaining steps can be
        // reported.
        app = this;
        initCrashReport();
        // Must run before HttpApi.init, initUM and ShuZiLMConfig.init, which all read channelName.
        // SPApi.init must come before ConfigUtil and initNativeConfig, which use the preferences.
        getChannel();
        //初始化SharedPreferences
        SPApi.init(this);
        configUtil = new ConfigUtil(getApplicationContext());
        HttpApi.init(getApplicationContext(), channelName);
        configImageLoader();
        initFilePath();
        initNativeConfig();
        initUM();
        initLoadingView(getApplicationContext());
        LogUtil.isDebug = true;
        //初始化极光SDK
        JpushRegisterHelper.init(this);
        registerWxPay();


        //初始化数字联盟
        ShuZiLMConfig.init(this, channelName, "YOUR_SHUZILM_PUBLIC_KEY");

        //初始化魔蝎SDK
        MoxieSDK.init(this);

        //初始化阿里百川
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                CrashReport.postCatchedException(new Throwable("百川初始化失败,错误码=" + errCode + " / 错误消息=" + errMsg));

            }
        });

        // Stores the startup time, in milliseconds, as a string in preferences.
        long visitIdTime = System.currentTimeMillis();
        SPApi.app().setVisitIdTimeStamp(String.valueOf(visitIdTime));
        WeexInit.initWeex(this);
    }

    private void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());

// 设置回调接口
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                // The returned map is attached to the crash report and carries the X5 WebView
                // crash extra message under the key x5crashInfo.
                LinkedHashMap map = new LinkedHashMap();
                String x5CrashInfo = com.tencent.smtt.sdk.WebView.getCrashExtraMessage(getApplicationContext());
                map.put("x5crashInfo", x5CrashInfo);
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {
                    // These bytes go with each crash report; if encoding fails, null is returned
                    // and no extra data is sent.
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        });

// 通过自定义参数配置APP信息
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * Example: a packed channel "abc" gives "xyyp_abc". A null or blank channel gives "xyyp" and
     * posts a caught exception to the crash reporter. In non-release builds both results are
     * replaced by "xyyp_test".
     */
    private void getChannel() {
        String packerNgChannelName = PackerNg.getChannel(this);
        if (packerNgChannelName == null || packerNgChannelName.trim().isEmpty()) {
            channelName = MAIN_CHANNEL;
            CrashReport.postCatchedException(new Throwable("未找到打包的渠道"));
        } else {
            channelName = MAIN_CHANNEL + "_" + packerNgChannelName;
        }
        if (!PackageEnv.isRelease()) {
            channelName = MAIN_CHANNEL + "_test";
        }

        Log.w(TAG, "channelName:" + channelName);
    }

    /**
     * 获取当前日期
     */
    public static String getAppCurrentTime() {
        // A new formatter is made on every call, so no formatter is shared between threads. The
        // result is today's date in the default time zone, as year, month and day joined by
        // dashes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    private void configImageLoader() {
        // Image requests get the header set that BaseRequestBean builds, plus the app's
        // User-Agent.
        final BaseRequestBean requestBean = new BaseRequestBean();
        Map<String, String> headers = requestBean.getHeaders();
        headers.put("User-Agent", UserAgent.get());
        GlideImageLoader.init(headers);
    }

    private void initFilePath() {
        filesPath = getFilesDir().getAbsolutePath();
        // imgPath ends in a slash so callers can add a file name straight after it. mkdir creates
        // only the last folder, and getFilesDir has already created its parent.
        imgPath = filesPath + "/img/";
        File file = new File(imgPath);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    public static void initLoadingView(Context context) {
        // Inflated with no parent and registered as the loading view for this context.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_loan_loading, null);
        ViewUtil.setLoadingView(context, v);
    }

    public static void loadingDefault(Activity context) {
        // Passes null as the view before showing the loading view with empty text. loadingContent
        // below does the same but shows the given text.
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

    private void initUM() {
        Config.IsToastTip = true;
        UMCountHelper.init(this);
        //非正式环境开启debug
        if (!PackageEnv.isRelease()) {
            MobclickAgent.setDebugMode(true);
        }
        // Analytics are started with channelName, so each install channel is reported under its
        // own name.
        WebShareConfig.init();
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(getApplicationContext(), "YOUR_UMENG_APP_KEY", channelName);
        MobclickAgent.startWithConfigure(config);
    }

    public void registerWxPay() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "");
// 将应用的appId注册到微信
        wxapi.registerApp("");
    }

    public static ConfigUtil getConfig() {
        return configUtil;
    }

    /**
     * Reads the whole bundled config.json into a buffer sized by available(), decodes it as UTF-8
     * and parses it into a ConfigResponseBean. The item goes to configUtil, then a
     * FragmentRefreshEvent is posted. The loadConfig flag is set for StoreMainActivity.onResume to
     * act on. Any exception, such as a missing asset or a failed parse, is printed, and the steps
     * after it are skipped.
     */
    private void initNativeConfig() {
        try {
            LogUtil.Log("initNativeConfig", "initNativeConfig start");
            InputStream is = getAssets().open(NATIVE_CONFIG);
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            is.close();
            String text = new String(buffer, "utf-8");
            ConfigResponseBean bean = ConvertUtil.toObject(text, ConfigResponseBean.class);
            configUtil.initServiceConfig(bean.getItem());
            EventBus.getDefault().post(new FragmentRefreshEvent());
            SPApi.app().setLoadConfig(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stored as given; the getter returns null until this is called.
     */
    public static void setPullToRefreshTextList(List<String> textList) {
        pullToRefreshTextList = textList;
    }

    public static List<String> getPullToRefreshTextList() {
        return pullToRefreshTextList;
    }

    public String getChannelName() {
        return channelName;
    }


}
