/*
 * Closes the current screen for type 0 or "/app/back". On a web view page, the activity's launch
 * intent decides where to go next; any other page is simply finished.
 */
package com.common.router.command.webview;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.CommandEntity;
import com.module.app.StoreMainActivity;
import com.module.app.guide.SplashActivity;

public class BackCommand extends Command<CommandEntity> {

    static {
        register(BackCommand.class, CommandEntity.class, new int[]{0});
        register(BackCommand.class, CommandEntity.class, new String[]{"/app/back"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "/app/back";
    }

    @Override
    public void start() {
        if (!request.isWebViewPage()) {
            request.getActivity().finish();
        } else {
            // This check runs before JumpToHome, so a page with both extras goes to
            // SplashActivity, started with FLAG_ACTIVITY_NEW_TASK before the current activity
            // finishes.
            if (request.getActivity().getIntent()
                    .getBooleanExtra("isPush", false)) {
                Intent intent = new Intent(request.getActivity(), SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                request.startActivity(intent);
                request.getActivity().finish();
            } else if ("1".equals(request.getActivity().getIntent().getStringExtra("JumpToHome"))) {
                Intent intent = new Intent(request.getActivity(), StoreMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                request.startActivity(intent);
                request.getActivity().finish();
            } else {
                request.getActivity().finish();
            }
        }
    }
}
