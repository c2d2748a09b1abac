/*
 * Handles simple navigation commands that need no extra entity data. These are login, forgotten
 * login or payment password, loan records, coupons, cash red envelopes, messages, and opening an
 * external app by package name. typeConvertPath maps the eight registered types to paths. start
 * switches on path() to a private method, or calls UserCenter directly for login. Most branches
 * start one activity with no extras. The forgotten-login-password screen receives the stored login
 * user name. The external-app branch shows a toast when the app cannot be opened.
 */
package com.galvovo.mcc.common.router.command.normal;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.CommandEntity;
import com.galvovo.mcc.coupon.cash_red_envelope.CashRedEnvelopeActivity;
import com.galvovo.mcc.lend.record.LoanRecordActivity;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ucenter.UserCenter;
import com.galvovo.mcc.ucenter.message.MessageActivity;
import com.galvovo.mcc.ucenter.password.login.ForgetPwdActivity;
import com.galvovo.mcc.ucenter.password.pay.forget.ForgetPayPwdActivity;
import com.galvovo.utils.ToastUtil;
import com.galvovo.utils.ViewUtil;
import com.evneren.mall.coupon.mycoupon.MyCouponActivity;

/**
 * Description : 简单的跳转业务处理
 */

public class SimpleCommand extends Command<CommandEntity> {
    static {
        register(SimpleCommand.class, CommandEntity.class, new int[]{
                23,
                1,
                2,
                8,
                14,
                2005,
                2010,
                4017
        });
        register(SimpleCommand.class, CommandEntity.class, new String[]{
                "/user/login",
                "/user/password/login/forget",
                "/user/password/pay/forget",
                "/user/loan/records",
                "/app/wechat",
                "/user/discount",
                "/user/xjhb",
                "/user/message_page"
        });
    }

    @Override
    protected @NonNull String typeConvertPath() {
        // For example, type 2010 returns "/user/xjhb" and type 4017 returns "/user/message_page".
        // Any other type returns an empty string, which matches no case in start.
        switch (getType()) {
            case 23:
                return "/user/login";
            case 1:
                return "/user/password/login/forget";
            case 2:
                return "/user/password/pay/forget";
            case 8:
                return "/user/loan/records";
            case 14:
                return "/app/wechat";
            case 2005:
                return "/user/discount";
            case 4017:
                return "/user/message_page";
            case 2010:
                return "/user/xjhb";
            default:
                return "";
        }
    }

    @Override
    public void start() {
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
                // Login goes through UserCenter with the request's page rather than starting an
                // activity here.
                UserCenter.instance().toLogin(request.getPage());
                break;
            case "/user/message_page":
                gotoMessage();
                break;
        }
    }

    /**
     * 忘记密码
     */
    private void forgetPwd() {
        Intent intent = new Intent(request.getActivity(), ForgetPwdActivity.class);
        // Pre-fills the reset screen with the login user name stored through SPApi.
        intent.putExtra("user_name", SPApi.user().getLoginUserName());
        request.startActivity(intent);
    }

    /**
     * 忘记交易密码
     */
    private void forgetPayPwd() {
        // Unlike forgetPwd, this branch passes no user name to the payment-password reset screen.
        Intent intent = new Intent(request.getActivity(), ForgetPayPwdActivity.class);
        request.startActivity(intent);
    }

    /**
     * 借款记录
     */
    private void loanRecords() {
        Intent intent = new Intent(request.getActivity(), LoanRecordActivity.class);
        request.startActivity(intent);
    }

    /**
     * 打开微信
     */
    private void gotoWeChat() {
        String packageName = "com.tencent.mm";
        // ViewUtil reports whether the app with this package name could be opened. A false result
        // only shows a toast asking the user to check that it is installed or to open it manually.
        boolean result = ViewUtil.openAppByPackageName(request.getActivity(), packageName);
        if (!result) {
            ToastUtil.show(request.getActivity(), "请检查是否安装微信或手动打开微信订阅");
        }
    }

    /**
     * 跳转我的优惠券
     */
    private void gotoMyDiscount() {
        Intent intent = new Intent(request.getActivity(), MyCouponActivity.class);
        request.startActivity(intent);
    }

    /**
     * 跳转我的现金红包
     */
    private void gotoXjhb() {
        Intent intent = new Intent(request.getActivity(), CashRedEnvelopeActivity.class);
        request.startActivity(intent);
    }

    /**
     * 跳转消息页面
     */
    private void gotoMessage() {
        Intent intent = new Intent(request.getActivity(), MessageActivity.class);
        request.startActivity(intent);
    }
}
