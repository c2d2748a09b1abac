/*
 * Shows a non-cancelable confirmation dialog titled with the phone number from the request entity
 * and, when the user confirms, starts an ACTION_CALL intent for that number, while the cancel
 * button does nothing. A null or blank number skips the dialog entirely.
 */
package com.common.router.command.normal;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

import com.common.R;
import com.common.router.Command;
import com.common.router.entity.CallPhoneCommandEntity;
import com.framework.component.ui.dailog.AlertDialog;

public class CallPhoneCommand extends Command<CallPhoneCommandEntity> {
    static {
        Command.register(CallPhoneCommand.class, CallPhoneCommandEntity.class, new int[]{16});
        Command.register(CallPhoneCommand.class, CallPhoneCommandEntity.class, new String[]{"/app/phone/call/dialog"});
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/app/phone/call/dialog";
    }

    @Override
    public void start() {
        showCallTelephoneDialog();
    }

    private void showCallTelephoneDialog() {
        final String tele = request.getData().getTele();
        // Trimming first means a number made only of spaces is treated as missing, so no dialog
        // appears.
        if (tele == null || tele.trim().isEmpty()){
            return;
        }
        new AlertDialog(request.getActivity()).builder().setCancelable(false)
                .setTitle("呼叫" + tele)
                .setPositiveBold()
                .setPositiveColor(com.main.app.R.color.theme_color)
                .setPositiveButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hyphens are stripped before building the tel: URI, so "010-1234-5678"
                        // dials "01012345678"; ACTION_CALL places the call directly instead of
                        // opening the dialer, which requires the CALL_PHONE permission.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tele.replaceAll("-", "").trim()));
                        request.startActivity(intent);
                    }
                })
                .setNegativeColor(R.color.color_999999)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }
}
