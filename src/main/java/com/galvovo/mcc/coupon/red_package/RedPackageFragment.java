/*
 * Shows the user's red packages in a pull-to-refresh list, with a placeholder view taking its
 * place when there is nothing to show or the request fails. loadData and the placeholder's retry
 * both ask the list for an automatic refresh, and the pull-down handler runs getData, which either
 * refills the adapter or hides the list through connectException. Pull-up loading is switched off,
 * so only pull-down refreshes reach the network.
 */
package com.galvovo.mcc.coupon.red_package;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.NoDataViewHolder;
import com.galvovo.mcc.common.base.BaseFragment;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.coupon.RedPackageFragmentListBean;
import com.galvovo.mcc.repository.http.param.BaseRequestBean;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.sdk.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;

public class RedPackageFragment extends BaseFragment {

    private PullToRefreshListView mRefreshListView;
    private RedPackageAdapter mBenefitAdapter;

    private static final int TYPE_NO_DATA = 0;
    private static final int TYPE_NO_CONN = 1;

    private NoDataViewHolder noDataViewHolder;

    @Override
    protected int getContentViewId() {
        return R.layout.benefit_redpackage_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        noDataViewHolder = new NoDataViewHolder(rootView);
        noDataViewHolder.getConfirmBtn().setVisibility(View.GONE);
        mRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.refresh);
        mBenefitAdapter = new RedPackageAdapter(this);
        mRefreshListView.setAdapter(mBenefitAdapter);
        mRefreshListView.setPullLoadEnable(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are only forwarded to the VdsAgent tracker; the adapter also reports
                // every row as disabled.
                VdsAgent.onItemClick(this, parent, view, position, id);
            }
        });

        mRefreshListView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullDownRefresh() {
                getData();
            }

            @Override
            public void onPullUpLoad() {
            }
        });

        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onEmotionClick() {
                // connectException hid the list, so the retry must make it visible before
                // refreshing; a later failure or empty result hides it again.
                mRefreshListView.setVisibility(View.VISIBLE);
                mRefreshListView.setIsNeedAutoRefresh(true, true, 500);

            }

            @Override
            public void onConfirmClick() {

            }
        });
    }

    private void getData() {
        HttpApi.coupon().getMyPacket(this, new BaseRequestBean(), new HttpCallback<RedPackageFragmentListBean>() {
            @Override
            public void onSuccess(int code, String message, RedPackageFragmentListBean data) {
                // The refresh indicator is stopped before any outcome is handled, on every success
                // path.
                mRefreshListView.onFinishRefresh();
                // A null body or null item list counts as a connection problem, while an empty
                // list counts as no records: zero items shows the no-record placeholder, not the
                // no-connection one.
                if (data == null || data.getItem() == null) {
                    showToast("网络出错,请稍候再试");
                    connectException(TYPE_NO_CONN);

                } else {
                    if (data.getItem().size() < 1) {
                        connectException(TYPE_NO_DATA);
                    } else {
                        // The list is not made visible here; once a placeholder has hidden it,
                        // only the retry in onEmotionClick shows it again.
                        mBenefitAdapter.refresh(data.getItem());
                    }
                }
            }

            @Override
            public void onFailed(HttpError error) {
                Log.w("packet", "error");
                mRefreshListView.onFinishRefresh();
                showToast(error.getErrMessage());
                connectException(TYPE_NO_CONN);
            }
        });
    }

    /**
     * Hides the list and sets the placeholder for the given type; any other type value only hides
     * the list.
     */
    private void connectException(int type) {
        mRefreshListView.setVisibility(View.GONE);
        if (type == TYPE_NO_DATA) {//没有数据
            noDataViewHolder.setNoRecord();
        } else if (type == TYPE_NO_CONN) {//网络中断
            noDataViewHolder.setNoConnet();
        }
    }

    @Override
    protected void loadData() {
        mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
    }
}
