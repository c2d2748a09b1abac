/*
 * All three constructors call initSettings right after super, so a view built in code gets the
 * same settings as one inflated from XML. BaiTiaoWebView adds its own setup on top of these.
 */
package com.common.webview.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's WebView: DOM storage on, pages fit the view width, mixed content allowed.
 */
public class XWebView extends WebView {

    public XWebView(Context context) {
        super(context);
        initSettings();
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public XWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode shrinks a page laid out for a desktop width
        // so that it fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
