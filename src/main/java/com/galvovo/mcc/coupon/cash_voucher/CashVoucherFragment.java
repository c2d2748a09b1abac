/*
 * Shows the user's cash vouchers in a pull-to-refresh list and lets a tapped voucher be applied to
 * a repayment. A refresh calls getData. On success with items, getData fills the adapter. On a
 * failed, missing or empty response, it hides the list and has the no-data holder show a
 * no-connection or no-record state. A tapped voucher goes to getRepayList, which fetches the
 * repayments the coupon can be used against and opens a CashVoucherDialog over them. When the
 * dialog reports a used voucher, the list is refreshed again.
 */
package com.galvovo.mcc.coupon.cash_voucher;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.NoDataViewHolder;
import com.galvovo.mcc.common.base.BaseFragment;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.coupon.CashVoucherBean;
import com.galvovo.mcc.repository.http.entity.coupon.CashVoucherListBean;
import com.galvovo.mcc.repository.http.entity.coupon.SelectorRepayResponseBean;
import com.galvovo.mcc.repository.http.param.coupon.MyPacketSlowRequestBean;
import com.galvovo.mcc.repository.http.param.coupon.SelectorRepayRequestBean;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.sdk.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ToastUtil;
import com.galvovo.utils.ViewUtil;
import com.evneren.mall.MyApplication;

public class CashVoucherFragment extends BaseFragment{
    private PullToRefreshListView mRefreshListView;
    private CashVoucherAdapter mBenefitAdapter;
    private NoDataViewHolder noDataViewHolder;

    /**
     * Selectors for connectException: 0 picks the no-record view and 1 the no-connection view; any
     * other value only hides the list.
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
        // The no-data view serves only as a status screen here, so its confirm button is hidden
        // and onConfirmClick does nothing.
        noDataViewHolder.getConfirmBtn().setVisibility(View.GONE);
        mRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.refresh);
        mBenefitAdapter = new CashVoucherAdapter(this);
        mRefreshListView.setAdapter(mBenefitAdapter);
        // Pull-up paging is off, matching the empty onPullUpLoad; getData sends a request bean
        // built with no arguments and no page index.
        mRefreshListView.setPullLoadEnable(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A selected voucher goes straight to getRepayList; a voucher with a blank coupon id is
        // dropped there.
        mBenefitAdapter.setOnItemSelectEvent(new EasyAdapter.OnItemSelectEvent<CashVoucherBean>() {
            @Override
            public void selected(CashVoucherBean bean, int pos) {
                getRepayList(bean);
            }
        });
        mRefreshListView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullUpLoad() {

            }

            @Override
            public void onPullDownRefresh() {
                // This is the only caller of getData, so each load goes through the list's
                // refresh: the first one from loadData and those after a tap on the empty view or
                // a used voucher.
                getData();
            }
        });

        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onEmotionClick() {
                // connectException hid the list, so it has to be visible again before the refresh
                // it starts can show results.
                mRefreshListView.setVisibility(View.VISIBLE);
                mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
            }

            @Override
            public void onConfirmClick() {

            }
        });
    }

    @Override
    protected void loadData() {
        // Starts the first load through the list view's refresh instead of calling getData here,
        // so onFinishRefresh in getData always has a refresh to end.
        mRefreshListView.setIsNeedAutoRefresh(true, true, 500);
    }

    private void getRepayList(final CashVoucherBean voucherBean) {
        // Returns before the loading indicator is shown, so no hideLoading is owed on this path.
        if (StringUtil.isBlank(voucherBean.getCoupon_id())) return;

        MyApplication.loadingDefault(getActivity());
        SelectorRepayRequestBean requestBean = new SelectorRepayRequestBean();
        requestBean.setCoupon_id(voucherBean.getCoupon_id());
        HttpApi.coupon().getRepaymentList4UserLoan(this, requestBean, new HttpCallback<SelectorRepayResponseBean>() {
            @Override
            public void onSuccess(int code, String message, SelectorRepayResponseBean data) {
                // Both callbacks hide the loading shown above first; a null response or null item
                // list only toasts and opens no dialog.
                ViewUtil.hideLoading();
                if (data==null||data.getItem()==null){
                    ToastUtil.show(getContext(),"网络出错,请稍候再试");
                    return;
                }

                // setVoucherBean and setSelectList must come before builder, because builder
                // selects the first repayment at once and that selection reads the voucher's
                // amount.
                CashVoucherDialog dialog = new CashVoucherDialog(CashVoucherFragment.this);
                dialog.setVoucherBean(voucherBean)
                    .setSelectList(data.getItem())
                    .setOnVoucherUseEvent(new CashVoucherDialog.VoucherUseEvent() {
                        @Override
                        public void onVoucherUse() {
                            // Reloads the voucher list after a successful deduction.
                            mRefreshListView.setIsNeedAutoRefresh(true,true,500);
                        }
                    })
                    .builder().show();

            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                ToastUtil.show(getContext(), error.getErrMessage());
            }
        });

    }

    private void getData() {
        HttpApi.coupon().getMyPacketSlow(this, new MyPacketSlowRequestBean(), new HttpCallback<CashVoucherListBean>() {
            @Override
            public void onSuccess(int code, String message, CashVoucherListBean data) {
                // Refresh state is ended before any branch in both callbacks, so the indicator
                // stops whatever the outcome.
                mRefreshListView.onFinishRefresh();

                if (data == null || data.getItem() == null) {
                    showToast("网络出错,请稍候再试");
                    // A null body or null item list is treated like a lost connection, while a
                    // list of size 0 shows the no-record view instead.
                    connectException(TYPE_NO_CONN);
                    return;
                }
                if (data.getItem().size() < 1){
                    connectException(TYPE_NO_DATA);
                    return;
                }

                // Reached only with at least one voucher.
                mBenefitAdapter.refresh(data.getItem());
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

    private void connectException(int type) {
        // The list is hidden for both types, leaving the no-data holder as what the user sees; it
        // comes back only through onEmotionClick.
        mRefreshListView.setVisibility(View.GONE);

        if(type == TYPE_NO_DATA) {
            noDataViewHolder.setNoRecord();
        }else if(type == TYPE_NO_CONN) {
            noDataViewHolder.setNoConnet();
        }
    }

}
