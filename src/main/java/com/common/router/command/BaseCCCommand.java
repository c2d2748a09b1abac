/*
 * Shared base for the certification commands. Subclasses call the guard methods first, and each
 * guard reads a status from the request's verify info; when that step is not done it shows a toast
 * and returns false, so the caller stops. The other helpers open the success screen with a title
 * and message, or show a modal tip with one button. Every method goes through the inherited
 * request, so each one relies on it holding the activity and the data.
 */
package com.common.router.command;

import android.content.Intent;

import com.common.router.Command;
import com.common.router.entity.base.BaseCertificationCenterCommandEntity;
import com.framework.component.ui.dailog.AlertDialog;
import com.main.app.R;
import com.module.cc.common.CCAuthSuccessActivity;

public abstract class BaseCCCommand<Data extends BaseCertificationCenterCommandEntity> extends Command<Data> {
    protected BaseCCCommand() {
    }

    protected void gotoCertificationSuccess(String certificationTitle, String certificationMsg) {
        Intent intent = new Intent(request.getActivity(), CCAuthSuccessActivity.class);
        intent.putExtra("extra_title", certificationTitle);
        intent.putExtra("extra_message", certificationMsg);
        request.startActivity(intent);
    }

    protected boolean isShowVerifiedTip() {
        // The personal check passes only when the real verify status is exactly 1; any other
        // value, including 0, shows the "verify personal info first" toast.
        if (!isVerified()) {
            request.showToast("请先认证个人信息");
            return false;
        }

        return true;
    }

    protected boolean isShowVerifiedWorkTip() {
        // Unlike the other two guards, this one blocks only on status 0, so any non-zero work
        // status, such as 2, lets the caller go on.
        if (request.getData().getVerify_info().getReal_work_status() == 0) {
            request.showToast("请先认证工作信息");
            return false;
        }

        return true;
    }

    protected boolean isShowBaseAuthTip() {
        if (request.getData().getVerify_info().getReal_base_auth_status() != 1) {
            request.showToast("请先完成基础认证项");
            return false;
        }

        return true;
    }

    private boolean isVerified() {
        return request.getData().getVerify_info().getReal_verify_status() == 1;
    }

    protected void showTip(String message) {
        new AlertDialog(request.getActivity()).builder()
                .setCancelable(false)
                .setMsg(message)
                .setPositiveBold()
                .setPositiveColor(R.color.theme_color)
                .setPositiveButton("确定", null)
                .show();
    }
}
