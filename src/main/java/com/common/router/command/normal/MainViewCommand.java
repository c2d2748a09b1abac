/*
 * Brings the main activity to the front and switches it to a tab. typeConvertPath maps the numeric
 * codes to main-screen paths, and start dispatches on path(). Each path launches StoreMainActivity
 * and then posts a ChangeTabMainEvent with a fixed tab index. The exception is /main/home, which
 * uses the tag from the request entity and also sets the future-popup flag.
 */
package com.common.router.command.normal;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.events.main.ChangeTabMainEvent;
import com.common.repository.share_preference.SPApi;
import com.common.router.Command;
import com.common.router.entity.MainViewCommandEntity;
import com.module.app.StoreMainActivity;

import de.greenrobot.event.EventBus;

public class MainViewCommand extends Command<MainViewCommandEntity> {
    static {
        // Registered for six codes and the six matching paths; typeConvertPath pairs each code
        // with exactly one path.
        Command.register(MainViewCommand.class, MainViewCommandEntity.class,
                new int[]{4, 7, 13, 15, 21, 17}
        );
        Command.register(MainViewCommand.class, MainViewCommandEntity.class,
                new String[]{
                "/main/lend",
                "/main/home",
                "/main/repay",
                "/main/find",
                "/main/other",
                "/main/my_center"}
        );
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        // A type not listed in the switch yields an empty path.
        String path = "";
        switch (getType()) {
            case 4:
                path = "/main/lend";
                break;
            case 7:
                path = "/main/home";
                break;
            case 13:
                path = "/main/repay";
                break;
            case 15:
                path = "/main/find";
                break;
            case 17:
                path = "/main/my_center";
                break;
            case 21:
                path = "/main/other";
                break;
        }
        return path;
    }

    @Override
    public void start() {
        // Tab indexes are fixed per path: lend 0, repay 1, find 2, my_center 3, other 4.
        switch (path()) {
            case "/main/lend":
                gotoMain();
                // The event is posted right after the activity launch is requested; the intent
                // itself carries no tab, so the switch depends on a subscriber receiving this
                // event.
                EventBus.getDefault().post(new ChangeTabMainEvent(0));
                break;
            case "/main/home":
                gotoMain();
                SPApi.app().setShowFuturePopup(true);
                EventBus.getDefault().post(new ChangeTabMainEvent(request.getData().getTag()));
                break;
            case "/main/repay":
                gotoMain();
                EventBus.getDefault().post(new ChangeTabMainEvent(1));
                break;
            case "/main/find":
                gotoMain();
                EventBus.getDefault().post(new ChangeTabMainEvent(2));
                break;
            case "/main/other":
                gotoMain();
                EventBus.getDefault().post(new ChangeTabMainEvent(4));
                break;
            case "/main/my_center":
                gotoMain();
                EventBus.getDefault().post(new ChangeTabMainEvent(3));
                break;
        }
    }

    /**
     * NEW_TASK allows the launch from a non-activity context, and CLEAR_TOP removes activities
     * above an existing StoreMainActivity in the task.
     */
    private void gotoMain() {
        Intent starter = new Intent(request.getActivity(), StoreMainActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        request.startActivity(starter);
    }
}
