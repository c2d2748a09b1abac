/*
 * Shows a non-cancelable update prompt built from an UpdateBean and, on confirm, downloads the new
 * APK through UpdateView. When getIs_force_upgrade() is 1, the cancel button is hidden and a
 * failed download finishes the page's activity. Otherwise cancelling clears the stored UpdateBean
 * in SPApi.
 */
package com.galvovo.mcc.main.update;

import android.text.Html;

import com.galvovo.mcc.repository.http.entity.app.UpdateBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.sdk.component.ui.dailog.SweetAlertDialog;
import com.welriza.framework.Page;

public class UploadApkDialog{

    private final Page page;
    private SweetAlertDialog dialog;
    private UpdateBean bean;

    public UploadApkDialog(Page mPage, UpdateBean bean){
        page = mPage;
        this.bean = bean;

    }

    public void show(){
            dialog = new SweetAlertDialog(page.context());
            dialog.setCancelable(false);
            dialog.setTitleText("更新提示");

            // Release notes are HTML. Html.fromHtml parses them and String.valueOf flattens the
            // result to plain text. Null or blank notes leave the content text unset.
            if (bean.getNew_features() != null && !bean.getNew_features().trim().isEmpty()) {
                dialog.setContentText(String.valueOf(Html.fromHtml(bean.getNew_features())));
            }

            // A value of 1 removes both the cancel button and its text. Any other value offers
            // "取消".
            dialog.showCancelButton(bean.getIs_force_upgrade() == 1 ? false : true);
            dialog.setCancelText(bean.getIs_force_upgrade() == 1 ? null : "取消");
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // Cancelling dismisses the dialog and sets the stored UpdateBean in SPApi
                    // config to null.
                    closeAlertDialog();
                    SPApi.config().setUpdateBean(null);
                }
            });
            dialog.setConfirmText("更新");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    closeAlertDialog();
                    uploadApk();
                }
            });
            dialog.show();
    }

    private void uploadApk() {
        UpdateView updateView = new UpdateView(page, new UpdateView.UpdateListener() {
            @Override
            public void onUpdateFailed() {
                if(bean.getIs_force_upgrade()==1) {//强更下载失败的处理
                    page.showToast("更新失败，请重新尝试");
                    page.activity().finish();
                }else{
                    page.showToast("更新失败");
                }
            }

            @Override
            public void onUpdateComplete() {
                page.showToast("已更新完成");

            }
        });
        // Downloads from getArd_url() into a file named latest.apk. The listener only shows
        // toasts, except that a failed forced update also finishes the activity.
        updateView.downloadNewVersionApk(bean.getArd_url(), "latest.apk");

    }

    /**
     * Dismisses only while showing, then drops the reference so that a later show() builds a fresh
     * dialog.
     */
    private void closeAlertDialog(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = null;
    }
}
