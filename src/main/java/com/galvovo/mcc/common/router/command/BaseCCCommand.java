/*
 * Base for certification commands that gate navigation on the verification flags in the request
 * data's verify_info. Subclasses call the guard methods before opening a screen. Each guard shows
 * a toast and returns false when its flag is not met, so a false result means the user has already
 * been told why nothing opened. It also gives subclasses a success page launcher and a one-button
 * tip dialog whose display is reported to the GrowingIO agent.
 */
package com.galvovo.mcc.common.router.command;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galvovo.mcc.certification_center.common.CCAuthSuccessActivity;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.base.BaseCertificationCenterCommandEntity;
import com.galvovo.sdk.component.ui.dailog.AlertDialog;

public abstract class BaseCCCommand<Data extends BaseCertificationCenterCommandEntity> extends Command<Data> {

    protected BaseCCCommand() {

    }

    /**
     * Opens the shared success page; the title and message go in as the extra_title and
     * extra_message extras.
     */
    protected void gotoCertificationSuccess(String title, String msg) {
        Intent intent = new Intent(request.getActivity(), CCAuthSuccessActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_message", msg);
        request.startActivity(intent);
    }

    /**
     *  是否已认证个人信息
     */
    protected boolean isShowVerifiedTip() {
        // Returns true, with no toast, only when isVerified holds, that is when real_verify_status
        // equals 1.
        if (!isVerified()) {
            request.showToast("请先认证个人信息");
            return false;
        }
        return true;
    }

    /**
     *  是否已认证工作信息
     */
    protected boolean isShowVerifiedWorkTip() {
        // Only a work status of 0 blocks; any other value counts as passed.
        if (request.getData().getVerify_info().getReal_work_status() == 0) {
            request.showToast("请先认证工作信息");
            return false;
        }
        return true;
    }

    /**
     *  是否已完成基础认证项
     */
    protected boolean isShowBaseAuthTip() {
        // Unlike the work check, only exactly 1 passes here; 0, 2 or any other value shows the
        // toast.
        if (request.getData().getVerify_info().getReal_base_auth_status() == 1) {
            return true;
        }
        request.showToast("请先完成基础认证项");
        return false;
    }

    private boolean isVerified() {
        return request.getData().getVerify_info().getReal_verify_status() == 1;
    }

    protected void showTip(String msg) {
        // The dialog is not cancelable, so it stays until the single confirm button is pressed;
        // that button has a null listener.
        AlertDialog dialog = new AlertDialog(request.getActivity())
                .builder().setCancelable(false).setMsg(msg)
                .setPositiveBold().setPositiveButton("确定", null);
        dialog.show();
        // GrowingIO tracking of the shown dialog
        boolean tracked = false;
        if (VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }
}
