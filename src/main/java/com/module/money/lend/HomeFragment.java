/*
 * The loan tab loads the index when the page first shows and again on pull-to-refresh, on a retry
 * tap or on a FragmentRefreshEvent. Each load replaces the adapter's list. If no load has
 * succeeded yet, a failure shows the error view; once one has, failures show only a toast. The
 * fragment registers on EventBus in initView and unregisters in onDestroyView.
 */
package com.module.money.lend;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.base.page.BaseFragment;
import com.common.events.FragmentRefreshEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.app.NewHomeIndexResponseBean;
import com.common.repository.http.param.app.IndexRequestBean;
import com.framework.http.bean.HttpError;
import com.main.app.R;
import com.module.store.view.ErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.title.ToolBarTitleView;

import de.greenrobot.event.EventBus;

/**
 * Loan home tab (tag 0): loads the loan index (app().getIndex, key creditAppIndex) and shows its
 * loan_list through LendListAdapter, whose item templates handle the taps.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Set in initView; the network callbacks check refreshLayout before touching any view.
     */
    private ToolBarTitleView titleView;
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private ErrorView errorView;
    private LendListAdapter adapter;
    /**
     * Set after the first successful load and never cleared, so later failures keep the old list
     * on screen.
     */
    private boolean hasData;

    @Override
    protected int getContentViewId() {
        return R.layout.mod_lend_home_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so events reach only a fragment whose views
        // exist.
        EventBus.getDefault().register(this);
        titleView = (ToolBarTitleView) rootView.findViewById(R.id.mod_lend_home_title);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.mod_lend_home_refresh);
        listView = (ListView) rootView.findViewById(R.id.mod_lend_home_list);
        errorView = (ErrorView) rootView.findViewById(R.id.mod_lend_home_error);
        titleView.setTitle("借款");
        // This top-level tab has no back button on the left.
        titleView.getLeft_title_ll().setVisibility(View.GONE);
        adapter = new LendListAdapter(this);
        listView.setAdapter(adapter);
        // Only pull-to-refresh is enabled, because one index call returns the whole list.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        errorView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view is hidden before reloading, so another failure can show it again.
                errorView.hide();
                getData();
            }
        });
    }

    @Override
    protected void loadData() {
        getData();
    }

    private void getData() {
        HttpApi.app().getIndex(this, new IndexRequestBean(), new HttpCallback<NewHomeIndexResponseBean>() {
            @Override
            public void onSuccess(int code, String message, NewHomeIndexResponseBean data) {
                // Returns early if the views have not been looked up, so a late response does not
                // touch null fields.
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh();
                errorView.hide();
                // A null body ends the refresh and hides the error view but keeps the old list,
                // and it does not set hasData.
                if (data != null) {
                    hasData = true;
                    adapter.setRealDatas(data.getLoan_list());
                }
            }

            @Override
            public void onFailed(HttpError error) {
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh();
                // For example, if the first load fails, the error view covers the page; if a later
                // refresh fails, a toast is shown over the list.
                if (hasData) {
                    showToast(error.getErrMessage());
                } else {
                    errorView.show(error.getErrMessage());
                }
            }
        });
    }

    /**
     * Login and logout change the cards (type 0 asks for login), so the list is reloaded.
     */
    public void onEventMainThread(FragmentRefreshEvent event) {
        // The reload is skipped until initView has run and the views exist.
        if (refreshLayout != null) {
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
