/*
 * Shows a user-centre screen as a pull-to-refresh list, whose header view and toolbar depend on
 * the login status and type returned by a user-info request. Resuming or receiving a
 * FragmentRefreshEvent posts refreshRunnable, which calls setIsNeedAutoRefresh on the list.
 * Pulling down, or tapping the empty view, posts refreshDataRunnable 500 ms later, which runs
 * refreshData. On success, refreshData picks the header holder, fills both title bars, then passes
 * the response to that holder and the adapter. A failure, or a response with no header info or
 * group, shows the no-data view and hides the list.
 */
package com.evneren.mall.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.NoDataViewHolder;
import com.galvovo.mcc.common.base.BaseFragment;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.mcc.common.router.CommandRouter;
import com.galvovo.mcc.events.FragmentRefreshEvent;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.user.MoreNewBean;
import com.galvovo.mcc.repository.http.param.user.MoreRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ucenter.UserCenter;
import com.galvovo.mcc.ui.title.ToolBarTitleViewMine;
import com.galvovo.mcc.ui.title.ToolBarTitleViewTwo;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.sdk.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.galvovo.utils.StringUtil;
import com.welriza.lib.image.loader.glide.GlideImageLoader;
import com.evneren.mall.mine.headerauthentication.MoreHeaderViewAlreadyAuthenticationHolder;
import com.evneren.mall.mine.headerauthentication.MoreHeaderViewArraignedHolder;
import com.evneren.mall.mine.headerauthentication.MoreHeaderViewNoArraignedHolder;
import com.evneren.mall.mine.headerauthentication.MyHeaderAuthViewHolder;
import com.evneren.mall.mine.headerauthentication.NoLoginOrRegisterHolder;

import de.greenrobot.event.EventBus;

public class MyFragment extends BaseFragment {

    /**
     * Two title bars share the top of the screen; createHeaderAuthViewHolder decides which one is
     * visible from the login status.
     */
    @BindView(R.id.more_main_header_view_already_login_register_title)
    ToolBarTitleViewMine title;
    @BindView(R.id.more_main_header_view_no_login_register_title)
    ToolBarTitleViewTwo noLoginTitle;
    @BindView(R.id.more_main_sv)
    PullToRefreshListView refreshView;
    private MoreItemAdapter moreItemAdapter;
    /**
     * This is the header currently added to the list. Its class is compared on each response so
     * the header is only rebuilt when the kind of header changes.
     */
    private MyHeaderAuthViewHolder headerAuthViewHolder;

    /**
     * These are the two getShowRedMessage values that judgeShowRed maps to message icons.
     */
    private static final int SHOW_MESSAGE_ZERO = 0;
    private static final int SHOW_MESSAGE_ONE = 1;

    private NoDataViewHolder noDataViewHolder;

    /**
     * It is kept in a field so onDestroyView can cancel pending posts by the same reference. Two
     * posts within the 500 ms delay queue two requests.
     */
    private Runnable refreshDataRunnable = new Runnable() {
        @Override
        public void run() {
            refreshData();
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.more_main_new_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This registration is undone in onDestroyView. EventBus delivers FragmentRefreshEvent to
        // onEvent below.
        EventBus.getDefault().register(this);
        //点击用户中心tabbar
        BuriedPointCount.sendEvent(R.array.bpc_My_my);

        moreItemAdapter = new MoreItemAdapter(this);
        // Only pull-down refresh is used, and onPullUpLoad is left empty.
        refreshView.setPullLoadEnable(false);
        refreshView.setDividerHeight(0);
        refreshView.setAdapter(moreItemAdapter);

        // The empty-state view starts hidden. showNoNetWork switches it to the no-connection state
        // after a failed or incomplete response.
        noDataViewHolder = new NoDataViewHolder(rootView);
        noDataViewHolder.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullDownRefresh() {
                refreshView.postDelayed(refreshDataRunnable, 500);
            }

            @Override
            public void onPullUpLoad() {
            }
        });

        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onEmotionClick() {
                refreshView.postDelayed(refreshDataRunnable, 500);
            }

