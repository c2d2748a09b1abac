/*
 * Shows one store home tab as a 24-span grid. The grid is filled either from items the tab already
 * carries in the fragment arguments or from a network request by tab id. onCreate reads the tab,
 * and initView builds the grid and then shows preloaded items or loads if the tab is visible.
 * setUserVisibleHint loads when a bound tab becomes visible without items. getData swaps the
 * status text for the list, stores fetched items back on the tab, and a failed load turns the
 * status text into a tap-to-retry target.
 */
package com.module.store.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseFragment;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.framework.http.bean.HttpError;
import com.main.app.R;
import com.module.store.api.requbean.IndexTabRequestBean;
import com.module.store.api.respbean.HomeResponseBean;
import com.module.store.api.respbean.HomeTabBean;
import com.module.store.home.adapter.HomeDataConvert;
import com.module.store.home.adapter.HomeRvSpanAdapter;

public class HomeTabFragment extends BaseFragment {
    /**
     * Argument key for the tab, passed as a Serializable; onCreate reads it from getArguments(),
     * so the arguments must be set before the fragment is created.
     */
    public static final String TAB_KEY = "TAB_KEY";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tvStatusView)
    TextView tvStatusView;

    private HomeRvSpanAdapter mAdapter;
    private HomeTabBean tabBean;
    private HomeDataConvert dataConvert;
    /**
     * Set once initView has bound the views. setUserVisibleHint can arrive before that, so lazy
     * loading waits on this flag, and initView loads a tab that is already the visible one.
     */
    boolean isCreate;
    /**
     * Set by a failed request and cleared by a successful one; the status view's tap handler
     * retries only while it is set.
     */
    boolean isError;

    @Override
    protected int getContentViewId() {
        return R.layout.store_home_tab_fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataConvert = new HomeDataConvert();
        tabBean = (HomeTabBean) getArguments().getSerializable(TAB_KEY);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only once the views are bound and the tab becomes visible, and skips a tab that
        // already holds items, so returning to a loaded tab reuses them.
        if (isCreate && isVisibleToUser) {
            if (tabBean.getListBeans() == null || tabBean.getListBeans().isEmpty()) {
                loadTabData();
            }
        }
    }

    private void loadTabData() {
        if (tabBean != null) {
            // With items present they are converted and shown without a request; otherwise a
            // request by tab id starts and shows the loading text.
            if (tabBean.getListBeans() != null && !tabBean.getListBeans().isEmpty()) {
                dataConvert.setRealData(tabBean.getListBeans());
                mAdapter.refresh(dataConvert.getDatas());
            } else {
                getData(String.valueOf(tabBean.getTabId()));
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAdapter = new HomeRvSpanAdapter(this);
        recyclerview.setHasFixedSize(true);
        // The grid has 24 spans per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context(), 24);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(mAdapter);
        isCreate = true;
        // Preloaded items show at once, even on a tab that is not visible; with none, a request
        // starts only if the tab is visible now, else setUserVisibleHint starts it later.
        if (tabBean != null && tabBean.getListBeans() != null && !tabBean.getListBeans().isEmpty()) {
            tvStatusView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            dataConvert.setRealData(tabBean.getListBeans());
            mAdapter.refresh(dataConvert.getDatas());
        } else if (getUserVisibleHint()) {
            loadTabData();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabBean != null) {
                    // Taps do nothing until a load has failed.
                    if (isError) {
                        getData(String.valueOf(tabBean.getTabId()));
                    }
                }
            }
        });
    }

    private void getData(String tabId) {
        tvStatusView.setText("加载中...");
        tvStatusView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        IndexTabRequestBean tabRequestBean = new IndexTabRequestBean();
        tabRequestBean.setTabId(tabId);
        HttpApi.store().getIndexTab(this, tabRequestBean, new HttpCallback<HomeResponseBean>() {
            @Override
            public void onSuccess(int code, String message, HomeResponseBean data) {
                try {
                    isError = false;
                    // When either bound view is null, nothing is updated, and the tab's stored
                    // items stay unchanged as well.
                    if (tvStatusView != null && recyclerview != null) {
                        tvStatusView.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        // Keeps the items on the tab so later visibility changes find them and
                        // skip the request.
                        tabBean.setListBeans(data.getItemList());
                        dataConvert.setRealData(data.getItemList());
                        mAdapter.refresh(dataConvert.getDatas());
                    }
                } catch (Exception e) {
                    // Any exception while applying the response is only printed, so the list may
                    // already be visible but not refreshed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(HttpError error) {
                try {
                    isError = true;
                    if (tvStatusView != null && recyclerview != null) {
                        recyclerview.setVisibility(View.GONE);
                        tvStatusView.setVisibility(View.VISIBLE);
                        // This text is the tap target that initListener uses to retry.
                        tvStatusView.setText("加载错误，点击重试！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
