/*
 * Shows the user's settings as a list inside a pull-to-refresh view, which getData alone fills. On
 * each resume, a posted runnable turns on the list's auto refresh. A pull-down waits 500 ms and
 * then calls getData, which ends the refresh and either fills the adapter or shows a popup whose
 * retry calls getData again. onDestroy removes both posted runnables so neither runs after the
 * activity is gone.
 */
package com.module.user.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.user.MySettingBean;
import com.common.repository.http.param.user.MySettingRequestBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.framework.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.framework.http.bean.HttpError;
import com.main.app.R;
import com.ui.title.ToolBarTitleView;
import com.util.CommonPopupWindowUtil;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity {

    @BindView(R.id.more_setting_title)
    ToolBarTitleView toolBarTitleView;
    @BindView(R.id.more_setting_refresh_listView)
    PullToRefreshListView refreshListView;
    /**
     * Created in initView before any refresh can call getData, since onSuccess writes into it.
     */
    private SettingAdapter adapter;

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
            public void onNoDoubleClick(View view) {
                finish();
            }
        });
        refreshListView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {

            @Override
            public void onPullUpLoad() {
            }

            @Override
            public void onPullDownRefresh() {
                // The 500 ms delay goes through refreshDataRunnable, which onDestroy removes, so a
                // pull just before leaving does not start a request.
                refreshListView.postDelayed(refreshDataRunnable, 500);
            }

        });

    }

    @Override
    public void loadData() {
    }

    public void getData() {
        HttpApi.user()
                .getMySetting(this, new MySettingRequestBean(), new HttpCallback<MySettingBean>() {
                    @Override
                    public void onSuccess(int code, String message, MySettingBean data) {
                        refreshListView.onFinishRefresh();
                        // A missing body or a missing item list counts as a network error, and the
                        // no-connection popup offers a retry.
                        if (data == null || null == data.getItem()) {
                            showToast("网络出错,请稍候再试");
                            connectException(null, CommonPopupWindowUtil.TAG_POP_STYLE_NOCONNECT);
                            return;
                        }
                        adapter.refresh(data.getItem());
                        // A valid but empty list shows the no-record popup instead.
                        if (adapter.getCount() < 1) {
                            connectException(null, CommonPopupWindowUtil.TAG_POP_STYLE_NORECORD);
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

    private void connectException(HttpError error, String style) {
        // The popup's retry hook calls getData, so a retry repeats the full request and its error
        // handling.
        CommonPopupWindowUtil.showDefaultPopWin(this, error, new CommonPopupWindowUtil.IOnTouchRefresh() {
            @Override
            public void refresh() {
                getData();
            }
        }, style);
    }

    private Runnable refreshDataRunnable = new Runnable() {
        @Override
        public void run() {
            getData();
        }
    };
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshListView.setIsNeedAutoRefresh(true, false, 0);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Posted to the list's queue, so it runs after onResume returns; because it runs on every
        // resume, returning to the page refreshes the list again.
        refreshListView.post(refreshRunnable);
        BuriedPointCount.sendEvent(R.array.bpc_Set_set);
    }

    @Override
    protected void onDestroy() {
        // Both runnables are removed before teardown, so no pending refresh or request starts on a
        // destroyed activity.
        refreshListView.removeCallbacks(refreshRunnable);
        refreshListView.removeCallbacks(refreshDataRunnable);
        super.onDestroy();
    }
}
