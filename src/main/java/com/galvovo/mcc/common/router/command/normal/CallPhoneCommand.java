/*
 * Shows a confirmation dialog that offers to call a phone number from the command entity, for type
 * 16 or path "/app/phone/call/dialog". start only delegates to showCallTelephoneDialog. That
 * method builds the dialog and places the call when the user confirms. After showing the dialog,
 * it reports the display to the GrowingIO agent. A blank number produces no dialog at all.
 */
package com.galvovo.mcc.common.router.command.normal;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.CallPhoneCommandEntity;
import com.galvovo.sdk.component.ui.dailog.AlertDialog;

public class CallPhoneCommand extends Command<CallPhoneCommandEntity> {

    static {
        register(CallPhoneCommand.class, CallPhoneCommandEntity.class, new int[]{16});
        register(CallPhoneCommand.class, CallPhoneCommandEntity.class, new String[]{"/app/phone/call/dialog"});
    }


    @Override
    protected
    @NonNull String typeConvertPath() {
        return "/app/phone/call/dialog";
    }

    @Override
    public void start() {
        showCallTelephoneDialog();
    }

    /**
     * 展示拨打电话弹窗
     */
    private void showCallTelephoneDialog() {
        final String tele = request.getData().getTele();
        // A null, empty or whitespace-only number returns before any dialog is built, so nothing
        // is shown and no call can start.
        if (tele == null || tele.trim().isEmpty()) {
            return;
        }

        AlertDialog mAlertDialog =
                new AlertDialog(request.getActivity())
                        .builder()
                        .setCancelable(false)
                        .setTitle("呼叫" + tele)
                        .setPositiveBold()
                        .setPositiveButton("呼叫", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                // Reports the click to the GrowingIO agent before the call intent
                                // is built.
                                VdsAgent.onClick(this, v);
                                // 打开拨打电话页面
                                Intent intent =
                                        new Intent(Intent.ACTION_CALL,
                                                Uri.parse("tel:" + tele.replaceAll("-", "").trim()));
                                request.startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                // The cancel listener only reports the click, and closing the
                                // dialog is left to AlertDialog itself.
                                VdsAgent.onClick(this, v);
                            }
                        });
        mAlertDialog.show();
        // GrowingIO 对弹窗展示的跟踪
        boolean tracked = false;
        // The four isRightClass checks run in order, and the tracked flag skips the rest once one
        // matches, so at most one display-tracking call is made. Each cast goes through Object so
        // that it compiles whatever AlertDialog extends. Each cast runs only when the isRightClass
        // check for that Android type returns true.
        if (VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) (Object) mAlertDialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) mAlertDialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) mAlertDialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            // This is the last check, so it does not update tracked because nothing reads the flag
            // afterwards.
            VdsAgent.showPopupMenu((PopupMenu) (Object) mAlertDialog);
        }

    }

}
