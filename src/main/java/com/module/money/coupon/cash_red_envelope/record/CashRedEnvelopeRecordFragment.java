/*
 * Shows one kind of cash red packet record list, fetched from the server page by page. A pull-down
 * resets the page to 0, clears the adapter, refetches and tells the activity's listener to refresh
 * too. A pull-up advances the page and fetches the next one. Each response is handed to
 * adapter.addData, which decides whether more pages may load. A touch listener forwards vertical
 * drag distances to the activity. init must run before initView, because initView reads
 * recordConstant.
 */
package com.module.money.coupon.cash_red_envelope.record;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.base.page.BaseFragment;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.coupon.CashRedPackRecordBean;
import com.common.repository.http.param.coupon.GetCashRedPackListRequestBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.framework.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.framework.http.bean.HttpError;
import com.main.app.R;
import com.module.money.coupon.cash_red_envelope.CashRedEnvelopeActivity;
import com.module.money.coupon.cash_red_envelope.CashRedEnvelopeConstant;

import java.util.List;

public class CashRedEnvelopeRecordFragment extends BaseFragment {
    /**
     * Zero-based page index sent with each request. It is set back to 0 on every pull-down.
     */
    private int page = 0;
    private PullToRefreshListView mRefreshListView;
    private CashRedEnvelopeRecordAdapter adapter;
    private CashRedEnvelopeActivity.onPullRefreshListener pullRefreshListener;
    private CashRedEnvelopeConstant recordConstant;
    /**
     * Raw screen Y of the last ACTION_DOWN, used as the origin for move distances.
     */
    private int downY;
    /**
     * Root height refreshed on every layout pass. It is the base for the drag percentage.
     */
    private int height;
    private TextView emptyText;
    /**
     * Stays 0 until loadData runs, so until then any non-zero move is forwarded.
     */
    private int minDistance;

    public CashRedEnvelopeRecordFragment() {

    }

    /**
     * Must be called before the view is created. initView dereferences recordConstant and would
     * throw if it were still null.
     */
    public void init(CashRedEnvelopeActivity.onPullRefreshListener mPullRefreshListener, CashRedEnvelopeConstant recordConstant) {
        pullRefreshListener = mPullRefreshListener;
        this.recordConstant = recordConstant;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.coupon_cash_red_package_record_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRefreshListView = rootView.findViewById(R.id.refresh);
        adapter = new CashRedEnvelopeRecordAdapter(this, recordConstant.getIconResId());
        mRefreshListView.setAdapter(adapter);
        // Starts disabled. addData enables it once a page of 20 or more arrives.
        mRefreshListView.setPullLoadEnable(false);
        mRefreshListView.setPullRefreshEnable(true);
        emptyText = rootView.findViewById(R.id.coupon_cash_red_package_record_empty_txt);
        emptyText.setText(recordConstant.getEmptyDesc());
        emptyText.setVisibility(View.GONE);
        emptyText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Tapping the empty text starts the same auto refresh that loadData uses.
                mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
            }
        });
        adapter.setEmptyView(emptyText);
    }

    @Override
    protected void initListener() {
        super.initListener();
        setListViewTouchLisenter();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Tracked on each layout so the percentage follows the current height.
                height = rootView.getHeight();
            }
        });
        mRefreshListView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullUpLoad() {
                page++;
                getData();
            }

            @Override
            public void onPullDownRefresh() {
                mRefreshListView.setEmptyView(null);
                // Clears rows and resets the page before fetching, so the new first page is not
                // appended after stale rows.
                adapter.clear();
                page = 0;
                getData();
                if (pullRefreshListener != null) {
                    pullRefreshListener.onRefreshData();
                }
            }
        });
    }

    private void setListViewTouchLisenter() {
        mRefreshListView.addOnTouchListenr(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw coordinates are relative to the screen, so the drag distance is not affected
                // by the list's own scrolling.
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Releasing a finger while the list has 3 or fewer rows asks the activity
                        // to scroll back.
                        if (adapter.getCount() <= 3 && pullRefreshListener != null) {
                            pullRefreshListener.onScrollback();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Positive when the finger moves up. For example, down at 800 and now at
                        // 600 gives 200; with a root height of 1000, the percent is 200 / 500 =
                        // 0.4.
                        int distance = downY - y;
                        float percent = distance / (height * 0.5f);
                        if (Math.abs(distance) > minDistance && pullRefreshListener != null) {
                            pullRefreshListener.onScroll(distance, percent);
                        }
                        break;
                }
                return true;
            }
        });
    }

    private void getData() {
        GetCashRedPackListRequestBean requestBean = new GetCashRedPackListRequestBean(page, recordConstant.getRequestType());
        HttpApi.coupon().getCashRedPackList(this, requestBean, new HttpCallback<List<CashRedPackRecordBean>>() {
            @Override
            public void onSuccess(int code, String message, List<CashRedPackRecordBean> data) {
                // The refresh indicator is stopped in both callbacks.
                mRefreshListView.onFinishRefresh();
                adapter.addData(mRefreshListView, data);
            }

            @Override
            public void onFailed(HttpError error) {
                mRefreshListView.onFinishRefresh();
                // Rolls the page back so the next pull-up asks for the same page again. For
                // example, a failed page 2 returns to 1, and the next pull-up requests 2.
                page--;
                showToast(error.getErrMessage());
            }
        });
    }

    @Override
    protected void loadData() {
        mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
        // The touch slop is read after the first auto refresh has been requested.
        minDistance = ViewConfiguration.get(getContext()).getScaledTouchSlop();// 获取滑动最小距离
    }
}
