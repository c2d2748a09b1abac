/*
 * Routes type 5001 or path "/ui/tip/toast" to a toast showing the request data's text;
 * typeConvertPath returns that single path because only one type is registered.
 */
package com.common.router.command.tips;

import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.entity.tips.ToastCommandEntity;

public class ToastCommand extends Command<ToastCommandEntity> {

    static {
        register(ToastCommand.class, ToastCommandEntity.class, new int[]{5001});
        register(ToastCommand.class, ToastCommandEntity.class, new String[]{"/ui/tip/toast"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "/ui/tip/toast";
    }

    @Override
    public void start() {
        request.showToast(request.getData().getText());
    }
}
