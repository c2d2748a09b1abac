/*
 * Shows the logged-in user's "more" page as a pull-to-refresh list whose single header view is
 * chosen from the response. Each request sends the stored message id list and timestamp. The
 * result sets one of four header holders on the list, and the same bean is passed to every holder
 * and to the item adapter. A pull-down or a tap on either no-data button reloads after 500 ms;
 * resume and FragmentRefreshEvent post refreshRunnable instead. The EventBus registration, the
 * wheel view and the posted runnables are each paired with a matching teardown in the lifecycle
 * methods.
 */
package com.module.user.more;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.base.page.BaseFragment;
import com.common.NoDataViewHolder;
import com.common.events.FragmentRefreshEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.user.MoreNewBean;
import com.common.repository.http.param.user.MoreRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.framework.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.framework.http.bean.HttpError;
import com.main.app.R;
import com.module.user.UserCenter;
import com.module.user.more.header.MoreHeaderViewArraignedHolder;
import com.module.user.more.header.MoreHeaderViewHolder;
import com.module.user.more.header.MoreHeaderViewNoArraignedHolder;
import com.module.user.more.header.MoreHearderViewShoppingHolder;

import de.greenrobot.event.EventBus;

/**
 * 更多首页
 */

public class MoreFragment extends BaseFragment {

    @BindView(R.id.more_main_sv)
    PullToRefreshListView refreshView;

    private MoreItemAdapter moreItemAdapter;

    private MoreHeaderViewHolder moreHeaderViewHolder;//常规头部

    private MoreHeaderViewNoArraignedHolder noArraignedHolder;//未交费头部

    private MoreHearderViewShoppingHolder shoppingHolder;//未购车头部

    private MoreHeaderViewArraignedHolder arraignedHolder ;//已缴费头部

    private NoDataViewHolder noDataViewHolder;//无连接

