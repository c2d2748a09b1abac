/*
 * Lists the user's cash vouchers in a pull-to-refresh list and lets one be applied to a repayment.
 * A pull-down refresh calls getData. Its result either fills CashVoucherAdapter or switches the
 * screen to a no-record or no-connection placeholder through connectException. Selecting a voucher
 * runs getRepayList, which fetches the repayments the voucher can apply to and opens
 * CashVoucherDialog; using the voucher there reloads the list. connectException hides the list
 * view, and only a tap on the placeholder's emotion view shows it again.
 */
package com.module.money.coupon.cash_voucher;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.base.page.BaseFragment;
import com.base.page.EasyAdapter;
import com.common.NoDataViewHolder;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.coupon.CashVoucherBean;
import com.common.repository.http.entity.coupon.CashVoucherListBean;
import com.common.repository.http.entity.coupon.SelectorRepayResponseBean;
import com.common.repository.http.param.coupon.MyPacketSlowRequestBean;
import com.common.repository.http.param.coupon.SelectorRepayRequestBean;
import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.framework.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.framework.utils.ToastUtil;
import com.framework.utils.ViewUtil;
import com.main.app.R;
import com.module.app.MyApplication;

public class CashVoucherFragment extends BaseFragment {

    private PullToRefreshListView mRefreshListView;
    private CashVoucherAdapter mBenefitAdapter;
    private NoDataViewHolder noDataViewHolder;

    /**
     * Codes passed to connectException to pick which placeholder state is shown.
     */
    private static final int TYPE_NO_DATA = 0;
    private static final int TYPE_NO_CONN = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.benefit_voucher_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        noDataViewHolder = new NoDataViewHolder(rootView);
        // The placeholder's confirm button stays hidden, so onConfirmClick below has nothing to
        // do.
        noDataViewHolder.getConfirmBtn().setVisibility(View.GONE);
        mRefreshListView = rootView.findViewById(R.id.refresh);
        mBenefitAdapter = new CashVoucherAdapter(this);
        mRefreshListView.setAdapter(mBenefitAdapter);
        // Only pull-down refresh is used, because one request returns the whole list; onPullUpLoad
        // is therefore empty.
        mRefreshListView.setPullLoadEnable(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBenefitAdapter.setOnItemSelectEvent(new EasyAdapter.OnItemSelectEvent<CashVoucherBean>() {
            @Override
            public void selected(CashVoucherBean data, int position) {
                // Every selection in the adapter leads straight to a repayment lookup for that
                // voucher.
                getRepayList(data);
            }
        });

        mRefreshListView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullUpLoad() {
            }

            @Override
            public void onPullDownRefresh() {
                getData();
            }
        });

        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onConfirmClick() {
            }

            @Override
            public void onEmotionClick() {
                // The list must be made visible here, because connectException hid it and no other
                // path in this class shows it again.
                mRefreshListView.setVisibility(View.VISIBLE);
                mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
            }
        });
    }

    @Override
    protected void loadData() {
        // Loading goes through the list's own refresh, so the first load and each retry reach
        // getData by the same onPullDownRefresh path.
        mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
    }

    private void getRepayList(CashVoucherBean voucherBean) {
        // A blank coupon id skips everything: no loading dialog, no request, no toast and no
        // dialog.
        if (!StringUtil.isBlank(voucherBean.getCoupon_id())) {
            //加载框
            MyApplication.loadingDefault(getActivity());
            SelectorRepayRequestBean requestBean = new SelectorRepayRequestBean();
            requestBean.setCoupon_id(voucherBean.getCoupon_id());
            HttpApi.coupon().getRepaymentList4UserLoan(this, requestBean, new HttpCallback<SelectorRepayResponseBean>() {
                @Override
                public void onSuccess(int code, String message, SelectorRepayResponseBean data) {
                    // Closes the loading dialog opened before the request; onFailed closes it too,
                    // so it goes away on either outcome.
                    ViewUtil.hideLoading();
                    // A missing body or item list is treated as a network error rather than an
                    // empty choice, and no dialog opens.
                    if (data == null || data.getItem() == null) {
                        ToastUtil.show(getContext(), "网络出错,请稍候再试");
                    } else {
                        // The dialog gets the voucher and the repayment items. Once the dialog
                        // reports the voucher as used, the list reloads so it shows the change.
                        new CashVoucherDialog(CashVoucherFragment.this)
                                .setVoucherBean(voucherBean)
                                .setSelectList(data.getItem())
                                .setOnVoucherUseEvent(new CashVoucherDialog.VoucherUseEvent() {
                                    @Override
                                    public void onVoucherUse() {
                                        mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
                                    }
                                })
                                .builder()
                                .show();
                    }
                }

                @Override
                public void onFailed(HttpError error) {
                    ViewUtil.hideLoading();
                    ToastUtil.show(getContext(), error.getErrMessage());
                }
            });

        }
    }

    private void getData() {
        // The request bean is sent with no fields set.
        MyPacketSlowRequestBean paramsRequest = new MyPacketSlowRequestBean();
        HttpApi.coupon().getMyPacketSlow(this, paramsRequest, new HttpCallback<CashVoucherListBean>() {
            @Override
            public void onSuccess(int code, String message, CashVoucherListBean data) {
                // The refresh indicator is stopped first on every outcome, before the result is
                // examined.
                mRefreshListView.onFinishRefresh();
                // There are three outcomes. Null data or a null item list gives a toast and the
                // no-connection placeholder. An empty list gives the no-record placeholder.
                // Anything else replaces the adapter's rows.
                if (data == null || data.getItem() == null) {
                    showToast("网络出错,请稍候再试");
                    connectException(TYPE_NO_CONN);
                } else {
                    if (data.getItem().size() < 1) {
                        connectException(TYPE_NO_DATA);
                    } else {
                        mBenefitAdapter.refresh(data.getItem());
                    }
                }
            }

            @Override
            public void onFailed(HttpError error) {
                Log.w("packet", "error");
                mRefreshListView.onFinishRefresh();
                showToast(error.getErrMessage());
                connectException(TYPE_NO_CONN);
            }
        });
    }

    /**
     * Hides the list and sets the placeholder for the given code; a code other than the two
     * constants only hides the list.
     */
    private void connectException(int ex) {
        mRefreshListView.setVisibility(View.GONE);
        if (ex == TYPE_NO_DATA) {
            noDataViewHolder.setNoRecord();
        } else if (ex == TYPE_NO_CONN) {
            noDataViewHolder.setNoConnet();
        }
    }
}
