/*
 * Decides when the repayment cash voucher hint is fetched and shown. setData requests voucher data
 * when the configured coupon show type is non-zero and the item count differs from the last one
 * fetched for; a non-null result fills the dialog and goes to setShowDialogStatus. That method
 * shows the dialog at once if the pending-repay screen is the last fragment, and otherwise sets
 * isNeedShow so a later showDialog call shows it. resetShowStatus forgets the count so the next
 * setData fetches again.
 */
package com.galvovo.mcc.coupon.repay_cash_voucher;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.main.MainFragmentHelper;
import com.galvovo.mcc.pending_repay.PendingRepayFragment;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.coupon.CashVoucherBean;
import com.galvovo.mcc.repository.http.param.coupon.RepayGetCouponRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.welriza.framework.Page;

public class RepayCashVoucherHintFun {

    private final Page page;
    private RepayCashVoucherHintDialog dialog;

    public RepayCashVoucherHintFun(Page page) {
        this.page = page;
        // Built once here, so the dialog's views exist before any setData or show call.
        dialog = new RepayCashVoucherHintDialog(page);
        dialog.builder();
    }

    /**
     * Item count of the last successful fetch; -1 means none yet, so any real count differs from
     * it.
     */
    private int oldSize = -1;
    /**
     * Set when a fetched voucher could not be shown because another screen was in front; cleared
     * when it is shown.
     */
    private boolean isNeedShow = false;

    public void setData(final int itemSize) {
        if (SPApi.config().getCouponShowType() != 0&&oldSize != itemSize) {
            dialog.setData(null);
            HttpApi.coupon().getLoanVoucher(page, new RepayGetCouponRequestBean(), new HttpCallback<CashVoucherBean>() {
                @Override
                public void onSuccess(int code, String message, CashVoucherBean data) {
                    // Updated even when data is null, while a failure leaves it, so the same count
                    // is retried. E.g. oldSize -1 and itemSize 3: a fetch runs, 3 is stored, and
                    // setData(3) then makes no request until the count changes or resetShowStatus
                    // runs.
                    oldSize = itemSize;
                    if (data != null) {
                        dialog.setData(data);
                        setShowDialogStatus();
                    }
                }

                @Override
                public void onFailed(HttpError error) {

                }
            });
        }

    }


    public void setShowDialogStatus() {
        boolean tracked = false;
        // Compares exact classes, so a subclass of PendingRepayFragment does not count.
        if (MainFragmentHelper.getLastFragment() != null && MainFragmentHelper.getLastFragment().getClass() == PendingRepayFragment.class) {
            isNeedShow = false;
            dialog.show();
            if (VdsAgent.isRightClass("com/galvovo/mcc/coupon/repay_cash_voucher/RepayCashVoucherHintDialog", "show", "()V", "android/app/Dialog")) {
                VdsAgent.showDialog((Dialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("com/galvovo/mcc/coupon/repay_cash_voucher/RepayCashVoucherHintDialog", "show", "()V", "android/widget/Toast")) {
                VdsAgent.showToast((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("com/galvovo/mcc/coupon/repay_cash_voucher/RepayCashVoucherHintDialog", "show", "()V", "android/app/TimePickerDialog")) {
                VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("com/galvovo/mcc/coupon/repay_cash_voucher/RepayCashVoucherHintDialog", "show", "()V", "android/widget/PopupMenu")) {
                VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
            }
        } else {
            isNeedShow = true;
        }
    }


    /**
     * Shows the dialog only when a fetch deferred it, and only once per deferral.
     */
    public void showDialog() {
        boolean tracked = false;
        if (isNeedShow) {
            isNeedShow = false;
            dialog.show();
            if (VdsAgent.isRightClass("com/galvovo/mcc/coupon/repay_cash_voucher/RepayCashVoucherHintDialog", "show", "()V", "android/app/Dialog")) {
                VdsAgent.showDialog((Dialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("com/galvovo/mcc/coupon/repay_cash_voucher/RepayCashVoucherHintDialog", "show", "()V", "android/widget/Toast")) {
                VdsAgent.showToast((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("com/galvovo/mcc/coupon/repay_cash_voucher/RepayCashVoucherHintDialog", "show", "()V", "android/app/TimePickerDialog")) {
                VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("com/galvovo/mcc/coupon/repay_cash_voucher/RepayCashVoucherHintDialog", "show", "()V", "android/widget/PopupMenu")) {
                VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
            }
        }
    }


    public void resetShowStatus(){
        // Only the count is cleared; a pending isNeedShow stays set.
        oldSize = -1;
    }
}
