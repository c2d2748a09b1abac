/*
 * Routes a set of user and app paths to screens that need no entity data. typeConvertPath maps
 * each of eight codes to one path, and start dispatches on path(). Most cases start an activity
 * with a plain intent. The login path hands the page to UserCenter.toLogin, the forgot-password
 * screen receives the saved login user name, and the /app/wechat path tries to open an external
 * app by its package name.
 */
package com.common.router.command.normal;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.repository.share_preference.SPApi;
import com.common.router.Command;
import com.common.router.CommandEntity;
import com.framework.utils.ToastUtil;
import com.framework.utils.ViewUtil;
import com.module.money.coupon.BenefitActivity;
import com.module.money.coupon.cash_red_envelope.CashRedEnvelopeActivity;
import com.module.money.lend.record.LoanRecordActivity;
import com.module.user.UserCenter;
import com.module.user.message.MessageActivity;
import com.module.user.password.login.ForgetPwdActivity;
import com.module.user.password.pay.forget.ForgetPayPwdActivity;

public class SimpleCommand extends Command<CommandEntity> {
    static {
        // The eight codes and eight paths are listed in different orders, and only typeConvertPath
        // defines how they pair; for example, 23 maps to /user/login and 4017 to
        // /user/message_page.
        Command.register(SimpleCommand.class, CommandEntity.class,
                new int[]{23, 1, 2, 8, 14, 2005, 2010, 4017});
        Command.register(SimpleCommand.class, CommandEntity.class,
                new String[]{
                "/user/login",
                "/user/password/login/forget",
                "/user/password/pay/forget",
                "/user/loan/records",
                "/app/wechat",
                "/user/discount",
                "/user/xjhb",
                "/user/message_page"});
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        // Any other code returns an empty path.
        String path = "";
        switch (getType()) {
            case 23:
                path = "/user/login";
                break;
            case 1:
                path = "/user/password/login/forget";
                break;
            case 2:
                path = "/user/password/pay/forget";
                break;
            case 8:
                path = "/user/loan/records";
                break;
            case 14:
                path = "/app/wechat";
                break;
            case 2005:
                path = "/user/discount";
                break;
            case 2010:
                path = "/user/xjhb";
                break;
            case 4017:
                path = "/user/message_page";
                break;
        }
        return path;
    }

    @Override
    public void start() {
        // Each path string matches exactly one case and there is no default, so a path outside the
        // list does nothing.
        switch (path()) {
            case "/user/password/login/forget":
                forgetPwd();
                break;
            case "/user/password/pay/forget":
                forgetPayPwd();
                break;
            case "/user/loan/records":
                loanRecords();
                break;
            case "/app/wechat":
                gotoWeChat();
                break;
            case "/user/discount":
                gotoMyDiscount();
                break;
            case "/user/xjhb":
                gotoXjhb();
                break;
            case "/user/login":
                UserCenter.instance().toLogin(request.getPage());
                break;
            case "/user/message_page":
                gotoMessage();
                break;
        }
    }

    private void forgetPwd() {
        Intent starter = new Intent(request.getActivity(), ForgetPwdActivity.class);
        // Carries the stored login user name under the user_name extra.
        starter.putExtra("user_name", SPApi.user().getLoginUserName());
        request.startActivity(starter);
    }

    private void forgetPayPwd() {
        Intent starter = new Intent(request.getActivity(), ForgetPayPwdActivity.class);
        request.startActivity(starter);
    }

    private void loanRecords() {
        Intent starter = new Intent(request.getActivity(), LoanRecordActivity.class);
        request.startActivity(starter);
    }

    private void gotoWeChat() {
        // openAppByPackageName reports whether the app was opened; a false result only shows a
        // toast asking the user to check that it is installed or open it by hand.
        boolean result = ViewUtil.openAppByPackageName(request.getActivity(), "com.tencent.mm");
        if (!result) {
            ToastUtil.show(request.getActivity(), "请检查是否安装微信或手动打开微信订阅");
        }
    }

    private void gotoMyDiscount() {
        Intent starter = new Intent(request.getActivity(), BenefitActivity.class);
        request.startActivity(starter);
    }

    private void gotoXjhb() {
        Intent starter = new Intent(request.getActivity(), CashRedEnvelopeActivity.class);
        request.startActivity(starter);
    }

    private void gotoMessage() {
        Intent starter = new Intent(request.getActivity(), MessageActivity.class);
        request.startActivity(starter);
    }
}
