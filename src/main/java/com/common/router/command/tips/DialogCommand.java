/*
 * Turns tip router commands into dialogs. Numeric types 5002 to 5004 and their three paths are
 * registered together, and typeConvertPath maps each type to its path. start dispatches on path()
 * to one of three outputs: a two-button dialog built from the request's dialog bean, or a push
 * dialog or notification built from its push data. Button clicks can chain further routes.
 */
package com.common.router.command.tips;

import android.support.annotation.NonNull;
import android.view.View;

import com.common.dialog.DialogManager;
import com.common.router.Command;
import com.common.router.CommandRouter;
import com.common.router.entity.tips.DialogBean;
import com.common.router.entity.tips.DialogCommandEntity;
import com.framework.utils.StringUtil;

public class DialogCommand extends Command<DialogCommandEntity> {

    static {
        register(DialogCommand.class, DialogCommandEntity.class, new int[]{5002, 5003, 5004});
        register(DialogCommand.class, DialogCommandEntity.class,
                new String[]{"/ui/tip/dialog", "/ui/tip/push/dialog", "/ui/tip/push/Notification"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        // Any type outside 5002 to 5004 keeps this empty path, which matches no case in start, so
        // such a command does nothing.
        String path = "";
        switch (getType()) {
            case 5002:
                path = "/ui/tip/dialog";
                break;
            case 5003:
                path = "/ui/tip/push/dialog";
                break;
            case 5004:
                path = "/ui/tip/push/Notification";
                break;
        }
        return path;
    }

    @Override
    public void start() {
        switch (path()) {
            // 静态跳转dialog
            case "/ui/tip/dialog":
                showUIDialog();
                break;
            case "/ui/tip/push/dialog":
                DialogManager.showPushDialog(request.getPage(), request.getData().getPush());
                break;
            case "/ui/tip/push/Notification":
                DialogManager.showPushNotification(request.getPage(), request.getData().getPush());
                break;
        }
    }

    /**
     * Shows a two-button dialog on the request's activity. Each button's target is routed only
     * when clicked, and a blank jump leaves that click with no routing here.
     */
    private void showUIDialog() {
        final DialogBean dialogBean = request.getData().getDialog();
        DialogManager.showJumpDialog(request.getActivity(),
                dialogBean.getTitle(),
                dialogBean.getText(),
                dialogBean.getLeftBtn(),
                dialogBean.getRightBtn(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isBlank(dialogBean.getLeftJump())) {
                            // The jump string is handed to CommandRouter.convert, and the
                            // resulting request gets this command's page before router() runs it,
                            // so the follow-up acts on the same page.
                            CommandRouter.convert(dialogBean.getLeftJump())
                                    .request().setPage(request.getPage()).router();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isBlank(dialogBean.getRightJump())) {
                            CommandRouter.convert(dialogBean.getRightJump())
                                    .request().setPage(request.getPage()).router();
                        }
                    }
                });
    }
}
