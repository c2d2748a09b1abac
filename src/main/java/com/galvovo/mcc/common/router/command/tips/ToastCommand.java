/*
 * Shows a toast with the text carried in the request's entity; the static block registers this
 * command under both a numeric type and a path, so either one routes here.
 */
package com.galvovo.mcc.common.router.command.tips;

import android.support.annotation.NonNull;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.tips.ToastCommandEntity;

public class ToastCommand extends Command<ToastCommandEntity> {
    static {
        register(ToastCommand.class, ToastCommandEntity.class, 5001);
        register(ToastCommand.class, ToastCommandEntity.class, "/ui/tip/toast");
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        // Matches the path string registered in the static block.
        return "/ui/tip/toast";
    }

    @Override
    public void start() {
        request.showToast(request.getData().getText());
    }
}
