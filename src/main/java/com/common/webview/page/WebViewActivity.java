/*
 * An activity that shows one web page from its intent extras and acts as the WebViewPage through
 * which its BaiTiaoWebView routes commands. initView binds the views, shows a fixed title if one
 * is given and installs the progress and title listener. initListener ties the title bar's left
 * button to onBackPressed, and loadData loads the URL. Back steps through the WebView's history
 * before the activity closes, and onDestroy destroys the WebView. The two protected views let
 * subclasses such as GameWebViewActivity change them after calling super.initView.
 */
package com.common.webview.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.base.page.BaseActivity;
import com.common.webview.custom.BaiTiaoWebView;
import com.main.app.R;
import com.ui.title.ToolBarTitleView;

/**
 * In-app web page. Extras: "url" (the page), "title" (fixed title; when empty the page's own
 * title is shown). Back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity implements BaiTiaoWebView.WebViewPage {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    protected ToolBarTitleView toolBarTitleView;
    protected BaiTiaoWebView webView;
    private ProgressBar progressBar;
    private ImageView redPackageView;
    /**
     * This is read once in initView. While it is non-empty, page titles never replace it.
     */
    private String fixedTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.web_view_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolBarTitleView = (ToolBarTitleView) findViewById(R.id.web_view_page_title);
        webView = (BaiTiaoWebView) findViewById(R.id.web_view_page_webview);
        progressBar = (ProgressBar) findViewById(R.id.web_view_page_progress);
        redPackageView = (ImageView) findViewById(R.id.web_view_page_redpackage_iv);

        fixedTitle = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(fixedTitle)) {
            toolBarTitleView.setTitle(fixedTitle);
        }
        webView.init(this, new BaiTiaoWebView.OnPageListener() {
            @Override
            public void onProgressChanged(int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100, which onPageFinished sends, and shows again at 0, which
                // onPageStarted sends.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(String title) {
                // A page title is used only when there is no fixed title. A title starting with
                // "http", such as a bare URL, is skipped.
                if (TextUtils.isEmpty(fixedTitle) && title != null && !title.startsWith("http")) {
                    toolBarTitleView.setTitle(title);
                }
            }
        });
    }

    @Override
    public void initListener() {
        toolBarTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed means the left button also walks back through the
                // page history first.
                onBackPressed();
            }
        });
    }

    @Override
    public void loadData() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a URL extra, nothing loads.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public BaiTiaoWebView getWebView() {
        return webView;
    }

    @Override
    public ToolBarTitleView getToolBarTitleView() {
        return toolBarTitleView;
    }

    @Override
    public ImageView getRedPackageView() {
        return redPackageView;
    }
}
