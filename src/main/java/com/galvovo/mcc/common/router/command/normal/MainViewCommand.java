/*
 * Routes a set of type codes and paths to the main screen and selects a tab there. typeConvertPath
 * turns a numeric type into one of seven paths, and start switches on path(). Every branch first
 * brings MainActivity forward through gotoMain. Most branches then post a ChangeTabMainEvent with
 * a tab index over the default EventBus. The home branch instead sets a popup flag and closes the
 * current activity.
 */
package com.galvovo.mcc.common.router.command.normal;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.MainViewCommandEntity;
import com.galvovo.mcc.events.main.ChangeTabMainEvent;
import com.galvovo.mcc.main.MainActivity;
import com.galvovo.mcc.repository.share_preference.SPApi;

import de.greenrobot.event.EventBus;

public class MainViewCommand extends Command<MainViewCommandEntity> {

    static {
        register(MainViewCommand.class, MainViewCommandEntity.class, new int[]{
                4,
                7,
                13,
                15,
                21,
                17,
                7001
        });
        register(MainViewCommand.class, MainViewCommandEntity.class, new String[]{
                "/main/lend",
                "/main/home",
                "/main/repay",
                "/main/find",
                "/main/other",
                "/main/my_center",
                "/shoppingcart"
        });
    }

    @Override
    protected
    @NonNull
    String typeConvertPath() {
        // Maps each registered type to its path; for example, 13 gives "/main/repay". Any other
        // type gives an empty string.
        switch (getType()) {
            case 4:
                return "/main/lend";
            case 7:
                return "/main/home";
            case 13:
                return "/main/repay";
            case 15:
                return "/main/find";
            case 17:
                return "/main/my_center";
            case 21:
                return "/main/other";
            case 7001:
                return "/shoppingcart";
            default:
                return "";
        }
    }

    @Override
    public void start() {
        // The tab indices posted are 0 for lend, 1 for repay, 2 for find, 3 for my center, 4 for
        // other and 11 for the shopping cart. A path that matches no case does nothing.
        switch (path()) {
            case "/main/lend":
                gotoMain();
                EventBus.getDefault().post(new ChangeTabMainEvent(0));
                break;
            case "/main/home":
                gotoMain();
                // Home posts no tab event. It stores the show-future-popup flag through SPApi,
                // then finishes the requesting activity after MainActivity has been started.
                SPApi.app().setShowFuturePopup(true);
                request.getActivity().finish();
                break;
            case "/main/repay":
                gotoMain();
                EventBus.getDefault().post(new ChangeTabMainEvent(1));
                break;
            case "/main/find":
                gotoMain();
                EventBus.getDefault().post(new ChangeTabMainEvent(2));
                break;
            case "/main/my_center":
                gotoMain();
                EventBus.getDefault().post(new ChangeTabMainEvent(3));
                break;
            case "/main/other":
                gotoMain();
                EventBus.getDefault().post(new ChangeTabMainEvent(4));
                break;
            case "/shoppingcart":
                // 购物车
                gotoMain();
                EventBus.getDefault().post(new ChangeTabMainEvent(11));
                break;
        }
    }

    private void gotoMain() {
        Intent intent = new Intent(request.getActivity(), MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity in the task and drops the activities above it.
        // NEW_TASK lets the start work even from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        request.startActivity(intent);
    }

}
