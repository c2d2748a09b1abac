/*
 * Fetches server pop-ups for a page type and shows them as dialogs one at a time, in arrival
 * order. load requests each page type once per helper and sends the saved pop-up record with the
 * request. Results are appended to popDatas, whose head is the dialog on screen. Each dialog's
 * dismiss listener hands its own bean back to showHomePopWindow, which drops it and shows the new
 * head. Before a bean is shown, its pop type and unique id are saved to shared preferences, so
 * later requests carry them.
 */
package com.common.dialog.page;

import android.content.DialogInterface;
import android.support.annotation.IntDef;

import com.common.repository.data.PagePopStorage;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.app.IndexActivityHintResponseBean;
import com.common.repository.http.entity.notice.HomePopResponseBean;
import com.common.repository.http.param.notice.HomePopRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class PageDialogHelper {
    private Page page;
    /**
     * Pending pop-ups: index 0 is the dialog currently displayed, and later entries wait for it to
     * be dismissed.
     */
    private List<HomePopResponseBean> popDatas;
    public static final int PAGE_TYPE_MAIN = 0;
    public static final int PAGE_TYPE_GLOBAL = 1;
    public static final int PAGE_TYPE_STORE = 2;
    public static final int PAGE_TYPE_PERSONAL = 3;

    @IntDef({PAGE_TYPE_MAIN, PAGE_TYPE_GLOBAL, PAGE_TYPE_STORE, PAGE_TYPE_PERSONAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
    }

    private static final int DIALOG_TYPE_IMAGE = 1;
    private static final int DIALOG_TYPE_REPAYMENT = 2;
    private static final int DIALOG_TYPE_COUPON = 3;

    public PageDialogHelper(Page page) {
        this.page = page;
        this.popDatas = new ArrayList<>();
    }

    /**
     * Page types already requested by this instance; a second load with the same type returns
     * before any request, so each type is fetched at most once per helper.
     */
    ArrayList<Integer> pageTypes = new ArrayList<Integer>();

    public void load(@PageType int pageType) {
        if (!pageTypes.contains(pageType)) {
            pageTypes.add(pageType);
        } else return;
        // The saved JSON written by addHomePopStorage goes into the request unchanged.
        String homePopJson = SPApi.app().getHomePopInfos();
        HomePopRequestBean popRequestBean = new HomePopRequestBean();
        popRequestBean.setPopJson(homePopJson);
        popRequestBean.setType(pageType);
        HttpApi.notice().getAllHomeDialog(page, popRequestBean, new HttpCallback<List<HomePopResponseBean>>() {
            @Override
            public void onSuccess(int code, String message, List<HomePopResponseBean> datas) {
                // A non-empty result joins the end of the queue; it starts showing only when no
                // pop-up is open (the queue's head is the open one). Failures do nothing.
                if (null != datas && !datas.isEmpty()) {
                    boolean showing = !PageDialogHelper.this.popDatas.isEmpty();
                    PageDialogHelper.this.popDatas.addAll(datas);
                    if (!showing) showHomePopWindow(null);
                }
            }

            @Override
            public void onFailed(HttpError error) {

            }
        });
    }

    /**
     * data is null only on the first call from load; otherwise it is the bean whose dialog was
     * just dismissed, removed by equality before the next head is read. When the queue is empty
     * the chain stops, and the next non-empty load result starts it again.
     */
    private void showHomePopWindow(HomePopResponseBean data) {
        if (data != null) popDatas.remove(data);
        if (null != popDatas && !popDatas.isEmpty()) {
            final HomePopResponseBean popBean = popDatas.get(0);
            // The record is saved when a pop-up appears, not when it is dismissed, so a pop-up
            // counts as shown even if the app closes while it is open.
            addHomePopStorage(popBean);
            // Pop type 2 opens the repayment dialog and type 3 the coupon dialog; type 1 and any
            // other value fall through to the image dialog.
            switch (popBean.getPop_type()) {
                case DIALOG_TYPE_REPAYMENT:
                    showRepayTipDialog(popBean);
                    break;
                case DIALOG_TYPE_COUPON:
                    showCouponDialog(popBean);
                    break;
                default:
                    showImageDialog(popBean);
                    break;
            }
        }
    }


    /**
     * 显示优惠券对话框
     */
    private void showCouponDialog(final HomePopResponseBean data) {
        FirstUserWelfareDialog welfareDialog = new FirstUserWelfareDialog(page.activity()).setLink(data.getLink_url())
                .setMoney(data.getMain_title())
                .setTime(data.getUse_period());
        // Dismissing, by any means, advances the queue; without this listener the remaining
        // pop-ups would never appear.
        welfareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showHomePopWindow(data);
            }
        });
        welfareDialog.show();
    }

    /**
     * 显示图片对话框
     */
    private void showImageDialog(final HomePopResponseBean data) {
        final IndexActivityHintResponseBean responseBean = new IndexActivityHintResponseBean();
        // The image dialog receives the pop type as its own type, together with the other display
        // fields copied from the bean.
        responseBean.setType(data.getPop_type());
        responseBean.setSub_type(data.getSub_type());
        responseBean.setLink_url(data.getLink_url());
        responseBean.setImage_url(data.getImage_url());
        responseBean.setJump(data.getJump());
        ImageDialog dialog = new ImageDialog(page);
        dialog.builder();
        dialog.setData(responseBean);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showHomePopWindow(data);
            }
        });
        dialog.show();
    }

    /**
     * 显示还款提醒对话框
     */
    private void showRepayTipDialog(final HomePopResponseBean data) {
        new RepayTipDialog(page.activity()).builder().setData(data.getMain_title(), data.getTip_text())
                .setOnClick(data.getLink_url())
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showHomePopWindow(data);
                    }
                }).show();
    }

    /**
     * 保存首页推送id
     */
    private void addHomePopStorage(HomePopResponseBean data) {
        //获取本地保存的id
        String homePopJson = SPApi.app().getHomePopInfos();
        // If nothing stored can be parsed, toList may give null, so an empty list is used instead.
        List<PagePopStorage> homePopStorages = ConvertUtil.toList(homePopJson, PagePopStorage.class);
        if (null == homePopStorages) homePopStorages = new ArrayList<>();
        boolean isExist = false;
        //判断是否已经存在
        for (PagePopStorage popStorage : homePopStorages) {
            // Entries are keyed by pop type, and the first match gets the new uid. For example,
            // stored [{type 1, uid A}] plus a shown type-1 pop with uid B becomes [{type 1, uid
            // B}], while a type-3 pop appends a second entry.
            if (popStorage.getType() == data.getPop_type()) {
                //存在更新id,后续不在判断
                popStorage.setUid(data.getUnique_id());
                isExist = true;
                break;
            }
        }
        //不存在，新增id
        if (!isExist) {
            PagePopStorage popStorage = new PagePopStorage();
            popStorage.setType(data.getPop_type());
            popStorage.setUid(data.getUnique_id());
            homePopStorages.add(popStorage);
        }
        // The whole list is serialised and replaces the previously saved JSON.
        String json = ConvertUtil.toJsonString(homePopStorages);
        SPApi.app().setHomePopInfos(json);
    }

}
