/*
 * Shows a paged, pull-to-refresh list of loan orders filtered by an order type passed in the
 * fragment arguments. Each resume and each pull-down reloads from page one, and each pull-up asks
 * for the next page. All requests go through getData, which builds a request for the current page
 * and, on success, hands the items to the adapter with that page number before advancing the
 * counter.
 */
package com.module.money.lend.record;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.base.page.BaseFragment;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.loan.LoanBean;
import com.common.repository.http.param.loan.TransactionRequestBean;
import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.framework.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.framework.http.bean.HttpError;
import com.main.app.R;

public class LoanRecordFragment extends BaseFragment {

    public final static String ORDER_TYPE_KEY = "ORDER_TYPE_KEY";
    public final static String ORDER_LOAN_DATA = "ORDER_LOAN_DATA";
    public final static int pageSize = 20;

    @BindView(R.id.loan_record_listView)
    PullToRefreshListView listView;

    public int orderType = 0;

    private LoanRecordAdapter adapter;
    private int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment must be created with arguments; a missing ORDER_TYPE_KEY reads as 0.
        orderType = getArguments().getInt(ORDER_TYPE_KEY);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.loan_record_tab_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new LoanRecordAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullUpLoad() {
                getData(false);

            }

            @Override
            public void onPullDownRefresh() {
                getData(true);
            }
        });

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from page one each time the fragment resumes.
        getData(true);
    }


    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            listView.setPullLoadEnable(true);
        }

        // Captures the page this request asks for, so the callback can tell whether the page
        // counter has moved on since.
        final int requestPage = page;
        TransactionRequestBean transactionRequestBean = new TransactionRequestBean();
        transactionRequestBean.setPage(requestPage);
        transactionRequestBean.setPagsize(pageSize);
        transactionRequestBean.setOrderType(orderType);
        HttpApi.loan().getMyLoanOrders(this, transactionRequestBean, new HttpCallback<LoanBean>() {
            @Override
            public void onSuccess(int code, String message, LoanBean data) {
                // A reply whose page no longer matches the counter is dropped: a refresh resets
                // page to 1 while a page-3 request is in flight, and the late page-3 reply returns
                // here.
                if (requestPage != page) {
                    return;
                }
                listView.onFinishRefresh();
                // Loading more stays enabled only when a full page came back: 20 items means more
                // may exist, 7 means the list has ended.
                listView.setPullLoadEnable(data.getItem() != null && data.getItem().size() >= pageSize);
                adapter.addDatas(page, data.getItem());
                // Advances only on success, so a failed pull-up retries the same page.
                page++;
            }

            @Override
            public void onFailed(HttpError error) {
                listView.onFinishRefresh();
                showToast(error.getErrMessage());
            }
        });
    }
}
