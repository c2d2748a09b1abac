/*
 * Shows a paged list of the user's coupons of one kind, fetched from the coupon HTTP API, with
 * pull-down refresh and pull-up load-more. init stores the kind, and every request reads it.
 * loadData asks the list to refresh itself. The pull-down callback clears the adapter, resets the
 * page to 1 and calls getData, while pull-up moves to the next page. getData's callback appends
 * results and turns load-more on or off by page size. On bad or failed responses it steps the page
 * back and shows a placeholder panel; tapping its image hides it and refreshes again.
 */
package com.evneren.mall.coupon.mycoupon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.BaseFragment;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.coupon.MyCouponItemBean;
import com.galvovo.mcc.repository.http.entity.coupon.MyCouponResponseBean;
import com.galvovo.mcc.repository.http.param.coupon.MyCouponRequestBean;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.sdk.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;

import java.util.List;

public class MyCouponFragment extends BaseFragment {

    /**
     * Holds every loaded page in order: pull-down empties it and each successful page is appended
     * to the end.
     */
    private MyCouponAdapter adapter;

    @BindView(R.id.coupon_mycoupon_fargment_refresh)
    PullToRefreshListView mRefreshListView;
    @BindView(R.id.coupon_mycoupon_fargment_ll_no_data)
    LinearLayout llNoData;

    /**
     * Sent as the coupon kind with every request, so init must run before the first load for the
     * kind to apply.
     */
    private int type;
    /**
     * Codes that connectException compares to choose the placeholder image and message.
     */
    private int ERROR_NET = 1, NO_NET = 2, NO_DATA = 3;

    public void init(int type) {
        this.type = type;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.coupon_mycoupon_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new MyCouponAdapter(this);
        mRefreshListView.setAdapter(adapter);
        // Load-more starts off and is switched on only after a full page arrives.
        mRefreshListView.setPullLoadEnable(false);
    }

    @Override
    protected void loadData() {
        if (mRefreshListView != null) {
            mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRefreshListView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {

            @Override
            public void onPullUpLoad() {
                // The page is advanced before the request; the failure paths step it back.
                page++;
                getData();
            }

            @Override
            public void onPullDownRefresh() {
                // Clearing before resetting to page 1 keeps refreshed rows from being appended
                // after the old ones.
                adapter.clear();
                page = PAGE_ONE;
                getData();
            }
        });
    }


    private final int PAGE_ONE = 1;
    /**
     * A page shorter than this is taken as the last one.
     */
    private static final int DEFAULT_PAGE_SIZE = 15;
    private int page = PAGE_ONE;

    private void getData() {
        if (llNoData != null) {
            llNoData.setVisibility(View.GONE);
        }
        MyCouponRequestBean requestBean = new MyCouponRequestBean();
        requestBean.setPage(page);
        requestBean.setType(type);
        HttpApi.coupon().getMyCoupon(this, requestBean, new HttpCallback<MyCouponResponseBean>() {
            @Override
            public void onSuccess(int code, String message, MyCouponResponseBean data) {
                try {
                    if (mRefreshListView != null) {
                        mRefreshListView.onFinishRefresh();
                    }
                    // A missing body or item list rolls the page back so the next pull-up asks for
                    // it again: if page 3 fails, page returns to 2 and the next pull-up requests
                    // 3.
                    if (data == null || data.getItem() == null) {
                        if (page > PAGE_ONE) {
                            page--;
                        }
                        connectException(ERROR_NET);
                    } else {
                        // Only an empty first page shows the no-records panel; an empty later page
                        // just turns load-more off below.
                        if (page == PAGE_ONE && data.getItem().size() == 0) {
                            connectException(NO_DATA);
                        } else {
                            List<MyCouponItemBean> datas = data.getItem();
                            if (datas != null && !datas.isEmpty()) {
                                // With 15 items load-more stays on; with 7 it is turned off
                                // because no further page is expected.
                                if (datas.size() < DEFAULT_PAGE_SIZE) {
                                    mRefreshListView.setPullLoadEnable(false);
                                } else {
                                    mRefreshListView.setPullLoadEnable(true);
                                }
                                adapter.append(datas);
                            } else {
                                mRefreshListView.setPullLoadEnable(false);
                            }
                        }

                    }
                } catch (Exception e) {
                    // Any exception while handling a response is treated like a missing body: page
                    // rolled back, network-error panel shown.
                    if (page > PAGE_ONE) {
                        page--;
                    }
                    connectException(ERROR_NET);
                }
            }

            @Override
            public void onFailed(HttpError error) {
                if (mRefreshListView != null) {
                    mRefreshListView.onFinishRefresh();
                }
                if (page > PAGE_ONE) {
                    page--;
                }
                // A failed request shows the tap-to-reload message rather than the network-error
                // one.
                connectException(NO_NET);
            }

        });
    }

    /**
     * The parameter is one of the three panel codes and hides the coupon-kind field of the same
     * name.
     */
    private void connectException(int type) {
        try {
            llNoData.setVisibility(View.VISIBLE);
            ImageView iv_emotion = llNoData.findViewById(R.id.iv_emotion);
            TextView tv_message = llNoData.findViewById(R.id.tv_message);
            TextView btn = llNoData.findViewById(R.id.btn_confirm);
            // The button is hidden in every case, so the image is the only tap target for
            // retrying.
            btn.setVisibility(View.GONE);
            if (type == ERROR_NET) {
                iv_emotion.setImageResource(R.drawable.common_icon_noconnect);
                tv_message.setText("网络出错!稍后重试");
            } else if (type == NO_NET) {
                iv_emotion.setImageResource(R.drawable.common_icon_noconnect);
                tv_message.setText("加载失败，请点击刷新~");
            } else if (type == NO_DATA) {
                iv_emotion.setImageResource(R.drawable.coupon_mycoupon_norecord_skip);
                tv_message.setText("您暂无记录");
            }

            // Each call sets a fresh listener on the same image, replacing the previous one.
            iv_emotion.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Hiding the panel first lets a successful reload show the list; another
                    // failure shows the panel again.
                    llNoData.setVisibility(View.GONE);
                    if (mRefreshListView != null) {
                        mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
                    }
                }

            });
        } catch (Exception e) {

        }

    }

}
