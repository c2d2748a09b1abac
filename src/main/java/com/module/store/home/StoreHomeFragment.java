package com.module.store.home;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.bi.BiConstant;
import com.base.bi.BiHelper;
import com.base.bi.BiPageInfo;
import com.base.page.BaseFragment;
import com.common.events.FragmentRefreshEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.app.FloatBannerInfoBean;
import com.common.repository.http.param.app.IndexRequestBean;
import com.common.router.CommandRequest;
import com.framework.http.bean.HttpError;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.store.api.respbean.HomeResponseBean;
import com.module.store.home.adapter.HomeDataConvert;
import com.module.store.home.adapter.HomeRvSpanAdapter;
import com.module.store.view.ErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.title.ToolBarTitleView;

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Store home tab (tag 3000). Loads store().getIndex and shows the feed: when the server sends a
 * tab item (type 11), the rows before it sit in a collapsing header above a tab strip and a pager
 * of HomeTabFragments; otherwise every row goes into one list.
 */
public class StoreHomeFragment extends BaseFragment {

    SmartRefreshLayout refreshView;
    RecyclerView listView;
    CoordinatorLayout coordinatorLayout;
    AppBarLayout appBarLayout;
    View headerTabRoot;
    RecyclerView headerlistView;
    MagicIndicator headerTabLayout;
    ViewPager viewPager;
    ToolBarTitleView homeTitle;
    ImageView backToTopImage;
    View ivSkeleton;
    ErrorView errorView;
    ImageView ivFloatBanner;

    private HomeToolBarHolder toolBarHolder;
    private HomeRvSpanAdapter listAdapter;
    private HomeRvSpanAdapter headerAdapter;
    private HomeTabPagerAdapter pagerAdapter;
    private HomeTabPagerHelper tabPagerHelper;
    private HomeDataConvert dataConvert;
    /**
     * True once a load succeeded; a later failure then only shows a toast over the old feed.
     */
    private boolean hasData;

    @Override
    protected int getContentViewId() {
        return R.layout.mod_store_home_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BiHelper.addPage(this, new BiPageInfo() {
            @Override
            public String pageId() {
                return BiConstant.Page.HOME_PAGE_ID;
            }

            @Override
            public String pageTitle() {
                return BiConstant.Page.HOME_PAGE_TITLE;
            }
        });
        EventBus.getDefault().register(this);
        dataConvert = new HomeDataConvert();
        toolBarHolder = new HomeToolBarHolder(this, homeTitle);

        listAdapter = new HomeRvSpanAdapter(this);
        // 24 spans, matching the span sizes HomeRvSpanAdapter gives each row type. The layout
        // manager is set before the adapter, so the adapter installs its span lookup.
        listView.setLayoutManager(new GridLayoutManager(context(), 24));
        listView.setAdapter(listAdapter);

        headerAdapter = new HomeRvSpanAdapter(this);
        headerlistView.setLayoutManager(new GridLayoutManager(context(), 24));
        headerlistView.setNestedScrollingEnabled(false);
        headerlistView.setAdapter(headerAdapter);

        pagerAdapter = new HomeTabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabPagerHelper = new HomeTabPagerHelper(context(), pagerAdapter.getTabBeans(), headerTabLayout, viewPager);

        refreshView.setEnableLoadMore(false);
        ivSkeleton.setVisibility(View.VISIBLE);
        errorView.hide();
        backToTopImage.setVisibility(View.GONE);
        ivFloatBanner.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        errorView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.hide();
                ivSkeleton.setVisibility(View.VISIBLE);
                getData();
            }
        });
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The button appears once the list has scrolled more than one screen height.
                boolean show = recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight();
                backToTopImage.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
        backToTopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.scrollToPosition(0);
                appBarLayout.setExpanded(true);
                backToTopImage.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void loadData() {
        getData();
    }

    @Override
    public void onShow() {
        super.onShow();
        if (homeTitle != null) {
            homeTitle.getToolBarUtil().setStatusTextColor(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toolBarHolder != null) {
            toolBarHolder.onResumeMessageState();
        }
    }

    private void getData() {
        HttpApi.store().getIndex(this, new IndexRequestBean(), new HttpCallback<HomeResponseBean>() {
            @Override
            public void onSuccess(int code, String message, HomeResponseBean data) {
                // The response can arrive after the views were unbound.
                if (refreshView == null) return;
                refreshView.finishRefresh();
                ivSkeleton.setVisibility(View.GONE);
                errorView.hide();
                if (data != null) {
                    hasData = true;
                    setView(data);
                }
            }

            @Override
            public void onFailed(HttpError error) {
                if (refreshView == null) return;
                refreshView.finishRefresh();
                ivSkeleton.setVisibility(View.GONE);
                if (hasData) {
                    showToast(error.getErrMessage());
                } else {
                    errorView.show(error.getErrMessage());
                }
            }
        });
    }

    private void setView(HomeResponseBean data) {
        toolBarHolder.setPresetWord(data.getPresetWord(), data.getShowClassify(), data.getShowMessage());
        toolBarHolder.setMessageCenterJump(data.getMessageCenterJump());
        toolBarHolder.setTitleLogoUrl(data.getTitleLogoUrl());
        toolBarHolder.setMessageTimeStamp(data.getMessage_stamp());
        if (data.getShowRedMessage() == HomeResponseBean.INT_SHOW) {
            toolBarHolder.setRedMessage(HomeResponseBean.INT_SHOW);
        }

        dataConvert.setRealData(data.getItemList());
        if (dataConvert.getTabBeans() != null && !dataConvert.getTabBeans().isEmpty()) {
            // Header rows above a tab strip; each tab's grid lives in its own HomeTabFragment.
            listView.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
            headerAdapter.refresh(dataConvert.getHeaderLists());
            headerTabRoot.setVisibility(View.VISIBLE);
            pagerAdapter.setData(dataConvert.getTabBeans());
            tabPagerHelper.notifyDataSetChanged();
        } else {
            coordinatorLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listAdapter.refresh(dataConvert.getDatas());
        }
        setFloatBanner(data.getSuspend_banner());
    }

    private void setFloatBanner(final FloatBannerInfoBean bannerBean) {
        if (bannerBean == null || TextUtils.isEmpty(bannerBean.getImg_url())) {
            ivFloatBanner.setVisibility(View.GONE);
            return;
        }
        ivFloatBanner.setVisibility(View.VISIBLE);
        GlideImageLoader.loadImageView(this, bannerBean.getImg_url(), ivFloatBanner);
        ivFloatBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bannerBean.getJump())) {
                    new CommandRequest<>(bannerBean.getJump()).setPage(StoreHomeFragment.this).router();
                }
            }
        });
    }

    /**
     * Login, logout and config changes reload the feed.
     */
    public void onEventMainThread(FragmentRefreshEvent event) {
        if (refreshView != null) {
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
