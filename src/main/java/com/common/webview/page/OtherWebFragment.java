/*
 * A fragment that shows one web page in the shared web_view_page layout and acts as the
 * WebViewPage for the commands its BaiTiaoWebView routes. initView binds the views and the
 * progress and title listener, and loadData loads the stored URL. onDestroyView destroys the
 * WebView and drops it, so the getters return null for it afterwards.
 */
package com.common.webview.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.base.page.BaseFragment;
import com.common.webview.custom.BaiTiaoWebView;
import com.main.app.R;
import com.ui.title.ToolBarTitleView;

/**
 * A main tab that shows a web page (set by setFragmentUrl before the tab is created). The title
 * follows the page; there is no back button.
 */
public class OtherWebFragment extends BaseFragment implements BaiTiaoWebView.WebViewPage {

    private String fragmentUrl;
    private ToolBarTitleView toolBarTitleView;
    private BaiTiaoWebView webView;
    private ProgressBar progressBar;
    private ImageView redPackageView;

    /**
     * The URL is only stored here. loadData reads it, so it must be set before loadData runs.
     */
    public void setFragmentUrl(String fragmentUrl) {
        this.fragmentUrl = fragmentUrl;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_view_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolBarTitleView = $(R.id.web_view_page_title);
        webView = $(R.id.web_view_page_webview);
        progressBar = $(R.id.web_view_page_progress);
        redPackageView = $(R.id.web_view_page_redpackage_iv);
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
                // A title beginning with "http", such as a bare URL, is skipped, so the bar keeps
                // its previous title.
                if (title != null && !title.startsWith("http")) {
                    toolBarTitleView.setTitle(title);
                }
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
        // A null or empty URL loads nothing and leaves the WebView blank.
        if (!TextUtils.isEmpty(fragmentUrl)) {
            webView.loadUrl(fragmentUrl);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            // Nulling the field makes the null check skip a second destroy, but getWebView then
            // returns null.
            webView = null;
        }
        super.onDestroyView();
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
