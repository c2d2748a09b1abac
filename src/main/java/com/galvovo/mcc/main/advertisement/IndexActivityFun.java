/*
 * Fetches the home-screen popups from the server and shows them one at a time, each dismissal
 * opening the next. LoadNewWindowData() sends the stored per-type popup record, fills popDatas
 * with the reply and starts the chain. showHomePopWindow() removes the popup just closed, records
 * the next one in shared preferences through addHomePopStorage(), and opens the dialog matching
 * its pop type. Each show method attaches a dismiss listener that passes its bean back to
 * showHomePopWindow(), so popDatas acts as a shared queue drained in list order.
 */
package com.galvovo.mcc.main.advertisement;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.main.bean.HomePopRequestBean;
import com.galvovo.mcc.main.bean.HomePopResponseBean;
import com.galvovo.mcc.main.bean.HomePopStorage;
import com.galvovo.mcc.main.pop.dialog.FirstUserWelfareDialog;
import com.galvovo.mcc.pending_repay.tip.RepayTipDialog;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.app.IndexActivityHintResponseBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.utils.ConvertUtil;
import com.welriza.framework.Page;

import java.util.ArrayList;
import java.util.List;

/**
 *  首页活动
 */
public class IndexActivityFun {

    /**
     * Pop types from the server; any value other than Type_Repayment or Type_Coupon, Type_Activity
     * included, opens the activity dialog.
     */
    private static final int Type_Activity = 1;
    private static final int Type_Repayment = 2;
    private static final int Type_Coupon = 3;

    private Page page;
    /**
     * Queue of popups still to show; its head is the one currently open, removed only when that
     * dialog is dismissed.
     */
    private List<HomePopResponseBean> popDatas;

    public IndexActivityFun(Page page) {
        this.page = page;
        popDatas = new ArrayList<>();
    }

    /**
     * 加载所有首页活动，优惠卷，还款提醒弹窗
     */
    public void LoadNewWindowData() {
        // The request carries the JSON that addHomePopStorage() last wrote, listing the latest
        // unique id shown for each pop type.
        String homePopJson = SPApi.app().getHomePopInfos();
        HomePopRequestBean popRequestBean = new HomePopRequestBean();
        popRequestBean.setPopJson(homePopJson);
        HttpApi.notice().getAllHomeDialog(page, popRequestBean, new HttpCallback<List<HomePopResponseBean>>() {
            @Override
            public void onSuccess(int code, String msg, List<HomePopResponseBean> data) {
                // A null or empty reply, or a failure, leaves popDatas untouched and shows
                // nothing. A non-empty reply replaces the whole queue, and the chain starts with
                // null because nothing has been dismissed yet.
                if (data != null && !data.isEmpty()) {
                    popDatas.clear();
                    popDatas.addAll(data);
                    showHomePopWindow(null);
                }
            }

            @Override
            public void onFailed(HttpError httpError) {
            }
        });
    }

    /**
     * 	活动  |  还款提醒  |  优惠券  依次弹出
     */
    private void showHomePopWindow(HomePopResponseBean data) {
        if (data != null) {
            // Removes the first element equal to the dismissed bean, so the head advances; e.g.
            // with [A, B, C], dismissing A leaves [B, C] and B is shown next. Once the queue is
            // empty the chain stops.
            popDatas.remove(data);
        }

        if (popDatas != null && !popDatas.isEmpty()) {
            HomePopResponseBean body = popDatas.get(0);
            // The record is written before the dialog opens, for every popup taken from the head
            // of the queue.
            addHomePopStorage(body);

            switch (body.getPop_type()) {
                case Type_Repayment:
                    showRepayTipDialog(body);
                    break;
                case Type_Coupon:
                    showCouponDialog(body);
                    break;
                case Type_Activity:
                default:
                    showActivityDialog(body);
                    break;
            }
        }
    }

