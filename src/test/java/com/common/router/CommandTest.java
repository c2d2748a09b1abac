package com.common.router;

import android.app.Activity;
import android.content.Intent;

import com.common.webview.custom.BaiTiaoWebView;
import com.common.webview.page.WebViewActivity;
import com.module.app.JobTest;
import com.module.cc.common.CCAuthSuccessActivity;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/**
 * Where the command tests route from: a plain native screen (as a push or extra_command does) or
 * the app's web view page (as its JS does through window.nativeMethod.jump).
 */
public abstract class CommandTest extends JobTest {

    protected static final String PAGE_URL = "http://127.0.0.1:18188/h5/help";

    /** A plain native screen to route from. */
    protected static Activity page() {
        return start(CCAuthSuccessActivity.class, new Intent());
    }

    /** The app's web view page showing a page of the stand-in server. */
    protected static WebViewActivity web() {
        Intent intent = new Intent();
        intent.putExtra("url", PAGE_URL);
        return start(WebViewActivity.class, intent);
    }

    /** Routes a command JSON from a native page, as a push or extra_command does. */
    protected static void route(Activity page, String json) {
        new CommandRequest<>(json).setPage((com.framework.page.Page) page).router();
        idle(10);
    }

    /**
     * The page's JS calls window.nativeMethod.jump(json). (Robolectric's WebView takes a
     * "javascript:" load as the page url, so a test opens a fresh page after a JS callback.)
     */
    protected static void jump(WebViewActivity page, String json) {
        BaiTiaoWebView.JsBridge bridge = (BaiTiaoWebView.JsBridge) webShadow(page).getJavascriptInterface(BaiTiaoWebView.JS_INTERFACE_NAME);
        bridge.jump(json);
        idle(10);
    }

    protected static ShadowWebView webShadow(WebViewActivity page) {
        return Shadows.shadowOf(page.getWebView());
    }

    protected static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
