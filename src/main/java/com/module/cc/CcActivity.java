/*
 * Shows a certification screen: a header and three certification sections stacked in a
 * pull-to-refresh scroll view, all filled from one verification-info request keyed by verify_type.
 * Every load goes through getData. It is started by a pull-down (also triggered in onResume and by
 * the no-data retry), by a successful limit update, and by a timer that each response can arm
 * through refresh_time. A failed or empty response swaps the scroll view for the no-data holder.
 * Fetches, pause and destroy all clear the shared refresh runnable, so at most one timed refresh
 * stays queued.
 */
package com.module.cc;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.NoDataViewHolder;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.cc.main.AuthInfoResponseBean;
import com.common.repository.http.param.cc.main.LiftQuotaRequestBean;
import com.common.repository.http.param.cc.main.UpdateLimitRequestBean;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.main.app.R;
import com.module.cc.fun.AuthInfoHeaderViewHolder;
import com.module.cc.fun.CertificationFunViewHolder;
import com.socks.library.KLog;
import com.ui.title.ToolBarTitleView;

/**
 * 认证中心
 */
public class CcActivity extends BaseActivity {

    /**
     * Intent extra for the verify type; when it is absent or 0, the type is read from the launch
     * URI instead.
     */
    public final static String KEY_CERTIFICATION_AUTH_TYPE = "certification_auth_type";

    @BindView(R.id.cc_certifucation_center_title)
    ToolBarTitleView titleToolBar;
    @BindView(R.id.cc_certifucation_center_rsv)
    PullToRefreshScrollView refreshScrollView;
    @BindView(R.id.cc_certifucation_center_content_ll)
    LinearLayout contentLinearLayout;
    public NoDataViewHolder noDataViewHolder;

    private AuthInfoHeaderViewHolder authInfoHeaderViewHolder;
    private CertificationFunViewHolder baseOneViewHolder;
    private CertificationFunViewHolder baseTwoViewHolder;
    private CertificationFunViewHolder plusViewHolder;
    /**
     * Sent as verify_type with every getVerificationInfo call; stays 0 if neither the extra nor
     * the URI yields a number.
     */
    private int verify_type;

    private AuthInfoResponseBean authInfoResponseBean;
    /**
     * Header status from the previous response; -1 means no response has arrived yet.
     */
    private int lastAuthStatus = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.certification_center_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleToolBar.setRightButtonText("更新额度");
        // The update button stays hidden until a response has a nonzero isShowUpdateBtn.
        titleToolBar.getRight_title_ll().setVisibility(View.GONE);
        authInfoHeaderViewHolder = new AuthInfoHeaderViewHolder(this);
        contentLinearLayout.addView(authInfoHeaderViewHolder.getRoot());
        // The addView order fixes the on-screen order: header, then the holders built with 1, 2
        // and 3, which receive the base-one, base-two and plus sections.
        baseOneViewHolder = new CertificationFunViewHolder(this, 1);
        contentLinearLayout.addView(baseOneViewHolder.getRoot());
        baseTwoViewHolder = new CertificationFunViewHolder(this, 2);
        contentLinearLayout.addView(baseTwoViewHolder.getRoot());
        plusViewHolder = new CertificationFunViewHolder(this, 3);
        contentLinearLayout.addView(plusViewHolder.getRoot());

        noDataViewHolder = new NoDataViewHolder(this);
        noDataViewHolder.getRoot().setVisibility(View.GONE);
        verify_type = getIntent().getIntExtra(KEY_CERTIFICATION_AUTH_TYPE, 0);
        Log.e("Center", verify_type + " Intent");

