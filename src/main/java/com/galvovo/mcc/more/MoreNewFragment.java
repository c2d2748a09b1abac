/*
 * Shows the signed-in user's "more" page: a pull-to-refresh list of items with one header, chosen
 * by a type field in the user info response. A pull-down or a retry from the no-data view posts
 * refreshData after 500 ms. refreshData sends the stored message ids and timestamp, swaps the
 * header by type, then fills every header holder and the adapter. If the request fails, the data
 * is incomplete or filling throws, it switches to a no-connection view. EventBus registration and
 * the pending runnables follow the view's lifecycle, and the header wheel runs only between
 * onResume and onPause.
 */
package com.galvovo.mcc.more;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.NoDataViewHolder;
import com.galvovo.mcc.common.base.BaseFragment;
import com.galvovo.mcc.events.FragmentRefreshEvent;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.user.MoreNewBean;
import com.galvovo.mcc.repository.http.param.user.MoreRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ucenter.UserCenter;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.sdk.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;

import de.greenrobot.event.EventBus;

public class MoreNewFragment extends BaseFragment {


    /**
     * Holds the item adapter plus at most one of the type headers added in onSuccess.
     */
    @BindView(R.id.more_main_sv)
    PullToRefreshListView refreshView;
    private MoreHeaderViewHolder moreHeaderViewHolder;
    private MoreHeaderViewNoArraignedHolder noArraignedHolder;
    private MoreHearderViewShoppingHolder shoppingHolder;
    private MoreHeaderViewArraignedHolder arraignedHolder;
    private MoreHeaderViewAlreadyAuthenticationHolder alreadyAuthenticationHolder;
    private MoreItemAdapter moreItemAdapter;
    /**
     * Kept as a field so pull-down and retry post the same instance and onDestroyView can cancel a
     * pending one.
     */
    private Runnable refreshDataRunnable = new Runnable() {
        @Override
        public void run() {
            refreshData();
        }
    };
    private NoDataViewHolder noDataViewHolder;
    /**
     * Posted on resume and on FragmentRefreshEvent; calls the list's auto-refresh with true, false
     * and 0.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshView.setIsNeedAutoRefresh(true,false,0);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.more_main_new_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView; while registered, onEvent receives
        // FragmentRefreshEvent.
        EventBus.getDefault().register(this);
        BuriedPointCount.sendEvent(R.array.bpc_My_my);
        moreItemAdapter = new MoreItemAdapter(this);
        moreHeaderViewHolder = new MoreHeaderViewHolder(this);
        noArraignedHolder = new MoreHeaderViewNoArraignedHolder(this);
        shoppingHolder = new MoreHearderViewShoppingHolder(this);
        arraignedHolder = new MoreHeaderViewArraignedHolder(this);
        alreadyAuthenticationHolder = new MoreHeaderViewAlreadyAuthenticationHolder(this);

        // Only pull-down is used, which matches the empty onPullUpLoad below.
        refreshView.setPullLoadEnable(false);
        refreshView.setDividerHeight(0);

        refreshView.setAdapter(moreItemAdapter);

        noDataViewHolder = new NoDataViewHolder(rootView);
        // Stays hidden until showNoNetWork runs after a failed, incomplete or throwing load.
        noDataViewHolder.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullDownRefresh() {
                // Waits 500 ms before requesting.
                refreshView.postDelayed(refreshDataRunnable,500);
            }

            @Override
            public void onPullUpLoad() {

            }
        });

        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {

            @Override
            public void onEmotionClick() {
                // A retry from the no-data view takes the same delayed path as a pull-down.
                refreshView.postDelayed(refreshDataRunnable,500);
            }

            @Override
            public void onConfirmClick() {

            }
        });
    }

    private void refreshData() {

        // When signed out, this only stops the refresh indicator: no request is sent and the views
        // keep their current state.
        if(!UserCenter.instance().getLoginStatus()){  //未登录状态
            refreshView.onFinishRefresh();
            return;
        }

        // Undoes an earlier showNoNetWork before the request, so a successful reload shows the
        // list again.
        noDataViewHolder.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        MoreRequestBean bean = new MoreRequestBean();
        bean.setIdList(SPApi.app().getMessageIdList());
        bean.setTimestampStr(SPApi.app().getMessageTimeStamp());
        HttpApi.user().getUserInfo2(this, bean, new HttpCallback<MoreNewBean>() {
            @Override
            public void onSuccess(int code, String message, MoreNewBean data) {
                // The indicator is stopped first, whatever the response holds.
                refreshView.onFinishRefresh();

                if (data != null) {
                    // 根据类型切换头部视图
                    switch (data.getType()) {
                        case 1:  //已实名
                            removeHeaderView();
                            refreshView.addHeaderView(alreadyAuthenticationHolder.getRoot());
                            break;
                        case 2: //未认证
                            removeHeaderView();
                            refreshView.addHeaderView(noArraignedHolder.getRoot());
                            break;
                        case 3: //未认证
                            removeHeaderView();
                            refreshView.addHeaderView(arraignedHolder.getRoot());
                            break;
                    }
                }

                // Any exception thrown while filling the views ends in the no-connection state
                // instead of leaving the screen half filled.
                try {
                    if(data != null && data.getHeader_info() != null && data.getGroup() != null){
                        setViewData(data);
                    }
                    else{
                        showNoNetWork();
                    }
                }
                catch (Exception e){
                    showNoNetWork();
                }
            }

            @Override
            public void onFailed(HttpError error) {

                refreshView.onFinishRefresh();
                // Shows the server's error message, then hides the list.
                showToast(error.getErrMessage());
                showNoNetWork();

            }
        });

    }

    /**
     * Also removes the shopping header root. Removing a view that is not attached is part of the
     * normal path here, since only one header is ever added.
     */
    private void removeHeaderView() {
        refreshView.removeHeaderView(alreadyAuthenticationHolder.getRoot());
        refreshView.removeHeaderView(noArraignedHolder.getRoot());
        refreshView.removeHeaderView(arraignedHolder.getRoot());
        refreshView.removeHeaderView(shoppingHolder.getRoot());

    }

    /**
     * Hides the list so that only the no-data view, now set to no-connection, remains visible.
     */
    private void showNoNetWork(){
        noDataViewHolder.setNoConnet();
        refreshView.setVisibility(View.GONE);
    }

    /**
     * Every holder gets the same bean, whichever header is attached, so all of them match the
     * latest response.
     */
    private void setViewData(MoreNewBean moreNewBean) {

        if (moreNewBean != null) {

            moreHeaderViewHolder.setData(moreNewBean);
            alreadyAuthenticationHolder.setData(moreNewBean);
            noArraignedHolder.setData(moreNewBean);
            arraignedHolder.setData(moreNewBean);
            shoppingHolder.setData(moreNewBean);

            moreItemAdapter.setTypeData(moreNewBean);
            moreItemAdapter.refresh(moreNewBean.getItem());

        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Stops any running refresh, then posts the same auto-refresh used on resume.
     */
    public void onEvent(FragmentRefreshEvent event) {
        refreshView.onFinishRefresh();
        refreshView.post(refreshRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView.post(refreshRunnable);
        // Matched by stopWheelView in onPause, so the header wheel scrolls only while the fragment
        // is resumed.
        moreHeaderViewHolder.startWheelView();
    }

    @Override
    public void onPause() {
        moreHeaderViewHolder.stopWheelView();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cancelling pending runnables keeps them from touching the list or starting a request
        // after the view is gone.
        refreshView.removeCallbacks(refreshRunnable);
        refreshView.removeCallbacks(refreshDataRunnable);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
