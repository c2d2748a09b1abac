/*
 * Shows the user's pending repayments in a pull-to-refresh list, with a help button and an empty
 * or no-network view. Each resume while logged in asks the list to refresh, and the refresh
 * listener calls requestData. That sends the HTTP request, and getPendingRepayListener fills the
 * adapter. It then tells the cash-voucher hint and the calendar reminder helpers whether any items
 * came back, as 0 or 1. EventBus is registered in initView and unregistered in onDestroyView, and
 * the voucher events it delivers show the hint dialog or reset its state. The calendar permission
 * result is routed back to CalendarRemindFun.setData.
 */
package com.module.money.pending_repay;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.base.page.BaseFragment;
import com.common.BuriedPointCount;
import com.common.NoDataViewHolder;
import com.common.events.main.RepayCashVoucherHintEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.repay.PendingRepayBean;
import com.common.repository.http.param.repay.PendingRepayRequestBean;
import com.common.repository.share_preference.SPApi;
import com.common.router.entity.MainViewCommandEntity;
import com.common.webview.page.WebViewActivity;
import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.framework.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.framework.http.bean.HttpError;
import com.main.app.R;
import com.module.money.coupon.repay_cash_voucher.RepayCashVoucherHintFun;
import com.module.money.pending_repay.calendar.CalendarRemindFun;
import com.module.user.UserCenter;
import com.ui.title.ToolBarTitleView;

import de.greenrobot.event.EventBus;

/**
 * 待还款列表
 */
public class PendingRepayFragment extends BaseFragment
{
    //自定义头部
    private ToolBarTitleView        toolBarTitleView;
    //上下拉刷新
    private PullToRefreshListView refreshListView;
    //适配器
    private RepaymentAdapter mAdapter;
    //无网络页面
    private NoDataViewHolder noDataViewHolder;
    //日历提醒类
    private CalendarRemindFun calendarRemindFun;
    //还款红包引导弹窗
    private RepayCashVoucherHintFun hintCashVoucherFun;

