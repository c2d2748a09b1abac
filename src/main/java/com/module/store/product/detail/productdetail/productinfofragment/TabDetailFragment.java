/*
 * Shows one product-detail section as either a vertical list of images or HTML in a web view,
 * chosen by the type code of the bean it is given. The bean can arrive before or after the views
 * are bound. setData stores it, initView sets a flag, and both then call setView, which draws only
 * when both are ready. Pull-to-refresh and the back-to-top button report to a header listener
 * supplied by the owner. onDestroyView releases the adapter and the web view.
 */
package com.module.store.product.detail.productdetail.productinfofragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import butterknife.BindView;

import com.base.page.BaseFragment;
import com.common.webview.custom.XWebView;
import com.main.app.R;
import com.module.store.api.respbean.productdetail.ProductDetailItemResponseBean;
import com.module.store.product.detail.productdetail.ProductDetailFragment;
import com.module.store.product.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TabDetailFragment extends BaseFragment {

    /**
     * Type codes compared with bean.getType(). Any other value leaves the views as initView set
     * them: the web view is shown, the list is hidden, and nothing is loaded.
     */
    private static final int SHOW_TYPE_IMAGE = 1;
    private static final int SHOW_TYPE_H5 = 2;

    @BindView(R.id.product_detail_fragment_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.product_detail_image_view_recy)
    RecyclerView recyclerView;
    @BindView(R.id.product_detail_html_view_scroll)
    MyScrollView scrollView;
    @BindView(R.id.product_detail_html_view_webView)
    XWebView webView;
    @BindView(R.id.product_detail_fragment_backtotop_img)
    ImageView backToTopImage;

    /**
     * Set at the end of initView. It stops setView from touching bound views when setData is
     * called before the layout exists.
     */
    private boolean isInit;
    private ProductDetailItemResponseBean bean;
    private ImageListAdapter adapter;
    /**
     * Optional, and every use is null-checked. Without it, refresh and back-to-top still work
     * locally but reach no header.
     */
    private ProductDetailFragment.onHeaderLisenter showHeaderLisenter;

    public void setShowHeaderLisenter(ProductDetailFragment.onHeaderLisenter showHeaderLisenter) {
        this.showHeaderLisenter = showHeaderLisenter;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.product_detail_tab_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);

        // The list never scrolls on its own. Back-to-top scrolls scrollView, not the list.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // The flag must be set before setView runs, or a bean handed in earlier through setData
        // would never be drawn.
        isInit = true;
        setView();
    }

    @Override
    protected void loadData() {

    }

    public void setData(ProductDetailItemResponseBean bean) {
        this.bean = bean;
        setView();
    }

    /**
     * Draws only once both isInit and a bean are present. For example, type 1 with a null or empty
     * image list falls back to an empty HTML page, and type 2 loads getHtmlContent().
     */
    private void setView() {
        if (isInit && bean != null) {
            switch (bean.getType()) {
                case SHOW_TYPE_IMAGE:
                    // An image bean with no images still switches to the web view and loads an
                    // empty document, so earlier content is replaced.
                    if (bean.getImages() == null || bean.getImages().size() <= 0) {
                        setWebViewData("");
                        return;
                    }
                    setListViewData(bean.getImages());
                    break;
                case SHOW_TYPE_H5:
                    setWebViewData(bean.getHtmlContent());
                    break;
            }
        }
    }

    private void setListViewData(List<String> imageUrls) {
        recyclerView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);

        // A fresh adapter on each call means the list shows only the latest URLs and never appends
        // to an earlier set.
        adapter = new ImageListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.addData(imageUrls);
    }

    private void setWebViewData(String html) {
        recyclerView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);

        // A null HTML string only changes visibility and keeps whatever the web view last loaded.
        // The null base URL gives relative links nothing to resolve against.
        if (html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        backToTopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoTop();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh finishes at once. The pull is only a signal to show the header, and
                // nothing is reloaded.
                refreshLayout.finishRefresh();
                if (showHeaderLisenter != null) {
                    showHeaderLisenter.showHeaderView();
                }
            }
        });
    }

    /**
     * Does nothing until a bean has been set. After that it asks the header to go to the top and
     * posts a scroll of this fragment's scrollView back to 0,0, so the scroll runs after work
     * already queued on the UI thread.
     */
    private void gotoTop() {
        if (bean != null) {
            if (showHeaderLisenter != null) {
                showHeaderLisenter.gotoTop();
            }

            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollToSlow(0, 0, 0);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed and its field cleared before super.onDestroyView. The null
        // check skips this when the field is already null.
        if (adapter != null) {
            adapter.destroy();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

}