            @Override
            public void onConfirmClick() {
            }
        });
    }

    /**
     * Nothing loads here. Data arrives only through the refresh paths started in onResume,
     * onEvent, pull-down and the empty-view tap.
     */
    @Override
    protected void loadData() {

    }

    private void refreshData() {
        // The list is shown again before each request so the empty state from an earlier failure
        // does not persist.
        noDataViewHolder.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);

        MoreRequestBean bean = new MoreRequestBean();
        // The request carries the message id list and timestamp stored through SPApi.
        bean.setIdList(SPApi.app().getMessageIdList());
        bean.setTimestampStr(SPApi.app().getMessageTimeStamp());
        HttpApi.user().getUserInfo2(this, bean, new HttpCallback<MoreNewBean>() {
            @Override
            public void onSuccess(int code, String message, final MoreNewBean data) {
                // Refreshing stops first so the spinner ends on every exit path below.
                refreshView.onFinishRefresh();
                // The header is chosen before the header-info check, so a response without header
                // info still swaps the header before the empty state is shown.
                createHeaderAuthViewHolder(data.getLoginStatus(), data.getType());
                if (data.getHeader_info() == null) {
                    showNoNetWork();
                    return;
                }

                //title
                noLoginMessageClick(data);
                // When the member title is blank, an empty string is set so text from an earlier
                // response is cleared.
                title.setLeftButtonText(data.getHeader_info().getUserphone());
                if (!StringUtil.isBlank(data.getHeader_info().getMemberTitle()))
                    title.setLeftTwoButtonText(data.getHeader_info().getMemberTitle());
                else
                    title.setLeftTwoButtonText("");
                alreadyLoginTitleText(data);
                alreadyLoginTitleLisener(data);

                judgeShowRed(data.getHeader_info());

                // A missing group also counts as an incomplete response.
                if (data.getHeader_info() == null || data.getGroup() == null) {
                    showNoNetWork();
                    return;
                }
                // Any exception while binding the holder or adapter falls back to the empty state
                // instead of escaping the callback.
                try {
                    setViewData(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    showNoNetWork();
                }
            }

            @Override
            public void onFailed(HttpError error) {
                // On failure, the server's error message is toasted and the empty state replaces
                // the list.
                refreshView.onFinishRefresh();
                showToast(error.getErrMessage());
                showNoNetWork();
            }
        });
    }

    /**
     * Each call replaces the three title listeners, so they always read the latest response. A
     * login status of 0 opens login, and 1 routes to messageJump when it is not blank. Any other
     * value routes nothing, yet the message tracking event below is still sent for every tap.
     */
    private void alreadyLoginTitleLisener(final MoreNewBean data) {
        title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getLoginStatus()) {
                    case 0:
                        UserCenter.instance().toLogin(MyFragment.this);
                        break;
                    case 1:
                        if (!StringUtil.isBlank(data.getHeader_info().getMessageJump()))
                            CommandRouter.convert(data.getHeader_info().getMessageJump()).request().setPage(MyFragment.this).router();
                        break;
                }
                //点击用户移动到消息通知
                BuriedPointCount.sendEvent(R.array.bpc_My_my_message);
            }
        });
        //金币类
        title.setGoldNumClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank jump leaves the gold-count tap without effect. The loose-change listener
                // below follows the same rule.
                if (!StringUtil.isBlank(data.getHeader_info().getGoldNumJump()))
                    new CommandRequest<>(data.getHeader_info().getGoldNumJump()).setPage(MyFragment.this).router();
            }
        });
        //零钱
        title.setLooseChangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isBlank(data.getHeader_info().getLooseChangeJump()))
                    new CommandRequest<>(data.getHeader_info().getLooseChangeJump()).setPage(MyFragment.this).router();
            }
        });
    }

    /**
     * The loose-change and gold blocks and the avatar are always shown. The member icon is hidden
     * when its URL is blank, so an icon from an earlier response disappears.
     */
    private void alreadyLoginTitleText(MoreNewBean data) {
        //用户信息
        title.getLoose_change_ll().setVisibility(View.VISIBLE);
        title.getGold_num_ll().setVisibility(View.VISIBLE);
        ImageView leftIv = title.getLeft_btn_iv();
        leftIv.setVisibility(View.VISIBLE);
        GlideImageLoader.loadImageView(MyFragment.this, data.getHeader_info().getUserIconUrl(), leftIv);
        if (!StringUtil.isBlank(data.getHeader_info().getMemberIconUrl())) {
            ImageView leftTwoIv = title.getLeft_two_btn_iv();
            leftTwoIv.setVisibility(View.VISIBLE);

            GlideImageLoader.loadImageView(MyFragment.this, data.getHeader_info().getMemberIconUrl(), leftTwoIv);
        } else {
            title.getLeft_two_btn_iv().setVisibility(View.GONE);
        }
        //金币数
        title.setGoldNumText(data.getHeader_info().getGoldNum());
        title.getGold_num_tv().setTextColor(getResources().getColor(R.color.theme_color));
        //零钱
        title.setLooseChangeText(data.getHeader_info().getLooseChange());
        title.getLoose_change_tv().setTextColor(getResources().getColor(R.color.theme_color));
    }

    /**
     * This is the same routing by login status as the logged-in title's right button, but no
     * tracking event is sent.
     */
    private void noLoginMessageClick(final MoreNewBean data) {
        noLoginTitle.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getLoginStatus()) {
                    case 0:
                        UserCenter.instance().toLogin(MyFragment.this);
                        break;
                    case 1:
                        if (!StringUtil.isBlank(data.getHeader_info().getMessageJump()))
                            CommandRouter.convert(data.getHeader_info().getMessageJump()).request().setPage(MyFragment.this).router();
                        break;
                }
            }
        });
    }

    /**
     * A value of 0 sets the first message drawable and 1 sets the second. Any other value leaves
     * the current image unchanged.
     */
    private void judgeShowRed(MoreNewBean.HeaderInfo header_info) {
        switch (header_info.getShowRedMessage()) {
            case SHOW_MESSAGE_ZERO:
                title.setRightButtonImg(R.drawable.home_head_massage1_skin);
                break;
            case SHOW_MESSAGE_ONE:
                title.setRightButtonImg(R.drawable.home_head_massage2_skin);
                break;
        }
    }

    /**
     * The status selects the branch, and for logged-in users the type selects the holder. For
     * example, status 1 with type 3 hides the logged-in title and adds
     * MoreHeaderViewArraignedHolder. If the attached holder already has the chosen class, the
     * method returns early, keeping it and skipping the swap below. For status 1, noLoginTitle is
     * hidden before that check.
     */
    private void createHeaderAuthViewHolder(int status, int type) {
        MyHeaderAuthViewHolder newHeaderAuthViewHolder = null;

        switch (status) {
            case 0://未登录
                if (headerAuthViewHolder != null &&
                        headerAuthViewHolder.getClass() == NoLoginOrRegisterHolder.class) {
                    return;
                }
                noLoginTitle.setVisibility(View.VISIBLE);
                this.title.setVisibility(View.GONE);
                newHeaderAuthViewHolder = new NoLoginOrRegisterHolder(this);
                break;
            case 1://已登录
                noLoginTitle.setVisibility(View.GONE);
                switch (type) {
                    case 1://已实名
                        if (headerAuthViewHolder != null &&
                                headerAuthViewHolder.getClass() == MoreHeaderViewAlreadyAuthenticationHolder.class) {
                            return;
                        }
                        this.title.setVisibility(View.VISIBLE);
                        newHeaderAuthViewHolder = new MoreHeaderViewAlreadyAuthenticationHolder(this);
                        break;
                    case 2://去认证
                        if (headerAuthViewHolder != null &&
                                headerAuthViewHolder.getClass() == MoreHeaderViewNoArraignedHolder.class) {
                            return;
                        }
                        this.title.setVisibility(View.VISIBLE);
                        newHeaderAuthViewHolder = new MoreHeaderViewNoArraignedHolder(this);
                        break;
                    case 3://信审未通过
                        if (headerAuthViewHolder != null &&
                                headerAuthViewHolder.getClass() == MoreHeaderViewArraignedHolder.class) {
                            return;
                        }
                        this.title.setVisibility(View.GONE);
                        newHeaderAuthViewHolder = new MoreHeaderViewArraignedHolder(this);
                        break;
                }
                break;
        }

        // The old header is removed before the new one is added, so the list carries a single auth
        // header.
        if (headerAuthViewHolder != null) {
            refreshView.removeHeaderView(headerAuthViewHolder.getRoot());
        }
        refreshView.addHeaderView(newHeaderAuthViewHolder.getRoot());

        // The holder is stored for the class comparison on the next response and for setViewData.
        headerAuthViewHolder = newHeaderAuthViewHolder;
    }

    /**
     * The list hides behind the no-connection view until refreshData makes it visible again.
     */
    private void showNoNetWork() {
        noDataViewHolder.setNoConnet();
        refreshView.setVisibility(View.GONE);
    }

    /**
     * The holder created by createHeaderAuthViewHolder earlier in the same callback is filled
     * first, then the adapter gets the type data and the item list.
     */
    private void setViewData(MoreNewBean data) {
        if (data != null) {
            headerAuthViewHolder.setData(data);

            moreItemAdapter.setTypeData(data);
            moreItemAdapter.refresh(data.getItem());
        }
    }

    /**
     * Any running refresh is finished, then the same auto-refresh request used by onResume is
     * posted.
     */
    public void onEvent(FragmentRefreshEvent event) {
        refreshView.onFinishRefresh();
        refreshView.post(refreshRunnable);
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshView.setIsNeedAutoRefresh(true, false, 0);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen requests a refresh, so the data reloads every time the
        // fragment resumes.
        refreshView.post(refreshRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Both posted runnables are cancelled so none runs after the view is gone, and the
        // EventBus registration from initView is released.
        refreshView.removeCallbacks(refreshRunnable);
        refreshView.removeCallbacks(refreshDataRunnable);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
