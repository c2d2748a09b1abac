/*
 * Lists the user's pending repayment bills in a pull-to-refresh list, with pull-up loading turned
 * off. While the user is logged in, each resume and each retry tap requests an auto-refresh; a
 * pull-down refresh calls requestData. On success the callback fills RepaymentAdapter and passes 0
 * or 1, by whether the list is empty, to the cash-voucher hint and calendar reminder helpers. On
 * failure it clears the list and shows the no-network view. EventBus registration in initView and
 * removal in onDestroyView bracket the delivery of RepayCashVoucherHintEvent, which shows or
 * resets the voucher dialog.
 */
package com.galvovo.mcc.pending_repay;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.NoDataViewHolder;
import com.galvovo.mcc.common.base.BaseFragment;
import com.galvovo.mcc.common.calendar.CalendarRemindFun;
import com.galvovo.mcc.common.router.entity.MainViewCommandEntity;
import com.galvovo.mcc.common.webview.page.LoanWebViewActivity;
import com.galvovo.mcc.coupon.repay_cash_voucher.RepayCashVoucherHintFun;
import com.galvovo.mcc.events.main.RepayCashVoucherHintEvent;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.repay.PendingRepayBean;
import com.galvovo.mcc.repository.http.param.repay.PendingRepayRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ucenter.UserCenter;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.sdk.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;

import de.greenrobot.event.EventBus;

/**
 * 待还账单主页面
 */
public class PendingRepayFragment extends BaseFragment {

    private ToolBarTitleView toolBarTitleView;
    private PullToRefreshListView refreshListView;
    private NoDataViewHolder noDataViewHolder;

    private RepaymentAdapter mAdapter;

    private CalendarRemindFun calendarRemindFun;
    private RepayCashVoucherHintFun hintCashVoucherFun;

    @Override
    protected int getContentViewId() {
        return R.layout.pending_repay_main_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so voucher events are only received
        // between those two calls.
        EventBus.getDefault().register(this);
        BuriedPointCount.sendEvent(R.array.bpc_AReturn_return_);

        toolBarTitleView = (ToolBarTitleView) rootView.findViewById(R.id.pending_repay_head_title);
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pending_repay_refresh);
        initListView();

        // The empty-state view starts hidden with its confirm button shown; only a reply makes it
        // appear.
        noDataViewHolder = new NoDataViewHolder(rootView);
        noDataViewHolder.setVisibility(View.GONE);
        noDataViewHolder.showConfimBtn(true);

        calendarRemindFun = new CalendarRemindFun(this, this);
        hintCashVoucherFun = new RepayCashVoucherHintFun(this);
    }

    private void initListView() {
        mAdapter = new RepaymentAdapter(this);
        // Pull-up loading is disabled, so onPullUpLoad stays empty and only a pull-down refresh
        // reaches requestData.
        refreshListView.setPullLoadEnable(false);
        refreshListView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullDownRefresh() {
                requestData();
            }

            @Override
            public void onPullUpLoad() {
            }
        });

        refreshListView.setAdapter(mAdapter);
    }

    private void requestData() {
        // Hides the empty-state view before each request; the callback decides whether to show it
        // again.
        noDataViewHolder.setVisibility(View.GONE);

        PendingRepayRequestBean mRequestBean = new PendingRepayRequestBean();
        HttpApi.repay().getMyPendingRepay(this, mRequestBean, getPendingRepayListener);
    }

    /**
     * Both branches end the refresh animation first. On success the adapter receives the bill type
     * and items. A null or empty item list shows the no-record view and passes 0 to the helpers;
     * otherwise 1 is passed.
     */
    private HttpCallback<PendingRepayBean> getPendingRepayListener = new HttpCallback<PendingRepayBean>() {
        @Override
        public void onSuccess(int code, String message, PendingRepayBean data) {
            refreshListView.onFinishRefresh();
            mAdapter.setRepayType(data.getType());
            mAdapter.setRealData(data.getItem());

            if (data.getItem() == null || data.getItem().isEmpty()) {
                requestDialog(true);
                showNodata();
            } else {
                requestDialog(false);
            }
        }

        @Override
        public void onFailed(HttpError error) {
            refreshListView.onFinishRefresh();
            // Clears earlier rows so old bills do not remain under the no-network view.
            mAdapter.clear();
            showToast("网络出错,请稍候再试");
            showNoNetWork();
        }
    };

    /**
     * 请求提示弹窗状态
     *
     * @param isEmpty 待还账单列表有否数据
     */
    private void requestDialog(boolean isEmpty) {
        // An empty list maps to 0 and a non-empty list to 1, for both helpers.
        hintCashVoucherFun.setData(isEmpty ? 0 : 1);
        calendarRemindFun.loadData(isEmpty ? 0 : 1);
    }


    @Override
    protected void initListener() {
        super.initListener();

        // The right toolbar button opens LoanWebViewActivity with an empty title and the help URL
        // from SPApi config.
        toolBarTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoanWebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", SPApi.config().getUrlHelp());
                startActivity(intent);
            }
        });

        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onConfirmClick() {
                //去借款
                BuriedPointCount.sendEvent(R.array.bpc_AReturn_return_apply);
                // Routes a MainViewCommandEntity with type 4, using this fragment as the page.
                MainViewCommandEntity entity = new MainViewCommandEntity();
                entity.setType(4);
                entity.request().setPage(PendingRepayFragment.this).router();
            }

            @Override
            public void onEmotionClick() {
                // The retry tap only refreshes for logged-in users, with the same auto-refresh
                // request as onResume.
                if (UserCenter.instance().getLoginStatus()) {
                    refreshListView.setIsNeedAutoRefresh(true, true, 500L);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    private void showNoNetWork() {
        noDataViewHolder.setNoConnet();
    }

    private void showNodata() {
        noDataViewHolder.setInfo(R.drawable.common_icon_norecord_skin, "您还没有还款记录哦~");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests an auto-refresh on every resume while logged in, so the bills reload each time
        // the fragment returns to the foreground.
        if (UserCenter.instance().getLoginStatus()) {
            refreshListView.setIsNeedAutoRefresh(true, true, 500L);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 110001 is handled, and it calls calendarRemindFun.setData() without
        // inspecting grantResults. Below Android M nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (requestCode) {
                case 110001:
                    calendarRemindFun.setData();
                    break;
            }
        }
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread naming rule. Type 1
     * shows the voucher dialog, type 2 resets its shown flag, and other types are ignored.
     */
    public void onEventMainThread(RepayCashVoucherHintEvent event) {
        switch (event.getType()) {
            case 1:
                //展示弹窗
                showHintVoucherDialog();
                break;
            case 2:
                //重置展示标识
                resetCashVoucherDialogShowStatus();
                break;
        }
    }

    private void showHintVoucherDialog() {
        // The null checks stop events from failing if the helper has not been created.
        if (hintCashVoucherFun != null) {
            hintCashVoucherFun.showDialog();
        }
    }

    private void resetCashVoucherDialogShowStatus() {
        if (hintCashVoucherFun != null) {
            hintCashVoucherFun.resetShowStatus();
        }
    }

}
