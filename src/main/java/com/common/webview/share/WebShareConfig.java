/*
 * Registers app credentials for WeChat, Sina Weibo and QQ Zone in the Umeng social SDK's static
 * platform configuration.
 */
package com.common.webview.share;

import com.umeng.socialize.PlatformConfig;

public class WebShareConfig {
    public static void init() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("", "");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
}