    @Override
    protected int getContentViewId() {
        return R.layout.more_main_new_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; onEvent only receives FragmentRefreshEvent
        // while registered.
        EventBus.getDefault().register(this);
        moreItemAdapter = new MoreItemAdapter(this);
        moreHeaderViewHolder = new MoreHeaderViewHolder(this);
        noArraignedHolder = new MoreHeaderViewNoArraignedHolder(this);
        shoppingHolder = new MoreHearderViewShoppingHolder(this);
        arraignedHolder = new MoreHeaderViewArraignedHolder(this);
        // Load-more is turned off, which is why onPullUpLoad is left empty.
        refreshView.setPullLoadEnable(false);
        refreshView.setDividerHeight(0);
        refreshView.setAdapter(moreItemAdapter);
        // Built from rootView, so it must come after the layout is inflated; it stays hidden until
        // showNoNetWork runs.
        noDataViewHolder=new NoDataViewHolder(rootView);
        noDataViewHolder.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullDownRefresh() {//下拉刷新
                // Posting through the list lets onDestroyView cancel a pending reload with
                // removeCallbacks.
                refreshView.postDelayed(refreshDataRunnable, 500);
            }

            @Override
            public void onPullUpLoad() {

            }
        });


        // Both buttons of the no-data view retry the same request after the same 500 ms delay.
        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onEmotionClick() {
                refreshView.postDelayed(refreshDataRunnable,500);
            }

            @Override
            public void onConfirmClick() {
                refreshView.postDelayed(refreshDataRunnable,500);

            }
        });
    }

    /**
     * 下拉刷新
     */
    private Runnable refreshDataRunnable = new Runnable() {
        @Override
        public void run() {
            refreshData();
        }
    };

    private void refreshData() {
        // When logged out, the spinner is stopped and no request is sent, so the list and no-data
        // view keep their current visibility.
        if(!UserCenter.instance().getLoginStatus()){
            refreshView.onFinishRefresh();
            return;
        }
        // Reset before every request, so a retry after a failure shows the list again.
        noDataViewHolder.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);

        MoreRequestBean moreRequestBean = new MoreRequestBean();
        moreRequestBean.setIdList(SPApi.app().getMessageIdList());
        moreRequestBean.setTimestampStr(SPApi.app().getMessageTimeStamp());

        HttpApi.user().getUserInfo2(this, moreRequestBean, new HttpCallback<MoreNewBean>() {


            @Override
            public void onSuccess(int code, String message, MoreNewBean data) {
                refreshView.onFinishRefresh();
                // A null body maps to 0, which matches no case, so the old header stays; the null
                // check below then hides the list.
                switch (data == null ? 0 : data.getType()) {
                    case 1://常规状态
                        // Every header is removed first so only one is attached at a time; without
                        // this each refresh would stack another header.
                        removeHeaderView();
                        refreshView.addHeaderView(moreHeaderViewHolder.getRoot());

                        break;
                    case 2://查询交费状态

                        removeHeaderView();
                        // For type 2, page 1 shows the unpaid header and page 2 the paid one; any
                        // other page, or a null header_info, leaves no header after the removal.
                        switch (data.getHeader_info() == null ? 0 : data.getHeader_info().getPage()) {
                            case 1://未交费
                                refreshView.addHeaderView(noArraignedHolder.getRoot());
                                break;
                            case 2://已交费
                                refreshView.addHeaderView(arraignedHolder.getRoot());
                                break;
                        }

                        break;
                    case 3://未购车
                        removeHeaderView();
                        refreshView.addHeaderView(shoppingHolder.getRoot());
                        break;

                }
                // Exceptions thrown while filling the views are also shown as the no-connection
                // state.
                try {
                    // Even when a header was chosen above, a missing header_info or group hides
                    // the whole list.
                    if (data == null || data.getHeader_info() == null || data.getGroup() == null) {
                        showNoNetWork();
                    } else {
                        setViewData(data);
                    }
                } catch (Exception e) {
                    showNoNetWork();
                }
            }

            @Override
            public void onFailed(HttpError error) {
                // The spinner is stopped first so it does not keep running behind the toast and
                // no-data view.
                refreshView.onFinishRefresh();
                showToast(error.getErrMessage());
                showNoNetWork();

            }
        });
    }

    /**
     * All four roots are passed to removeHeaderView whether or not they are currently attached.
     */
    private void removeHeaderView(){
        refreshView.removeHeaderView(moreHeaderViewHolder.getRoot());
        refreshView.removeHeaderView(noArraignedHolder.getRoot());
        refreshView.removeHeaderView(arraignedHolder.getRoot());
        refreshView.removeHeaderView(shoppingHolder.getRoot());
    }


    private void showNoNetWork(){
        noDataViewHolder.setNoConnet();
        // The list stays hidden until the next refreshData call that passes the login check.
        refreshView.setVisibility(View.GONE);
    }


    private void setViewData(MoreNewBean moreNewBean) {
        if (moreNewBean != null) {
            // Every holder gets the same bean, whichever header is attached at the moment.
            moreHeaderViewHolder.setData(moreNewBean);
            noArraignedHolder.setData(moreNewBean);
            arraignedHolder.setData(moreNewBean);
            shoppingHolder.setData(moreNewBean);
            // The type is set before refresh so rows are built for the current paid or unpaid
            // state.
            moreItemAdapter.setTypeData(moreNewBean);//有缴费类型区分开已缴费和未缴费
            moreItemAdapter.refresh(moreNewBean.getItem());
        }
    }


    /**
     * Left empty; reloads come from onResume, pull-down, the no-data buttons and
     * FragmentRefreshEvent.
     */
    @Override
    protected void loadData() {
    }


    public void onEvent(FragmentRefreshEvent event) {
        // Ends any refresh in progress before posting a new one.
        refreshView.onFinishRefresh();
        refreshView.post(refreshRunnable);
    }


    //轮播图倒计时
    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground posts refreshRunnable on the list's queue.
        refreshView.post(refreshRunnable);
        moreHeaderViewHolder.startWheelView();
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause so the wheel view does not keep running while paused.
        moreHeaderViewHolder.stopWheelView();
        super.onPause();
    }

    /**
     * Shared by onResume and onEvent, and removed in onDestroyView.
     */
    private Runnable refreshRunnable=new Runnable() {
        @Override
        public void run() {
            refreshView.setIsNeedAutoRefresh(true,false,0);
        }
    };

    @Override
    public void onDestroyView() {
        // Both runnables are removed before the view is torn down so a pending post does not touch
        // a destroyed list.
        refreshView.removeCallbacks(refreshRunnable);
        refreshView.removeCallbacks(refreshDataRunnable);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }



}
