/*
 * Routes tip commands, given by numeric type 5002–5004 or by the matching path, to one of three
 * displays drawn by DialogManager: a two-button dialog, a push dialog or a push notification.
 * Registration ties each type and path to this class, typeConvertPath turns a numeric type into
 * its path, and start dispatches on that path.
 */
package com.galvovo.mcc.common.router.command.tips;

import android.support.annotation.NonNull;
import android.view.View;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.CommandRouter;
import com.galvovo.mcc.common.router.entity.tips.DialogBean;
import com.galvovo.mcc.common.router.entity.tips.DialogCommandEntity;
import com.galvovo.mcc.util.DialogManager;
import com.galvovo.utils.StringUtil;

public class DialogCommand extends Command<DialogCommandEntity> {
    static {
        register(DialogCommand.class, DialogCommandEntity.class, 5002, 5003, 5004);
        register(DialogCommand.class, DialogCommandEntity.class, "/ui/tip/dialog", "/ui/tip/push/dialog", "/ui/tip/push/Notification");
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        String path = "";
        // Each type maps to the path in the same position of the static registration, e.g. 5003
        // becomes "/ui/tip/push/dialog"; any other type leaves the empty string, which matches no
        // case in start, so nothing is shown.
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
            case "/ui/tip/dialog":
                showUIDialog();
                break;
            case "/ui/tip/push/dialog":
                // The push dialog is given the Activity while the notification below is given the
                // page; both read the same push payload.
                DialogManager.showPushDialog(request.getActivity(), request.getData().getPush());
                break;
            case "/ui/tip/push/Notification":
                DialogManager.showPushNotification(request.getPage(), request.getData().getPush());
                break;
        }
    }

    private void showUIDialog() {
        // Both button listeners close over this bean, so they read its jump targets when tapped,
        // not when the dialog is built.
        DialogBean dialogBean = request.getData().getDialog();
        DialogManager.showJumpDialog(request.getActivity(), dialogBean.getTitle(), dialogBean.getText(), dialogBean.getLeftBtn(), dialogBean.getRightBtn(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank left jump makes the tap route nothing; otherwise the jump string
                        // is converted into a new command and routed from the same page as this
                        // one.
                        if (!StringUtil.isBlank(dialogBean.getLeftJump())) {
                            CommandRouter.convert(dialogBean.getLeftJump()).request()
                                    .setPage(request.getPage())
                                    .router();
                        }

                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isBlank(dialogBean.getRightJump())) {
                            CommandRouter.convert(dialogBean.getRightJump()).request()
                                    .setPage(request.getPage())
                                    .router();
                        }
                    }
                }
        );
    }
}