        if(verify_type == 0){
            try {
                Uri uri = getIntent().getData();
                if (uri != null ){
                    // A missing or non-numeric type parameter makes parseInt throw; the catch
                    // leaves verify_type at 0.
                    verify_type = Integer.parseInt(uri.getQueryParameter("type"));
                }
            }catch (Exception e){
                Log.e("Center", verify_type + " 拦截异常" + e.toString());
            }
        }
    }

    @Override
    public void initListener() {
        titleToolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleToolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_renew);
                updateLimit();
            }
        });

        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                KLog.d("getData");
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onEmotionClick() {
                // connectException hid the scroll view, so it must be shown again before
                // setRefreshing restarts the load.
                refreshScrollView.setVisibility(View.VISIBLE);
                refreshScrollView.setRefreshing(true);
            }

            @Override
            public void onConfirmClick() {

            }
        });


    }

    @Override
    public void loadData() {

    }


    public void updateLimit() {
        HttpApi.cc().getUpdateLimit(this, new UpdateLimitRequestBean(), new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                // Only code 0 counts as success; then the info is fetched again.
                if (String.valueOf(code).equals("0")) {
                    getData();
                }
            }

            @Override
            public void onFailed(HttpError error) {
                // Falls back to a generic network message when the error has no text.
                showToast(StringUtil.isBlank(error.getErrMessage()) ? "网络异常！" : error.getErrMessage());
            }
        });
    }

    public void getData() {
        if (refreshScrollView != null) {
            // Cancels any queued timed refresh so a manual load and the timer don't both fire.
            refreshScrollView.removeCallbacks(refreshRunnable);
            LiftQuotaRequestBean bean = new LiftQuotaRequestBean();
            bean.setVerify_type(verify_type);
            HttpApi.cc().getVerificationInfo(this, bean, verificationInfoListener);
        }
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            getData();
        }
    };

    private HttpCallback<AuthInfoResponseBean> verificationInfoListener = new HttpCallback<AuthInfoResponseBean>() {
        @Override
        public void onSuccess(int code, String message, AuthInfoResponseBean data) {
            // Ends the pull animation first, so it stops even if filling the views throws.
            refreshScrollView.onRefreshComplete();
            try {
                if (data != null) {
                    authInfoResponseBean = data;
                    authInfoHeaderViewHolder.setData(data.getHeader());
                    // 延时刷新
                    delayedGetData();
                    // 设置数据
                    baseOneViewHolder.setData(authInfoResponseBean.getBaseOne_authinfo());
                    baseTwoViewHolder.setData(authInfoResponseBean.getBaseTwo_authinfo());
                    plusViewHolder.setData(authInfoResponseBean.getPlus_authinfo());
                    titleToolBar.getRight_title_ll().setVisibility(authInfoResponseBean.getIsShowUpdateBtn() == 0 ? View.GONE : View.VISIBLE);
                    titleToolBar.setTitle(StringUtil.isBlank(authInfoResponseBean.getTitle()) ? "" : authInfoResponseBean.getTitle());
                    scrollViewRollToTop();
                } else {
                    connectException();
                }
            } catch (Exception e) {
                // Any exception while binding, such as a null header reaching scrollViewRollToTop,
                // is shown as a connection failure.
                connectException();
            }
        }

        @Override
        public void onFailed(HttpError error) {
            // The toast appears only for a non-blank message, but every failure shows the no-data
            // view.
            if (error != null && !StringUtil.isBlank(error.getErrMessage())) {
                showToast(error.getErrMessage());
            }
            refreshScrollView.onRefreshComplete();
            connectException();
        }
    };

    public void delayedGetData() {
        // refresh_time is in seconds, so a value of 5 posts the runnable 5000 ms ahead; a value of
        // 0 or less schedules nothing. Removing the runnable first keeps only one pending.
        if (authInfoResponseBean.getRefresh_time() > 0) {
            refreshScrollView.removeCallbacks(refreshRunnable);
            refreshScrollView.postDelayed(refreshRunnable, authInfoResponseBean.getRefresh_time() * 1000);
        }
    }

    public void scrollViewRollToTop() {
        // Scrolls to the top only when the status changes into 3: a previous status of 1 followed
        // by 3 scrolls, 3 followed by 3 does not, and a first response of 3 does not because
        // lastAuthStatus is still -1.
        if (lastAuthStatus != -1 && lastAuthStatus != 3 && authInfoResponseBean.getHeader().getStatus() == 3) {
            refreshScrollView.getRefreshableView().scrollTo(0, 0);
        }
        lastAuthStatus = authInfoResponseBean.getHeader().getStatus();
    }

    private void connectException() {
        // Hides the content and puts the no-data holder in its no-connection state; the retry runs
        // through onEmotionClick.
        refreshScrollView.setVisibility(View.GONE);
        noDataViewHolder.setNoConnet();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information);
        // Starting the refresh fires the pull-down listener and so getData, which reloads the
        // screen each time it returns to the front.
        refreshScrollView.setRefreshing(true);
    }

    @Override
    protected void onPause() {
        // Stops timed polling while the screen is not in front; onResume starts a fresh load.
        refreshScrollView.removeCallbacks(refreshRunnable);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending runnable so it cannot call getData after the activity is gone.
        refreshScrollView.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }
}
