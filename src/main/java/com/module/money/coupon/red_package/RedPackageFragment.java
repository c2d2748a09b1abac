/*
 * Shows the user's red packets in a pull-to-refresh list. A refresh calls getData, which fetches
 * through getMyPacket. The result either fills RedPackageAdapter or hides the list behind a
 * no-record or no-connection placeholder. Tapping the placeholder's emotion view shows the list
 * again and refreshes. Rows are display-only, because the adapter disables every one of them.
 */
package com.module.money.coupon.red_package;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.base.page.BaseFragment;
import com.common.NoDataViewHolder;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.coupon.RedPackageFragmentListBean;
import com.common.repository.http.param.BaseRequestBean;
import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.framework.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.framework.http.bean.HttpError;
import com.main.app.R;

public class RedPackageFragment extends BaseFragment {

    private PullToRefreshListView mRefreshListView;
    private RedPackageAdapter mBenefitAdapter;
    private NoDataViewHolder noDataViewHolder;

    private static final int TYPE_NO_DATA = 0;
    private static final int TYPE_NO_CONN = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.benefit_redpackage_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        noDataViewHolder = new NoDataViewHolder(rootView);
        // The confirm button is hidden, which is why onConfirmClick below is empty.
        noDataViewHolder.getConfirmBtn().setVisibility(View.GONE);
        mRefreshListView = rootView.findViewById(R.id.refresh);
        mBenefitAdapter = new RedPackageAdapter(this);
        mRefreshListView.setAdapter(mBenefitAdapter);
        // Pull-up loading is off, because one request returns the whole list; onPullUpLoad stays
        // empty.
        mRefreshListView.setPullLoadEnable(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The click handler does nothing, and the adapter reports every row as disabled in any
        // case.
        mRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });

        mRefreshListView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullUpLoad() {
            }

            @Override
            public void onPullDownRefresh() {
                getData();
            }
        });

        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onConfirmClick() {
            }

            @Override
            public void onEmotionClick() {
                // The list must be shown again here, since connectException hid it and nothing
                // else in this class reshows it.
                mRefreshListView.setVisibility(View.VISIBLE);
                mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
            }
        });
    }

    @Override
    protected void loadData() {
        // Loading is routed through the list's refresh and reaches getData by way of
        // onPullDownRefresh.
        mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
    }



    private void getData() {
        // A plain base request with nothing added.
        BaseRequestBean params = new BaseRequestBean();
        HttpApi.coupon().getMyPacket(this, params, new HttpCallback<RedPackageFragmentListBean>() {
            @Override
            public void onSuccess(int code, String message, RedPackageFragmentListBean data) {
                // Stops the refresh indicator first, whatever the result.
                mRefreshListView.onFinishRefresh();
                // Null data or a null item list counts as a connection failure and shows a toast.
                // An empty list shows the no-record state; otherwise the adapter's rows are
                // replaced.
                if (data == null || data.getItem() == null) {
                    showToast("网络出错,请稍候再试");
                    connectException(TYPE_NO_CONN);
                } else {
                    if (data.getItem().size() < 1) {
                        connectException(TYPE_NO_DATA);
                    } else {
                        mBenefitAdapter.refresh(data.getItem());
                    }
                }
            }

            @Override
            public void onFailed(HttpError error) {
                Log.w("packet","error");
                mRefreshListView.onFinishRefresh();
                showToast(error.getErrMessage());
                connectException(TYPE_NO_CONN);
            }
        });
    }

    /**
     * Hides the list and sets the matching placeholder; an unknown code only hides the list.
     */
    private void connectException(int ex) {
        mRefreshListView.setVisibility(View.GONE);
        if (ex == TYPE_NO_DATA) {
            noDataViewHolder.setNoRecord();
        } else if (ex == TYPE_NO_CONN) {
            noDataViewHolder.setNoConnet();
        }
    }
}
