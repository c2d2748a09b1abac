/*
 * Static helpers that a WebView page uses to decide how to treat a URL. One check tests whether a
 * URL's host is on a domain list kept in app configuration. The handle methods each look for one
 * kind of URL (Umeng statistics, in-app login, certain third-party app schemes, or the app's own
 * certificate-centre scheme), act on it, and return true when it matched. A caller can use that
 * result to stop its own loading. uploadAlipayUri reports Alipay launch URLs and returns nothing.
 * No state is kept between calls beyond the constants.
 */
package com.common.webview.custom.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.common.dialog.DialogManager;
import com.common.repository.http.HttpApi;
import com.common.repository.http.param.data.UploadAlipayUriRequestBean;
import com.common.repository.share_preference.SPApi;
import com.common.router.entity.cc.CertificatCenterCommandEntity;
import com.framework.page.Page;
import com.lib.umeng.platform.count.UMHybrid;
import com.module.user.UserCenter;

import java.net.URLDecoder;
import java.util.List;
import java.util.Locale;

public class WebviewUtils {

    public static final String APP_SCHEME = "xyyp://com.evneren/";

    public static final String TAG_JUMP_NORMAL_AUTH_CENTER = APP_SCHEME + "authCenter";

    private static final String UMENG = "umeng";

    /**
     * Prefixes are matched ignoring letter case, since a URL scheme may arrive lowercased.
     */
    private static final String[] GXB_WHITE_LIST = {"taobao://", "alipayqr://", "alipays://",
            "wechat://", "weixin://", "mqq://", "mqqwpa://", "openApp.jdMobile://"};

    private WebviewUtils() {
    }

    /**
     * 是否属于配置的白名单域名
     */
    public static boolean isInfoDomain(String url) {
        boolean flag = false;
        try {
            // The domain list is read from configuration on every call as a JSON array of strings;
            // any parse or lookup exception is caught below and yields false.
            String hostStr = SPApi.config().getWebviewHostStr();
            List<String> demainlist = JSONArray.parseArray(hostStr, String.class);
            // A URL with no host, such as a relative path, gives null here and the result stays
            // false.
            String host = Uri.parse(url).getHost();
            if (null != host && null != demainlist && demainlist.size() > 0) {
                // Locale.US keeps the lowercasing independent of the device language, matching the
                // same normalisation in matchesDomain.
                host = host.toLowerCase(Locale.US);
                for (String demain : demainlist) {
                    // There is no break, so every entry is checked, but once flag is set it is
                    // never cleared.
                    if (matchesDomain(host, demain)) {
                        flag = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    /**
     * Reduces a configured entry to a bare lowercase host, then accepts an exact match or any
     * subdomain. Example: entry " .Example.com:8080/path " becomes "example.com", which matches
     * "example.com" and "a.example.com" but not "badexample.com", because a dot must come before
     * the suffix.
     */
    private static boolean matchesDomain(String host, String demain) {
        if (TextUtils.isEmpty(demain)) {
            return false;
        }
        String domain = demain.trim().toLowerCase(Locale.US);
        // Entries written with a scheme are parsed as URIs; the others are cut at the first slash
        // and then at the first colon to drop path and port.
        if (domain.contains("://")) {
            domain = Uri.parse(domain).getHost();
            if (domain == null) {
                return false;
            }
        } else {
            int end = domain.indexOf('/');
            if (end >= 0) {
                domain = domain.substring(0, end);
            }
            end = domain.indexOf(':');
            if (end >= 0) {
                domain = domain.substring(0, end);
            }
        }
        if (domain.startsWith(".")) {
            domain = domain.substring(1);
        }
        // An entry left empty, such as "." or "/x", is rejected so that the endsWith test below
        // cannot degrade to matching a bare "." suffix.
        if (domain.isEmpty()) {
            return false;
        }
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * 友盟H5统计
     */
    public static boolean handleUmeng(View view, final String url) {
        // url must be non-null, because startsWith throws on null.
        boolean isUmengUrl = url.startsWith(UMENG);
        if (isUmengUrl && view instanceof WebView) {
            try {
                // The whole URL is percent-decoded before it is handed to UMHybrid; a decoding or
                // execution failure is only logged and the URL still counts as handled.
                String decodedURL = URLDecoder.decode(url, "UTF-8");
                UMHybrid.getInstance(view.getContext()).execute(decodedURL, (WebView) view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns true for any "umeng"-prefixed URL, even when view is not a WebView and nothing
        // was executed.
        return isUmengUrl;
    }


    /**
     * 登陆
     */
    public static boolean handleLogin(Page page, View view, final String url) {
        // The login marker may appear anywhere in the URL, not only at its start.
        boolean isLoginUrl = url.contains("koudaikj://app.launch/login/applogin");
        if (isLoginUrl) {
            UserCenter.instance().toLogin(page);
        }
        return isLoginUrl;
    }

    /**
     * Prefixes are compared without regard to case, and only the first matching entry is used.
     * Returns true on a match even when launching the app fails.
     */
    public static boolean handleGXBThirdApp(Page page, String url) {
        boolean isJump = false;
        for (String whiteListScheme : GXB_WHITE_LIST) {
            if (url.regionMatches(true, 0, whiteListScheme, 0, whiteListScheme.length())) {
                isJump = true;
                try {

                    // URI_INTENT_SCHEME also accepts "intent:" style URIs. Adding the browsable
                    // category and clearing component and selector leave the system to resolve
                    // only apps that accept links from a browser.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // 不允许网页指定具体组件
                    intent.setComponent(null);
                    intent.setSelector(null);
                    page.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();

                    if (url.startsWith("taobao://")) {
                        //提示安装手机淘宝
                        DialogManager.showSureialog(page.activity(),
                                "\u8bf7\u5b89\u88c5 \u624b\u673a\u6dd8\u5b9d \uff01");
                    }
                }
                break;
            }
        }
        return isJump;
    }

    public static boolean handleSchemeUrl(Page page, final String url) {
        boolean isLoginUrl = false;
        if (!TextUtils.isEmpty(url) && url.startsWith(TAG_JUMP_NORMAL_AUTH_CENTER)) {
            Uri uri = Uri.parse(url);
            try {
                CertificatCenterCommandEntity bean = new CertificatCenterCommandEntity();
                bean.setType(3);
                bean.setVerify_type(Integer.parseInt(uri.getQueryParameter("type")));
                bean.request()
                        .setPage(page)
                        .router();
                isLoginUrl = true;
            } catch (Exception e) {
            }
        }
        return isLoginUrl;
    }

    /**
     * alipayUrl上报
     */
    public static void uploadAlipayUri(Page page, String url) {
        // The match is case-sensitive and anchored at the start. The upload's result is not
        // observed, and null is passed for its other arguments.
        boolean isAlipayUri = url.startsWith("alipays://platformapi/startApp?");
        if (isAlipayUri) {
            HttpApi
                    .data()
                    .uploadAlipayUri(null, new UploadAlipayUriRequestBean(url), null);
        }
    }
}