    private void showCouponDialog(final HomePopResponseBean data) {
        // Coupon fields map as: jump to the link, main_title to the money text and use_period to
        // the time text.
        FirstUserWelfareDialog welfareDialog = new FirstUserWelfareDialog(page.activity(), page)
                .setLink(data.getJump())
                .setMoney(data.getMain_title())
                .setTime(data.getUse_period());
        // Set before show() so that closing this dialog hands its bean back and advances the
        // queue.
        welfareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showHomePopWindow(data);
            }
        });
        welfareDialog.show();
        // Only the first VdsAgent.isRightClass check that returns true reports the show to
        // VdsAgent; handled skips the remaining type checks.
        boolean handled = false;
        if (VdsAgent.isRightClass("com/galvovo/mcc/main/pop/dialog/FirstUserWelfareDialog", "show", "()V",
                "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) welfareDialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/main/pop/dialog/FirstUserWelfareDialog", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) welfareDialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/main/pop/dialog/FirstUserWelfareDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) welfareDialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/main/pop/dialog/FirstUserWelfareDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) welfareDialog);
        }
    }

    private void showActivityDialog(final HomePopResponseBean data) {
        // Only type, sub type, jump and image URL are copied into the bean IndexActivityDialog
        // reads; other popup fields are not carried over.
        IndexActivityHintResponseBean body = new IndexActivityHintResponseBean();
        body.setType(data.getPop_type());
        body.setSub_type(data.getSub_type());
        body.setJump(data.getJump());
        body.setImage_url(data.getImage_url());

        IndexActivityDialog dialog = new IndexActivityDialog(page);
        // builder() must come first, because setData() and setOnDismissListener() need the views
        // and Dialog it creates.
        dialog.builder();
        dialog.setData(body);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showHomePopWindow(data);
            }
        });
        // Shows the dialog at once. When the image loads, IndexActivityDialog calls show() again,
        // which does nothing while the dialog is visible.
        dialog.show();
        boolean handled = false;
        if (VdsAgent.isRightClass("com/galvovo/mcc/main/advertisement/IndexActivityDialog", "show", "()V",
                "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) (Object) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/main/advertisement/IndexActivityDialog", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/main/advertisement/IndexActivityDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/main/advertisement/IndexActivityDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    private void showRepayTipDialog(final HomePopResponseBean data) {
        // main_title and tip_text fill the tip's text, while jump and page drive its click; the
        // dismiss listener is attached within the builder chain before show().
        RepayTipDialog repayTipDialog = new RepayTipDialog(page.activity()).builder()
                .setData(data.getMain_title(), data.getTip_text())
                .setOnClick(data.getJump(), page)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        showHomePopWindow(data);
                    }
        });
        repayTipDialog.show();
        boolean handled = false;
        if (VdsAgent.isRightClass("com/galvovo/mcc/pending_repay/tip/RepayTipDialog", "show", "()V",
                "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) (Object) repayTipDialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/pending_repay/tip/RepayTipDialog", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) repayTipDialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/pending_repay/tip/RepayTipDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) repayTipDialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/pending_repay/tip/RepayTipDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) repayTipDialog);
        }
    }

    /**
     * Updates the uid of the first stored entry with the same pop type, or appends a new entry
     * when none matches; e.g. stored [{1, A}] with a type 2 body of uid B becomes [{1, A}, {2,
     * B}], and a later type 1 body of uid C gives [{1, C}, {2, B}].
     */
    private void addHomePopStorage(HomePopResponseBean body) {
        String homePopJson = SPApi.app().getHomePopInfos();
        List<HomePopStorage> storages = ConvertUtil.toList(homePopJson, HomePopStorage.class);
        // A null result from toList starts a fresh list, so the first popup ever shown creates the
        // record.
        if (storages == null) {
            storages = new ArrayList<>();
        }

        boolean flag = false;
        for (HomePopStorage info : storages) {
            if (info.getType() == body.getPop_type()) {
                flag = true;
                info.setUid(body.getUnique_id());
                break;
            }
        }
        if (!flag) {
            HomePopStorage storage = new HomePopStorage();
            storage.setType(body.getPop_type());
            storage.setUid(body.getUnique_id());
            storages.add(storage);
        }

        // The whole list is re-serialized and overwrites the stored JSON that the next
        // LoadNewWindowData() call sends.
        String json = ConvertUtil.toJsonString(storages);
        SPApi.app().setHomePopInfos(json);
    }
}
