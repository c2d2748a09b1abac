/*
 * Shows a settings screen whose pull-to-refresh list is filled from a user-settings HTTP request.
 * The request runs on every resume and on each pull-down. On success the adapter gets the returned
 * items, and an empty result shows a no-record popup. A failure, or a reply without items, shows a
 * toast and a no-connection popup, and touching that popup sends the request again.
 */
package com.evneren.mall.mine.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.user.MySettingBean;
import com.galvovo.mcc.repository.http.param.user.MySettingRequestBean;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.mcc.util.CommonPopupWindowUtil;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.sdk.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;

public class SettingActivity extends BaseSwipeBackActivity {
    /**
     * Created once in initView, then refilled with the item list each time a request succeeds.
     */
    private SettingAdapter adapter;
    @BindView(R.id.more_setting_title) ToolBarTitleView toolBarTitleView;
    @BindView(R.id.more_setting_refresh_listView) PullToRefreshListView refreshListView;

    @Override
    protected int getContentViewId() {
        return R.layout.more_setting_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new SettingAdapter(this);
        refreshListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });

        refreshListView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullDownRefresh() {
                // Pull-down sends the same request that onResume sends.
                getData();
            }

            @Override
            public void onPullUpLoad() {

            }
        });
    }

    @Override
    public void loadData() {

    }
    public void getData(){
        // A fresh, empty request bean is built for each call.
        HttpApi.user().getMySetting(this, new MySettingRequestBean(), new HttpCallback<MySettingBean>() {
            @Override
            public void onSuccess(int what,String msg,MySettingBean data) {
                // The refresh indicator is stopped on both success and failure, so it never stays
                // spinning after a reply.
                refreshListView.onFinishRefresh();
                if (data != null && data.getItem() != null) {
                    adapter.refresh(data.getItem());
                    // Checked after refresh, so an empty item list shows the no-record popup
                    // instead of a blank list.
                    if (adapter.getCount() < 1) {
                        connectException(null, CommonPopupWindowUtil.TAG_POP_STYLE_NORECORD);
                    }
                } else {
                    // A successful reply with null data or a null item list is handled the same
                    // way as a failed request.
                    showToast("网络出错,请稍候再试");
                    connectException(null, CommonPopupWindowUtil.TAG_POP_STYLE_NOCONNECT);
                }
            }

            @Override
            public void onFailed(HttpError error) {
                refreshListView.onFinishRefresh();
                showToast("网络出错,请稍候再试");
                connectException(null, CommonPopupWindowUtil.TAG_POP_STYLE_NOCONNECT);
            }
        });
    }
    /**
     * Both callers pass a null error, and the popup's refresh callback calls getData, so touching
     * the popup retries the request.
     */
    private void connectException(HttpError error, String style) {
        CommonPopupWindowUtil.showDefaultPopWin(this, error, new CommonPopupWindowUtil.IOnTouchRefresh() {
            @Override
            public void refresh() {
                getData();
            }
        }, style);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so coming back to this
        // screen reloads the list.
        getData();
        // Sends a tracking event identified by the bpc_Set_set array resource.
        BuriedPointCount.sendEvent(R.array.bpc_Set_set);
    }
}