    @Override
    protected int getContentViewId()
    {
        return R.layout.pending_repay_main_fragment;
    }
    @Override
    protected void initView(Bundle savedInstanceState)
    {
        // Paired with the unregister in onDestroyView; while registered, onEventMainThread
        // receives RepayCashVoucherHintEvent posts.
        EventBus.getDefault().register(this);
        BuriedPointCount.sendEvent(R.array.bpc_AReturn_return_);
        toolBarTitleView = (ToolBarTitleView) rootView.findViewById(R.id.pending_repay_head_title);
        toolBarTitleView.setRightButtonText("帮助");
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pending_repay_refresh);
        // The list must exist before initListener and onResume use refreshListView.
        initListView();
        noDataViewHolder = new NoDataViewHolder(rootView);
        // The empty view stays hidden until a request fails; requestData hides it again before
        // every new request.
        noDataViewHolder.setVisibility(View.GONE);
        noDataViewHolder.showConfimBtn(true);
        //日历提醒
        calendarRemindFun = new CalendarRemindFun(this, this);
        //还款红包引导弹窗
        hintCashVoucherFun = new RepayCashVoucherHintFun(this);
    }
    private void initListView()
    {
        mAdapter = new RepaymentAdapter(this);
        // There is no paging, so onPullUpLoad stays empty and pull-down refresh is the only way
        // data is reloaded.
        refreshListView.setPullLoadEnable(false);
        refreshListView.setOnPullToRefreshListener(new OnPullToRefreshEvent()
        {
            @Override
            public void onPullUpLoad()
            {
            }

            @Override
            public void onPullDownRefresh()
            {
                requestData();
            }
        });
        refreshListView.setAdapter(mAdapter);
    }

    private void requestData()
    {
        noDataViewHolder.setVisibility(View.GONE);
        PendingRepayRequestBean bean = new PendingRepayRequestBean();
        HttpApi.repay().getMyPendingRepay(this,bean,getPendingRepayListener);
    }

    //获取待还款回调
    private HttpCallback<PendingRepayBean> getPendingRepayListener  = new HttpCallback<PendingRepayBean>()
    {
        @Override
        public void onSuccess(int code, String message, PendingRepayBean data)
        {
            // The refresh indicator is stopped on both the success and the failure path so the
            // list never stays in its loading state.
            refreshListView.onFinishRefresh();
            mAdapter.setRepayType(data.getType());
            mAdapter.setPendingRepayBean(data);
            mAdapter.setRealData(data.getItem());
            //处理日历提醒，和还款红包弹窗引导
            if(data.getItem() != null && !data.getItem().isEmpty()){
                requestDialog(false);
            }else{
                requestDialog(true);
            }
        }

        @Override
        public void onFailed(HttpError error)
        {
            refreshListView.onFinishRefresh();
            // On failure the old rows are cleared, so stale repayments are not shown beside the
            // no-network view.
            mAdapter.clear();
            showToast("网络出错,请稍候再试");
            showNoNetWork();
        }
    };

    /**
     * 处理日历提醒，和还款红包弹窗引导
     */
    private void requestDialog(boolean noData){
        //处理还款红包引导提醒
        //noData 0:没还款记录，1有还款记录
        hintCashVoucherFun.setData(noData?0:1);
        // CalendarRemindFun only calls the server when this value differs from the last one that
        // loaded successfully. Example: two refreshes that both return items pass 1 twice, and the
        // second makes no calendar request.
        calendarRemindFun.loadData(noData?0:1);
    }

    @Override
    protected void initListener()
    {
        super.initListener();
        //跳转帮助
        toolBarTitleView.setRightClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Help needs a logged-in user; otherwise the user is sent to login and no page
                // opens.
                if (!UserCenter.instance().isLogin4Http()) {
                    UserCenter.instance().toLogin(PendingRepayFragment.this);
                } else {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", "");
                    // The help URL comes from stored config, and the empty title is passed as is.
                    intent.putExtra("url", SPApi.config().getUrlHelp());
                    startActivity(intent);
                }
            }
        });

        noDataViewHolder.setCallback(new NoDataViewHolder.Callback()
        {
            @Override
            public void onEmotionClick() {
                if (UserCenter.instance().getLoginStatus()) {
                    // Tapping the empty-state image reloads only for a logged-in user, using the
                    // same auto-refresh call as onResume.
                    refreshListView.setIsNeedAutoRefresh(true, true, 500);
                }
            }
            //申请借钱
            @Override
            public void onConfirmClick()
            {
                BuriedPointCount.sendEvent(R.array.bpc_AReturn_return_apply);
                //去申请额度
                MainViewCommandEntity data = new  MainViewCommandEntity();
                // The command is routed with this fragment as the page that starts it.
                data.setType(4);
                data.request().setPage(PendingRepayFragment.this).router();
            }
        });
    }

    @Override
    protected void loadData(){
        // Nothing loads here; data arrives through the refresh triggered in onResume.
        return ;
    }
    /**
     * 无网络
     */
    private void showNoNetWork()
    {
        noDataViewHolder.setNoConnet();
    }

    /**
     * 无记录
     */
    private void showNodata()
    {
        noDataViewHolder.setInfo(R.drawable.common_icon_norecord_skin, "您还没有还款记录哦~");
    }

    @java.lang.Override
    public void onResume()
    {
        super.onResume();
        if (UserCenter.instance().getLoginStatus())
        {
            // Runs on every resume, so returning to the page refetches the list and re-runs the
            // dialog and calendar checks.
            refreshListView.setIsNeedAutoRefresh(true,true,500);
        }
    }

    @java.lang.Override
    public void onDestroyView()
    {
        // Unregistering before super keeps events from reaching a fragment whose view is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Runtime permission results are only handled from Android M up, matching where
        // CalendarRemindFun asks for them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            switch (requestCode)
            {
                case CalendarRemindFun.CALENDAR_PERMISSIONS_CODE:
                    // Retries the calendar write with the bean cached from the earlier successful
                    // response; setData then checks the stored unique id again.
                    calendarRemindFun.setData();
                    break;
            }
        }
    }

    //EventBus接收
    public void onEventMainThread(RepayCashVoucherHintEvent event)
    {
        // Type 1 shows the voucher dialog and type 2 resets its shown state; any other type is
        // ignored.
        switch (event.getType())
        {
            case 1://显示弹窗
                showHintVoucherDialog();
                break;
            case 2:
                resetCashVoucherDialogShowStatus();
                break;
        }
    }
    /**
     * 显示还款红包弹窗
     */
    private void showHintVoucherDialog(){
        // The helpers are created in initView, so an event that arrives before that is skipped
        // instead of throwing.
        if(hintCashVoucherFun!=null){
            hintCashVoucherFun.showDialog();
        }
    }

    /**
     * 重置全局弹窗状态
     */
    private void resetCashVoucherDialogShowStatus(){
        if(hintCashVoucherFun!=null){
            hintCashVoucherFun.resetShowStatus();
        }
    }
}
