/*
 * Screen that lists cash withdrawals in a pull-to-refresh list. The views come from the generated
 * binding, and initView attaches a TakeCashAdapter to the list. initListener hooks the toolbar's
 * back button and the pull-down refresh to getData. getData requests the records with a plain
 * BaseRequestBean and hands the response items to the adapter.
 */
package com.evneren.mall.cash;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.coupon.TakeCashResponseBean;
import com.galvovo.mcc.repository.http.param.BaseRequestBean;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.sdk.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;

/**
 * <p>Description:提现列表 </p>
 */
public class TakeCashActivity extends BaseSwipeBackActivity {

    @BindView(R.id.refreshList)
    PullToRefreshListView refreshList;
    @BindView(R.id.title)
    ToolBarTitleView title;
    private TakeCashAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.more_take_cash_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new TakeCashAdapter(this);
        refreshList.setPullRefreshEnable(true);
        refreshList.setAdapter(adapter);
        refreshList.setIsNeedAutoRefresh(true, false, 0);

    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Pull-down is the only path that reaches getData, since loadData does nothing.
        refreshList.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullDownRefresh() {
                getData();
            }

            @Override
            public void onPullUpLoad() {

            }
        });
    }

    /**
     * Both callbacks end the refresh first, so the list leaves its refreshing state whether the
     * request succeeds or fails. On failure the list keeps its old rows and the server's error
     * text is shown as a toast.
     */
    private void getData() {
        HttpApi.app().getTakeCash(this, new BaseRequestBean(), new HttpCallback<TakeCashResponseBean>() {
            @Override
            public void onSuccess(int code, String message, TakeCashResponseBean data) {
                refreshList.onFinishRefresh();
                adapter.refresh(data.getItem());
            }

            @Override
            public void onFailed(HttpError error) {
                refreshList.onFinishRefresh();
                showToast(error.getErrMessage());
            }
        });
    }

}
