package com.common.webview.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.common.router.CommandRouter;
import com.common.webview.custom.util.WebviewUtils;
import com.framework.page.Page;
import com.ui.title.ToolBarTitleView;

/**
 * The app's H5 container. Pages on the configured host list may call
 * {@code window.nativeMethod.jump(commandJson)}, which routes the command from the hosting page.
 * Special links (login, Umeng, third-party apps, the app scheme) are handled by WebviewUtils.
 */
public class BaiTiaoWebView extends XWebView {

    private static final String TAG = "BaiTiaoWebView";

    public static final String JS_INTERFACE_NAME = "nativeMethod";

    /**
     * A page that hosts a BaiTiaoWebView; commands from a web page use its title bar and views.
     */
    public interface WebViewPage extends Page {
        BaiTiaoWebView getWebView();

        ToolBarTitleView getToolBarTitleView();

        ImageView getRedPackageView();
    }

    /**
     * Progress and title of the loading page.
     */
    public interface OnPageListener {
        void onProgressChanged(int newProgress);

        void onReceivedTitle(String title);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Page page;
    private OnPageListener pageListener;

    public BaiTiaoWebView(Context context) {
        super(context);
    }

    public BaiTiaoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiTiaoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the view to its page: JavaScript, the command bridge and the link handling.
     */
    public void init(Page page, OnPageListener pageListener) {
        this.page = page;
        this.pageListener = pageListener;
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsBridge(), JS_INTERFACE_NAME);
        setWebViewClient(new Client());
        setWebChromeClient(new ChromeClient());
    }

    /**
     * Routes a command JSON from the page, as the JS bridge does.
     */
    public void routeCommand(String json) {
        CommandRouter.convert(json).request().setPage(page).router();
    }

    public final class JsBridge {
        @JavascriptInterface
        public void jump(final String json) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Only pages on the configured host list may run commands.
                    if (WebviewUtils.isInfoDomain(getUrl())) {
                        routeCommand(json);
                    } else {
                        Log.w(TAG, "command from a host not on the list: " + getUrl());
                    }
                }
            });
        }
    }

    private class Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            }
            WebviewUtils.uploadAlipayUri(page, url);
            if (WebviewUtils.handleUmeng(view, url)
                    || WebviewUtils.handleLogin(page, view, url)
                    || WebviewUtils.handleSchemeUrl(page, url)
                    || WebviewUtils.handleGXBThirdApp(page, url)) {
                return true;
            }
            return !(url.startsWith("http://") || url.startsWith("https://"));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (pageListener != null) {
                pageListener.onProgressChanged(0);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (pageListener != null) {
                pageListener.onProgressChanged(100);
            }
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (pageListener != null) {
                pageListener.onProgressChanged(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (pageListener != null) {
                pageListener.onReceivedTitle(title);
            }
        }
    }
}
