/*
 * Handles a back request. Outside a web-view page it just finishes the activity; inside a web view
 * it reads the launching intent's extras to decide where to go next. A push-launched page restarts
 * at the splash screen, a page flagged to jump home returns to MainActivity, and any other page
 * simply finishes.
 */
package com.galvovo.mcc.common.router.command.webview;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.CommandEntity;
import com.galvovo.mcc.main.MainActivity;
import com.galvovo.mcc.main.guide.SplashActivity;

public class BackCommand extends Command<CommandEntity> {
    static {
        register(BackCommand.class, CommandEntity.class, 0);
        register(BackCommand.class, CommandEntity.class, "/app/back");
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/app/back";
    }

    @Override
    public void start() {
        if (!request.isWebViewPage()) {
            request.getActivity().finish();
            return;
        }
        // getBooleanExtra defaults to false, so an intent without the extra falls through to the
        // else branch.
        if (request.getActivity().getIntent().getBooleanExtra("isPush", false)) {
            Intent intent = new Intent(request.getActivity(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            request.startActivity(intent);
            request.getActivity().finish();
        } else {
            // Comparing from the literal keeps a missing (null) extra from throwing; only the
            // exact string "1" sends the user home.
            if ("1".equals(request.getActivity().getIntent().getStringExtra("JumpToHome"))) {
                Intent intent = new Intent(request.getActivity(), MainActivity.class);
                // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity forward and removes
                // activities above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                request.startActivity(intent);
                request.getActivity().finish();
            } else {
                request.getActivity().finish();
            }
        }
    }
}
