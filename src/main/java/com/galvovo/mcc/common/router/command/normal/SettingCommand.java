/*
 * Handles user settings commands: opening the settings screen, setting or changing the payment
 * password, and logging out. typeConvertPath maps the four registered types to their paths, and
 * start switches on path() to the matching private method. The three screen commands just start an
 * activity. Logout sends an HTTP request and clears the local user only after the server answers
 * successfully.
 */
package com.galvovo.mcc.common.router.command.normal;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.CommandEntity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.param.user.LogoutRequestBean;
import com.galvovo.mcc.ucenter.UserCenter;
import com.galvovo.mcc.ucenter.password.pay.SetPayPwdActivity;
import com.galvovo.mcc.ucenter.password.pay.UpdatePayPwdActivity;
import com.galvovo.utils.ToastUtil;
import com.galvovo.utils.ViewUtil;
import com.evneren.mall.MyApplication;
import com.evneren.mall.mine.setting.SettingActivity;

/**
 * Description :  用户信息设置业务
 */

public class SettingCommand extends Command<CommandEntity> {
    static {
        register(SettingCommand.class, CommandEntity.class, new int[]{
                2008,
                4012,
                4013,
                4014
        });
        register(SettingCommand.class, CommandEntity.class, new String[]{
                "/user/setting_page",
                "/user/password/pay/set",
                "/user/password/pay/update",
                "/user/logout"
        });
    }

    @Override
    protected @NonNull String typeConvertPath() {
        // For example, type 4013 becomes "/user/password/pay/update". An unregistered type yields
        // an empty string, and an empty path matches no case in start, so nothing runs.
        switch (getType()) {
            case 2008:
                return "/user/setting_page";
            case 4012:
                return "/user/password/pay/set";
            case 4013:
                return "/user/password/pay/update";
            case 4014:
                return "/user/logout";
            default:
                return "";
        }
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

    /**
     * 跳转更多设置
     */
    private void gotoSetMore() {
        Intent intent = new Intent(request.getActivity(), SettingActivity.class);
        request.startActivity(intent);
    }

    /**
     * 跳转设置交易密码
     */
    private void gotoSetPayPass() {
        Intent intent = new Intent(request.getActivity(), SetPayPwdActivity.class);
        request.startActivity(intent);
    }

    /**
     * 修改交易密码
     */
    private void gotoUpdatePayPass() {
        Intent intent = new Intent(request.getActivity(), UpdatePayPwdActivity.class);
        request.startActivity(intent);
    }

    /**
     * 退出登录
     */
    private void logout() {
        // A loading indicator is shown before the request, and both callbacks hide it, so neither
        // success nor failure leaves it on screen.
        MyApplication.loadingDefault(request.getActivity());
        // The request bean is sent as freshly constructed, with no fields set here.
        LogoutRequestBean requestBean = new LogoutRequestBean();
        HttpApi.user().logout(request.getPage(), requestBean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                ViewUtil.hideLoading();
                // The local user is logged out only on success. It uses the application context,
                // which outlives the activity that started the request.
                UserCenter.instance().logout(request.getActivity().getApplicationContext());
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                // On failure the user stays logged in locally and sees the server's error message
                // in a toast.
                ToastUtil.show(request.getActivity(), error.getErrMessage());
            }
        });
    }
}
