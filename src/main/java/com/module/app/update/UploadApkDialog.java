/*
 * Shows a non-dismissable update prompt built from an UpdateBean and, if the user confirms,
 * downloads the new APK through UpdateView. The force-upgrade flag (value 1) shapes the flow: it
 * removes the cancel choice and, when the download fails, finishes the current activity instead of
 * only showing a toast. Declining clears the stored update record in shared preferences.
 */
package com.module.app.update;

import android.text.Html;

import com.common.repository.http.entity.app.UpdateBean;
import com.common.repository.share_preference.SPApi;
import com.framework.component.ui.dailog.SweetAlertDialog;
import com.framework.page.Page;

/**
 * 更新提示框
 */
public class UploadApkDialog {
    private final Page page;
    private UpdateBean bean;
    /**
     * Holds the open dialog; it is reset to null whenever the dialog is closed.
     */
    private SweetAlertDialog dialog;

    public UploadApkDialog(Page page, UpdateBean updateBean) {
        this.page = page;
        this.bean = updateBean;
    }

    public void show() {
        dialog = new SweetAlertDialog(page.context());
        dialog.setCancelable(false);
        dialog.setTitleText("更新提示");

        String mess = "文件大小：" + bean.getArd_size();
        // Release notes are appended as HTML-rendered text only when they are non-blank.
        if (bean.getNew_features() != null && !bean.getNew_features().trim().isEmpty()) {
            mess = mess + "\r\n" + Html.fromHtml(bean.getNew_features());
        }
        dialog.setContentText(mess);
        // A force-upgrade value of 1 hides the cancel button and drops its label, so the only way
        // out is to update.
        dialog.showCancelButton(bean.getIs_force_upgrade() != 1);

        String negativeText = bean.getIs_force_upgrade() == 1 ? null : "取消";
        dialog.setCancelText(negativeText);
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                closeAlertDialog();
                SPApi.config().setUpdateBean(null);
            }
        });

        dialog.setConfirmText("更新");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // The prompt is dismissed before the download starts.
                closeAlertDialog();
                uploadApk();
            }
        });

        dialog.show();
    }

    private void uploadApk() {
        //进行更新
        UpdateView updateView = new UpdateView(page, new UpdateView.UpdateListener() {
            @Override
            public void onUpdateFailed() {
                if (bean.getIs_force_upgrade() == 1) {
                    // 强制更新 关闭页面
                    page.showToast("更新失败，请重新尝试");
                    page.activity().finish();
                } else {
                    page.showToast("更新失败");
                }
            }

            @Override
            public void onUpdateComplete() {
                page.showToast("已更新完成");
            }
        });
        // The download is saved under the name "latest.apk".
        updateView.downloadNewVersionApk(bean.getArd_url(), "latest.apk");
    }

    /**
     * Dismisses only when the dialog is still showing; together with the reset to null, this makes
     * a second call a no-op.
     */
    private void closeAlertDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
