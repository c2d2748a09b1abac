/*
 * Decides when to fetch a voucher and show it in the hint dialog. setData requests a voucher
 * unless the configured coupon show type is 0 or the item count equals the one from the last
 * successful request. On success it fills the dialog and shows it at once if the last store
 * fragment is a PendingRepayFragment; otherwise it sets a flag that a later showDialog() call
 * consumes.
 */
package com.module.money.coupon.repay_cash_voucher;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.coupon.CashVoucherBean;
import com.common.repository.http.param.coupon.RepayGetCouponRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.module.money.pending_repay.PendingRepayFragment;
import com.module.store.home.tab.StoreMainFragmentHelper;

public class RepayCashVoucherHintFun {
    private RepayCashVoucherHintDialog dialog;
    private boolean isNeedShow = false;
    /**
     * -1 means no request has succeeded yet, so the first setData call fetches.
     */
    private int oldSize = -1;
    private final Page page;

    public RepayCashVoucherHintFun(Page page) {
        this.page = page;
        dialog = new RepayCashVoucherHintDialog(page);
        dialog.builder();
    }

    public void setData(final int itemSize) {
        // For example, after a successful fetch with 3 items, setData(3) returns here and
        // setData(4) fetches again.
        if (SPApi.config().getCouponShowType() == 0 || oldSize == itemSize) return;
        dialog.setData(null);
        HttpApi.coupon().getLoanVoucher(page, new RepayGetCouponRequestBean(), new HttpCallback<CashVoucherBean>() {
            @Override
            public void onSuccess(int code, String message, CashVoucherBean response) {
                // The count is stored on any success, even with a null body, so the same count
                // will not fetch again; a failure leaves it unchanged so the next call retries.
                oldSize = itemSize;
                if (response != null) {
                    dialog.setData(response);
                    setShowDialogStatus();
                }
            }

            @Override
            public void onFailed(HttpError error) {

            }
        });
    }

    public void setShowDialogStatus() {
        if (StoreMainFragmentHelper.getLastFragment() != null && StoreMainFragmentHelper.getLastFragment()
                .getClass() == PendingRepayFragment.class) {
            isNeedShow = false;
            dialog.show();
        } else {
            isNeedShow = true;
        }
    }

    public void showDialog() {
        if (isNeedShow) {
            // The flag is cleared before showing, so each successful fetch shows the dialog at
            // most once.
            isNeedShow = false;
            dialog.show();
        }
    }

    public void resetShowStatus() {
        // After this, the next setData fetches even when the item count has not changed.
        oldSize = -1;
    }

}
