package com.main.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.welriza.xyfq";

  public static final String BUILD_TYPE = "release";

  public static final String PACK_NAME = "xyyp";

  public static final String FLAVOR = "offical";

  public static final int VERSION_CODE = 9;

  public static final String VERSION_NAME = "2.1.0";

  public static final String CHANNEL_PREFIX = "xyyp";

  public static final String APP_HOST = "com.evneren";

  public static final String APP_SCHEME = "xyyp";

  /**
   * Base URLs offered for selection; empty in a release build (PackageEnv.isRelease).
   */
  public static final String[] SELECT_BASE_URLS = {};

  public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";

  public static final boolean IS_HAVE_GUIDE = true;

  public static final String PAY_WEIXIN_KEY = "YOUR_WEIXIN_APP_ID";

  public static final String SHARE_QQ_ID = "YOUR_QQ_APP_ID";

  public static final String SHARE_QQ_KEY = "YOUR_QQ_APP_KEY";

  public static final String SHARE_WEIXIN_KEY = "YOUR_WEIXIN_APP_ID";

  public static final String SHARE_WEIXIN_SECRET = "YOUR_WEIXIN_APP_SECRET";

  public static final String SHARE_SINA_KEY = "";

  public static final String SHARE_SINA_SECRET = "";

  public static final String SOURCE_ID = "1005";

  public static final String UM_APPKEY = "YOUR_UMENG_APPKEY";

  public static final String USER_AGENT = "xyyp";
}
