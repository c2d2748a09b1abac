/*
 * Handles user settings routes. Three paths open the settings, set-pay-password and
 * update-pay-password screens, and the logout path calls the logout API. typeConvertPath maps
 * codes 2008, 4012, 4013 and 4014 to those paths in order, and start dispatches on path(). Logout
 * shows a loading view; on success it clears the session through UserCenter and resets the stored
 * visit timestamp, and on failure it hides loading and shows the server's message.
 */
package com.common.router.command.normal;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.user.LogoutRequestBean;
import com.common.repository.share_preference.SPApi;
import com.common.router.Command;
import com.common.router.CommandEntity;
import com.framework.http.bean.HttpError;
import com.framework.utils.ToastUtil;
import com.framework.utils.ViewUtil;
import com.module.app.MyApplication;
import com.module.user.UserCenter;
import com.module.user.password.pay.SetPayPwdActivity;
import com.module.user.password.pay.UpdatePayPwdActivity;
import com.module.user.setting.SettingActivity;

public class SettingCommand extends Command<CommandEntity> {
    static {
        // Codes and paths are registered in the same order, from 2008 for the settings page
        // through 4014 for logout.
        Command.register(SettingCommand.class, CommandEntity.class,
                new int[]{2008, 4012, 4013, 4014}
        );
        Command.register(SettingCommand.class, CommandEntity.class,
                new String[]{
                "/user/setting_page",
                "/user/password/pay/set",
                "/user/password/pay/update",
                "/user/logout"}
        );
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        // Unknown codes give an empty path.
        String path = "";
        switch (getType()) {
            case 2008:
                path = "/user/setting_page";
                break;
            case 4012:
                path = "/user/password/pay/set";
                break;
            case 4013:
                path = "/user/password/pay/update";
                break;
            case 4014:
                path = "/user/logout";
                break;
        }
        return path;
    }

    @Override
    public void start() {
        switch (path()) {
            case "/user/setting_page":
                gotoSetMore();
                break;
            case "/user/password/pay/set":
                gotoSetPayPass();
                break;
            case "/user/password/pay/update":
                gotoUpdatePayPass();
                break;
            case "/user/logout":
                logout();
                break;
        }
    }

    private void gotoSetMore() {
        Intent starter = new Intent(request.getActivity(), SettingActivity.class);
        request.startActivity(starter);
    }

    private void gotoSetPayPass() {
        Intent starter = new Intent(request.getActivity(), SetPayPwdActivity.class);
        request.startActivity(starter);
    }

    private void gotoUpdatePayPass() {
        Intent starter = new Intent(request.getActivity(), UpdatePayPwdActivity.class);
        request.startActivity(starter);
    }

    private void logout() {
        // Loading is shown before the request and hidden in both callbacks, so any new outcome
        // branch must also call ViewUtil.hideLoading.
        MyApplication.loadingDefault(request.getActivity());
        HttpApi.user().logout(request.getPage(), new LogoutRequestBean(), new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                ViewUtil.hideLoading();
                // The local session is cleared only after the server confirms the logout.
                UserCenter.instance().logout(request.getActivity().getApplicationContext());
                // The visit timestamp is reset to the moment of logout in milliseconds, stored as
                // a decimal string.
                long visitIdTime = System.currentTimeMillis();
                SPApi.app().setVisitIdTimeStamp(String.valueOf(visitIdTime));//登出时，需要重置时间
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                // On failure the user stays logged in, and only the error message from HttpError
                // is shown.
                ToastUtil.show(request.getActivity(), error.getErrMessage());
            }
        });
    }
}
