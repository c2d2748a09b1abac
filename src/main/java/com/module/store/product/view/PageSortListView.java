/*
 * Product list view with a sort tag row, pull-to-refresh and paging, which loads pages from either
 * the product list endpoint or the search endpoint. A host sets it up with setPageContext and
 * setAdapter, plus optional params, search key and callbacks, and then calls startRefresh. After
 * that, getData is also driven by the refresh layout's refresh and load-more events, and by tag
 * clicks that come through SortTagHelper. The fields page, sort, params and searchKey make up each
 * request. A page 1 result replaces the adapter contents and fills the tag row, and later pages
 * are appended.
 */
package com.module.store.product.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.page.BaseRVAdapter;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.framework.utils.ToastUtil;
import com.framework.utils.ViewUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.store.api.requbean.ProductListRequestBean;
import com.module.store.api.requbean.ProductListSearchRequestBean;
import com.module.store.api.respbean.PresetWordBean;
import com.module.store.api.respbean.ProductListResponseBean;
import com.module.store.api.respbean.StoreProductListBean;
import com.module.user.register.CommonCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

/**
 * 列表数据筛选界面
 */
public class PageSortListView<T> extends FrameLayout {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.backtotop_img)
    ImageView ivBackTop;
    /**
     * Row that holds the sort tags; it stays hidden until the first successful response.
     */
    @BindView(R.id.sorttagll)
    LinearLayout sorttagll;

    /**
     * Must be set before any request: it is passed to every HttpApi call, and startRefresh takes
     * the activity for the loading dialog from it.
     */
    private Page pageContext;

    /**
     * Next page to request: reset to 1 on refresh and raised after each handled page, except a
     * later page that comes back empty.
     */
    private int page = 1;
    private int pageSize = 30;//一页刷新的个数

    private PageSortListCall<ProductListResponseBean> sortListCall;//获取到列表数据后的回调
    private CommonCallBack<PresetWordBean> presetWordCall;//获取到默认搜索词后的回调

    private BaseRVAdapter<StoreProductListBean> mAdapter;
    /**
     * Replaced by the key of whichever sort tag the user picks, and put back to complex by
     * resetSortView.
     */
    private String sort = "complex";//默认综合排序

    private String searchKey;//搜索传的条件
    private SortTagHelper sortTagHelper;//tag的帮助类
    private HashMap<String, String> params;//提交的参数

    /**
     * Also chooses a single-column list or a two-column grid in setAdapter.
     */
    private boolean isSeach;//根据搜索接口，还是其他接口


    public PageSortListView(Context context) {
        super(context);
        initView();
    }


    public PageSortListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PageSortListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public PageSortListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor goes through here: it inflates the layout, binds the views, starts in a
     * two-column grid with the tag row hidden, then wires the listeners.
     */
    private void initView() {
        View contentView = inflate(getContext(), R.layout.store_product_page_sort_list, null);
        addView(contentView);
        ButterKnife.bind(this);
        sortTagHelper = new SortTagHelper(getContext(), sorttagll);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        sorttagll.setVisibility(GONE);
        initListenter();
    }

    /**
     * While a refresh or load-more is running (any state other than None), this view takes every
     * touch, so the list and the tags cannot be scrolled or clicked mid-load.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshLayout.getState() == RefreshState.None) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return true;
        }
    }

    private void initListenter() {
        sortTagHelper.setSelectSortTagLisenter(new SelectSortTagLisenter() {
            @Override
            public void selectSortTag(String sortTag) {

                // Runs on the next UI pass: the old items are cleared, the new sort key is stored,
                // then autoRefresh fires onRefresh after a 17 ms delay, which resets page and
                // fetches.
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.clear();
                        sort = sortTag;
                        refreshLayout.autoRefresh(17);
                    }
                });

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the current value of page, which handleSuccess has already moved past
                // the last loaded page.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes handleSuccess replace the list instead of appending
                // to it.
                page = 1;
                refreshlayout.setEnableAutoLoadMore(true);
                getData();
            }
        });

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //判断是否拉到定高
                int top = recyclerview.computeVerticalScrollOffset();
                super.onScrolled(recyclerView, dx, dy);

                // Example: on a 1920 px tall screen, a scroll offset of 2000 shows the back-to-top
                // button and 1500 hides it.
                if (top > ViewUtil.getScreenHeight(getContext())) {
                    ivBackTop.setVisibility(VISIBLE);
                } else {
                    ivBackTop.setVisibility(GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        ivBackTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Animates back to the first item, and the scroll listener then hides the button.
                recyclerview.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * 根据当前的列表改变布局
     */
    public void changeLayoutManager() {
        RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
        int spanIndex = 0;
        // Grid is checked first because GridLayoutManager extends LinearLayoutManager, so a linear
        // check would also match a grid.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            spanIndex = gridLayoutManager.findFirstVisibleItemPosition();
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            // Any manager that is not a grid is cast to LinearLayoutManager; initView and
            // setAdapter only install these two kinds.
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            spanIndex = linearManager.findFirstVisibleItemPosition();
            recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        // Keeps the same first visible item after the swap, so item 12 at the top of the grid is
        // still at the top of the list.
        recyclerview.scrollToPosition(spanIndex);

    }

    /**
     * @return 获取RecycleView的布局
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerview.getLayoutManager();
    }

    public void setSortListCall(PageSortListCall<ProductListResponseBean> sortListCall) {
        this.sortListCall = sortListCall;
    }

    public void setPresetWordCall(CommonCallBack<PresetWordBean> presetWordCall) {
        this.presetWordCall = presetWordCall;
    }

    /**
     * 设置根据搜索词的搜索
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }


    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageContext(Page pageContext) {
        this.pageContext = pageContext;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Shows the loading dialog and fetches page 1 directly, without the refresh header;
     * pageContext must already be set.
     */
    public void startRefresh() {
        MyApplication.loadingDefault(pageContext.activity());
        page = 1;
        getData();
    }

    /**
     * 重置排序
     */
    public void resetSortView() {
        // Only resets the sort state and the tag styles; no new request is sent.
        this.sort = "complex";
        sortTagHelper.setSelectIndex(0);
        sortTagHelper.resetSortTags();
    }

    /**
     * Must be called before any data arrives, since tag clicks and handleSuccess both use
     * mAdapter; isSeach decides both the layout and the endpoint.
     */
    public void setAdapter(BaseRVAdapter<StoreProductListBean> adapter, boolean isSeach) {
        this.mAdapter = adapter;
        this.isSeach = isSeach;//是否是从搜索界面进入的列表
        if (isSeach) {
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }

        recyclerview.setAdapter(adapter);

    }


    /**
     * 获取列表数据
     */
    private void getData() {
        // Both branches send page, pageSize, sort and params, and the search branch also sends
        // searchKey; in either branch the loading dialog is hidden before the result is handled.
        if (!isSeach) {
            ProductListRequestBean requestBean = new ProductListRequestBean();
            requestBean.setPage(page);
            requestBean.setPageSize(pageSize);
            requestBean.setSort(sort);
            requestBean.setPostInfo(params);
            HttpApi.store()
                    .getProductList(pageContext, requestBean, new HttpCallback<ProductListResponseBean>() {
                        @Override
                        public void onSuccess(int code, String message, ProductListResponseBean data) {
                            MyApplication.hideLoading();
                            // Only the non-search branch passes the preset word on.
                            handlePresetWord(data.getPresetWord());
                            handleSuccess(data);
                        }

                        @Override
                        public void onFailed(HttpError error) {
                            MyApplication.hideLoading();
                            handleFail(error);
                        }
                    });
        } else {
            ProductListSearchRequestBean requestBean = new ProductListSearchRequestBean();
            requestBean.setPage(page);
            requestBean.setPageSize(pageSize);
            requestBean.setSort(sort);
            requestBean.setSearchKey(searchKey);
            requestBean.setPostInfo(params);
            HttpApi.store()
                    .getProductSeachList(pageContext, requestBean, new HttpCallback<ProductListResponseBean>() {
                        @Override
                        public void onSuccess(int code, String message, ProductListResponseBean data) {
                            MyApplication.hideLoading();
                            handleSuccess(data);
                        }

                        @Override
                        public void onFailed(HttpError error) {
                            MyApplication.hideLoading();
                            handleFail(error);
                        }
                    });

        }
    }

    /**
     * @param presetWord 根据返回的默认搜索词来改变
     */
    private void handlePresetWord(PresetWordBean presetWord) {
        // With no callback set, the preset word is dropped.
        if (presetWordCall != null) {
            presetWordCall.callback(presetWord);
        }
    }

    private void handleSuccess(ProductListResponseBean data) {
        // Stops the refresh header at once and the load-more footer after 500 ms, whichever one is
        // running.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadmore(500);
        sorttagll.setVisibility(VISIBLE);
        // Receives every page, not only the first.
        if (sortListCall != null) {
            sortListCall.sortList(data);
        }
        // Example: page 1 replaces the items, fills the tags and moves page to 2; a later empty
        // page returns before addPage, so the next load-more asks for that same page again.
        if (page == 1) {//第一页
            addListData(data);
        } else {
            if (data.getItems() == null || data.getItems().isEmpty()) {
                return;
            }
            mAdapter.append(data.getItems());
        }
        addPage();
    }

    /**
     * Called after each handled page so that the next load-more asks for the following page.
     */
    public void addPage() {
        this.page++;
    }

    /**
     * 筛选节点重置，并将数据添加到筛选tag里，重置adapter数据
     */
    public void addListData(ProductListResponseBean data) {
        // The helper only adds tags while it has none stored, so later first pages keep the
        // existing tag row.
        mAdapter.notifyDataSetChanged();
        sortTagHelper.addSortTags(data.getSortTags());
        mAdapter.refresh(data.getItems());
    }

    /**
     * page is left unchanged, so a retry requests the same page again.
     */
    private void handleFail(HttpError error) {
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadmore(500);
        ToastUtil.show(getContext(), error.getErrMessage());
    }


}
