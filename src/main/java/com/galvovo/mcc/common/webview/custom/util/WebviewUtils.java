package com.galvovo.mcc.common.webview.custom.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.galvovo.mcc.common.router.entity.cc.CertificatCenterCommandEntity;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ucenter.UserCenter;
import com.galvovo.mcc.util.DialogManager;
import com.galvovo.platform.count.UMHybrid;
import com.welriza.framework.Page;

import java.net.URLDecoder;
import java.util.List;
import java.util.Locale;

/**
 * WebViewClient的URL处理工具类
 */
public class WebviewUtils {

    private WebviewUtils() {
    }

    private static final String UMENG = "umeng";

    private static final  String[] GXB_WHITE_LIST = {
            "taobao://",
            "alipayqr://",
            "alipays://",
            "wechat://",
            "weixin://",
            "mqq://",
            "mqqwpa://",
            "openApp.jdMobile://"
    };

    public static final String APP_SCHEME = "xyyp://com.evneren/";

    public static final String TAG_JUMP_NORMAL_AUTH_CENTER = "xyyp://com.evneren/authCenter";

    /**
     * 域名动态化
     * @param url
     * @return
     */
    public static boolean isInfoDomain(String url){
        boolean flag = false;
        try {
            String demainStr = SPApi.config().getWebviewHostStr();
            List<String> domainList =  JSONArray.parseArray(demainStr,String.class);
            String host = Uri.parse(url).getHost();
            if(host!=null&&domainList!=null&&domainList.size()>0){
                for(String demain:domainList){
                    if(matchesDomain(host, demain)){
                        flag = true;
                    }
                }
            }
        } catch (Exception e) {
            // Bad JSON, a null config string or an unparsable url all end as false.
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    private static boolean matchesDomain(String host, String domain) {
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        // Entries may be full URLs or bare hosts; a URL without a host yields null and never
        // matches.
        String d = domain.contains("://") ? Uri.parse(domain).getHost() : domain;
        if (d == null) {
            return false;
        }
        int end = d.indexOf('/');
        if (end >= 0) {
            d = d.substring(0, end);
        }
        end = d.indexOf(':');
        if (end >= 0) {
            d = d.substring(0, end);
        }
        d = d.trim().toLowerCase(Locale.US);
        // A leading dot, as in ".example.com", is dropped, so the bare domain and its subdomains
        // both match.
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        if (d.isEmpty()) {
            return false;
        }
        String h = host.toLowerCase(Locale.US);
        // Accepts the exact host or any subdomain: "a.example.com" matches "example.com", but
        // "badexample.com" does not, because the suffix must start with a dot.
        return h.equals(d) || h.endsWith("." + d);
    }

    /**
     * <p>Handler umeng url.</p>
     * @param view
     * @param url
     * @return true: intercept url otherwise continue loading url in webview
     */
    public static boolean handleUmeng(View view, String url) {
        boolean intercept = url.startsWith(UMENG);
        if (intercept && view instanceof WebView) {
            try {
                String decodedURL = URLDecoder.decode(url, "UTF-8");
                UMHybrid.getInstance(view.getContext()).execute(decodedURL, (WebView) view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Intercepts every url starting with "umeng", even when the view is not a WebView or
        // decoding fails.
        return intercept;
    }

    /**
     * <p>Handler MCC login url.</p>
     *
     * @param page
     * @param view
     * @param url
     * @return true: intercept url otherwise continue loading url in webview
     */
    public static boolean handleLogin(Page page, View view, String url) {
        // Matches the login path anywhere in the url, not only as its prefix.
        boolean intercept = url.contains("koudaikj://app.launch/login/applogin");
        if (intercept) {
            UserCenter.instance().toLogin(page);
        }
        return intercept;
    }

    /**
     * <p>Handler GXB third apps url.</p>
     *
     * @param page
     * @param url
     * @return true: url matched a whitelisted scheme and was intercepted
     */
    public static boolean handleGXBThirdApp(Page page, String url) {
        boolean handled = false;
        for (String scheme : GXB_WHITE_LIST) {
            if (url.regionMatches(true, 0, scheme, 0, scheme.length())) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    // only resolve through the scheme, never an explicit component from the url
                    intent.setComponent(null);
                    // A selector parsed from the url could otherwise choose the target activity
                    // too.
                    intent.setSelector(null);
                    page.startActivity(intent);
                    handled = true;
                } catch (Exception e) { // 防止没有安装的情况
                    e.printStackTrace();
                    if (url.startsWith("taobao://"))
                        DialogManager.showSureialog(page.activity(), "请安装 手机淘宝 ！");
                    // Still reports the url as handled after a failed launch, so the WebView never
                    // tries to load the app scheme itself.
                    handled = true;
                }
                // Only the first matching scheme is tried.
                break;
            }
        }
        return handled;
    }

    /**
     * 处理跳转认证中心的scheme Url
     * xyyp://com.evneren/authCenter?type=
     *
     * @param page
     * @param url
     * @return true: intercept url otherwise continue loading url in webview
     */
    public static boolean handleSchemeUrl(Page page, String url) {
        boolean handled = false;
        if (!TextUtils.isEmpty(url) && url.startsWith(TAG_JUMP_NORMAL_AUTH_CENTER)) {
            Uri uri = Uri.parse(url);
            try {
                CertificatCenterCommandEntity bean = new CertificatCenterCommandEntity();
                bean.setType(3);
                // A missing or non-numeric type throws here; the exception is logged and the url
                // is still reported as handled, so the WebView never loads the app scheme itself.
                bean.setVerify_type(Integer.parseInt(uri.getQueryParameter("type")));
                bean.request().setPage(page).router();
                handled = true;
            } catch (Exception e) {
                e.printStackTrace();
                handled = true;
            }
        }
        return handled;
    }

}
