/*
 * Shows a paged list of amount entries fetched from the server, with pull-down to reload from page
 * one and pull-up to fetch the next page. The page counter is shared by the pull listeners, the
 * retry popup and the response callback, which reads it to decide whether to replace or append the
 * adapter's rows. A page shorter than pageSize turns off pull-up loading, and an empty list or
 * failed request shows a popup whose touch reloads page one.
 */
package com.module.cc.credit_card;

import android.os.Bundle;
import android.view.View;

import com.base.page.BaseActivity;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.cc.other.AmountListBean;
import com.common.repository.http.entity.cc.other.LimitDetailBean;
import com.common.repository.http.param.cc.other.LimitRequestBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.framework.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.framework.http.bean.HttpError;
import com.main.app.R;
import com.ui.title.TitleView;
import com.util.CommonPopupWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class LendLimitActivity extends BaseActivity {
    TitleView title;
    PullToRefreshListView refreshListView;
    LimitAdapter adapter;
    /**
     * Set to 1 on refresh or retry and increased on pull-up before the request, so onSuccess sees
     * the page that was asked for.
     */
    private int page = 1;
    /**
     * Only compared with the size of each returned page and never sent in the request; 10 rows
     * keeps pull-up enabled, 7 rows disables it.
     */
    private int pageSize = 10;
    private List<AmountListBean> beans = new ArrayList<>();
    private LimitDetailBean mLimitDetailBean;

    /**
     * 获取额度数据
     */
    private HttpCallback<LimitDetailBean> getLimitListener = new HttpCallback<LimitDetailBean>() {
        @Override
        public void onSuccess(int code, String message, LimitDetailBean data) {
            refreshListView.onFinishRefresh();
            mLimitDetailBean = data;
            if (mLimitDetailBean != null && mLimitDetailBean.getItem() != null) {
                adapter.setUrl(mLimitDetailBean.getItem().getUrl());
                // Page 1 replaces the adapter's rows; any later page appends to them.
                if (page == 1) {
                    adapter.refresh(mLimitDetailBean.getItem().getAmount_list());
                } else {
                    adapter.append(mLimitDetailBean.getItem().getAmount_list());
                }
                if (mLimitDetailBean.getItem().getAmount_list().size() < pageSize) {
                    refreshListView.setPullLoadEnable(false);
                } else {
                    refreshListView.setPullLoadEnable(true);
                }
                // Runs after refresh or append, so it counts the whole list; an empty first page
                // shows the no-record popup.
                if (adapter.getCount() < 1) {
                    connectException(null, CommonPopupWindowUtil.TAG_POP_STYLE_NORECORD);
                }
                adapter.notifyDataSetChanged();
            } else {
                // A success response without data or item is treated like a network failure.
                showToast("网络出错,请稍候再试");
                connectException(null, CommonPopupWindowUtil.TAG_POP_STYLE_NOCONNECT);
            }
        }

        @Override
        public void onFailed(HttpError error) {
            // Stops the pull animation first, so a failed pull does not leave the list spinning.
            refreshListView.onFinishRefresh();
            showToast("网络出错,请稍候再试");
            connectException(null, CommonPopupWindowUtil.TAG_POP_STYLE_NOCONNECT);
        }
    };

    /**
     * Both callers pass a null error; touching the popup always restarts from page 1.
     */
    private void connectException(HttpError error, String style) {
        CommonPopupWindowUtil.showDefaultPopWin(this, error, new CommonPopupWindowUtil.IOnTouchRefresh() {
            @Override
            public void refresh() {
                page = 1;
                requestData(page);
            }
        }, style);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.cc_lend_limit_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initView();
        initTitle();
    }

    private void initView() {
        title = (TitleView) findViewById(com.data.R.id.title);
        refreshListView = (PullToRefreshListView) findViewById(R.id.refresh);
        adapter = new LimitAdapter(this);
        refreshListView.setAdapter(adapter);
    }

    private void initTitle() {
        title.setTitle("额度");
        title.setLeftImageButton(com.data.R.drawable.icon_back);
        title.setLeftTextButton("返回");
    }

    @Override
    public void initListener() {
        title.showLeftButton(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        refreshListView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullUpLoad() {
                // Incremented before the request, so onSuccess sees a page above 1 and appends.
                page++;
                requestData(page);
            }

            @Override
            public void onPullDownRefresh() {
                page = 1;
                requestData(page);
            }
        });
    }

    @Override
    public void loadData() {
        requestData(1);
    }

    /**
     * The parameter shadows the page field, and only the page number is set on the request.
     */
    private void requestData(int page) {
        LimitRequestBean requestBean = new LimitRequestBean();
        requestBean.setPage(page);
        HttpApi.cc().getLimitList(this, requestBean, getLimitListener);
    }
}
