package com.module.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.common.events.FragmentRefreshEvent;
import com.common.repository.share_preference.SPApi;
import com.common.router.CommandRouter;
import com.module.cc.CcActivity;
import com.module.money.lend.record.LoanRecordActivity;
import com.module.store.product.search.ProductSeachActivity;
import com.module.user.bank.BankListDialog;
import com.module.user.bank.card.AddBankCardActivity;
import com.module.user.feedback.FeedBackActivity;
import com.module.user.message.MessageActivity;
import com.module.user.setting.SettingActivity;
import com.main.app.R;
import com.module.app.JobTest;
import com.module.app.StoreMainActivity;
import com.module.user.login.LoginActivity;
import com.module.user.password.login.ForgetPwdActivity;
import com.module.user.password.login.LoginRetrievePwdActivity;
import com.module.user.password.login.LoginSetNewPwdActivity;
import com.module.user.password.login.LoginSetPwdSuccessActivity;
import com.module.user.password.login.ResetPwdActivity;
import com.module.user.password.login.SetPwdActivity;
import com.module.user.password.login.UpdatePwdActivity;
import com.module.user.password.pay.ResetPayPwdBySmsActivity;
import com.module.user.password.pay.SetPayPwdActivity;
import com.module.user.password.pay.UpdatePayPwdActivity;
import com.module.user.password.pay.forget.ForgetPayPwdActivity;
import com.module.user.password.pay.forget.ResetPayPwdActivity;
import com.module.user.register.InputPhoneActivity;
import com.module.user.register.LoginWithPwdActivity;
import com.module.user.register.LoginWithSmsCodeActivity;
import com.module.user.register.RegisterLoginPwdActivity;
import com.module.user.register.RegisterPhoneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.UserArea;

import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Account jobs U1-U14: register, log in (both login flows, v1 and v2), login and trade passwords,
 * bank card, feedback, message centre, settings and the My tab.
 */
public class AccountJobsTest extends JobTest {

    // ---- U1 register ----

    @Test
    public void u1RegisterV2PhoneThenCodeAndPassword() throws Exception {
        String phone = "13900000101";
        InputPhoneActivity input = start(InputPhoneActivity.class, phoneIntent(""));
        type(input, R.id.register_phone_input_et, "1390000010");
        assertFalse(input.findViewById(R.id.register_phone_next_bt).isEnabled());
        type(input, R.id.register_phone_input_et, phone);
        click(input, R.id.register_phone_next_bt);
        Intent next = waitStarted(RegisterLoginPwdActivity.class);
        assertEquals(phone, next.getStringExtra(LoginJumpHelper.KEY_PHONE_NUMBER));

        RegisterLoginPwdActivity reg = start(RegisterLoginPwdActivity.class, next);
        tap(reg.findViewById(R.id.agreement_cb));
        type(reg, R.id.register_login_input_code_et, wrongCode(phone));
        type(reg, R.id.register_login_input_pwd_et, "abc12345");
        click(reg, R.id.register_phone_next_bt);
        waitToast("验证码错误");
        type(reg, R.id.register_login_input_code_et, server.lastSmsCode(phone));
        click(reg, R.id.register_phone_next_bt);
        waitUntil(() -> reg.isFinishing());
        assertEquals("abc12345", server.users().byPhone(phone).password);
        assertTrue(UserCenter.instance().getLoginStatus());
    }

    @Test
    public void u1RegisterV1PhoneThenSetPasswordOpensMain() throws Exception {
        String phone = "13900000102";
        RegisterPhoneActivity reg = start(RegisterPhoneActivity.class, new Intent());
        type(reg, R.id.user_init_register_phone_phoneNumber_edit, phone);
        click(reg, R.id.tv_next);
        Intent next = waitStarted(SetPwdActivity.class);
        assertEquals(phone, next.getStringExtra("phone"));

        SetPwdActivity set = start(SetPwdActivity.class, next);
        type(set, R.id.ucenter_register_password_verification_et, server.lastSmsCode(phone));
        type(set, R.id.ucenter_register_password_et, "abc");
        click(set, R.id.ucenter_register_submit_tv);
        assertEquals("登录密码需由6~16字符组成", ShadowToast.getTextOfLatestToast());
        type(set, R.id.ucenter_register_password_et, "abc12345");
        click(set, R.id.ucenter_register_submit_tv);
        waitStarted(StoreMainActivity.class);
        assertNotNull(server.users().byPhone(phone));
        assertTrue(UserCenter.instance().getLoginStatus());
    }

    // ---- U2 log in with password ----

    @Test
    public void u2LoginV2WithPassword() throws Exception {
        String phone = "13900000201";
        server.users().create(phone, "right123");
        LoginWithPwdActivity login = start(LoginWithPwdActivity.class, phoneIntent(phone));
        assertFalse(login.findViewById(R.id.login_phone_sure_register_bt).isEnabled());
        type(login, R.id.login_phone_pwd_et, "wrong123");
        click(login, R.id.login_phone_sure_register_bt);
        waitToast("密码错误");
        type(login, R.id.login_phone_pwd_et, "right123");
        click(login, R.id.login_phone_sure_register_bt);
        waitUntil(() -> login.isFinishing());
        assertEquals(phone, UserCenter.instance().getUserInfo().getUsername());
    }

    /** v1: registering a known phone opens LoginActivity (error 1000), which logs in by password. */
    @Test
    public void u2LoginV1FromRegisteredPhoneWithPassword() throws Exception {
        String phone = "13900000202";
        // contacts saved, so the login goes straight to the main screen (S9 asks for them otherwise)
        server.cc().contacts(server.users().create(phone, "right123"), "张三", "13900000001", 1, "李四", "13900000002", 2);
        RegisterPhoneActivity reg = start(RegisterPhoneActivity.class, new Intent());
        type(reg, R.id.user_init_register_phone_phoneNumber_edit, phone);
        click(reg, R.id.tv_next);
        Intent next = waitStarted(LoginActivity.class);
        assertEquals(phone, next.getStringExtra("phone"));
        assertEquals(LoginActivity.FRAGMENT_TYPE_VERIFY_CODE, next.getIntExtra(LoginActivity.EXTRA_FRAGMENT_TYPE, -1));

        LoginActivity login = start(LoginActivity.class, next);
        // the code page sends a code as it opens; let its answer come before the password tries
        waitToast("验证码已发送");
        click(login, R.id.ui_toolbar_title_right_tv);
        assertEquals("139****0202", text(login, R.id.user_init_login_login_pwd_user_name_text));
        type(login, R.id.user_init_login_login_pwd_password_edit, "abc");
        click(login, R.id.user_init_login_login_pwd_login_text);
        assertEquals("密码必须为6~16字符", ShadowToast.getTextOfLatestToast());
        again();
        type(login, R.id.user_init_login_login_pwd_password_edit, "wrong123");
        click(login, R.id.user_init_login_login_pwd_login_text);
        waitToast("密码错误");
        again();
        type(login, R.id.user_init_login_login_pwd_password_edit, "right123");
        click(login, R.id.user_init_login_login_pwd_login_text);
        waitStarted(StoreMainActivity.class);
        assertTrue(UserCenter.instance().getLoginStatus());
    }

    // ---- U3 log in with an SMS code ----

    @Test
    public void u3LoginV2WithSmsCode() throws Exception {
        String phone = "13900000301";
        server.users().create(phone, "abc12345");
        LoginWithSmsCodeActivity login = start(LoginWithSmsCodeActivity.class, phoneIntent(phone));
        waitToast("验证码已发送");
        type(login, R.id.login_phone_code_et, "12345");
        assertFalse(login.findViewById(R.id.login_phone_sure_bt).isEnabled());
        type(login, R.id.login_phone_code_et, wrongCode(phone));
        click(login, R.id.login_phone_sure_bt);
        waitToast("验证码错误");
        type(login, R.id.login_phone_code_et, server.users().smsCode(phone, UserArea.SMS_LOGIN));
        click(login, R.id.login_phone_sure_bt);
        waitUntil(() -> login.isFinishing());
        assertTrue(UserCenter.instance().getLoginStatus());
    }

    @Test
    public void u3LoginV1WithSmsCode() throws Exception {
        String phone = "13900000302";
        // contacts saved, so the login goes straight to the main screen (S9 asks for them otherwise)
        server.cc().contacts(server.users().create(phone, "abc12345"), "张三", "13900000001", 1, "李四", "13900000002", 2);
        Intent intent = new Intent().putExtra(LoginActivity.EXTRA_FRAGMENT_TYPE, LoginActivity.FRAGMENT_TYPE_VERIFY_CODE)
                .putExtra(LoginActivity.EXTRA_PHONE, phone);
        LoginActivity login = start(LoginActivity.class, intent);
        waitToast("验证码已发送");
        type(login, R.id.user_init_login_verify_code_input_edit, wrongCode(phone));
        click(login, R.id.user_init_login_verify_code_register_submit_tv);
        waitToast("验证码错误");
        type(login, R.id.user_init_login_verify_code_input_edit, server.users().smsCode(phone, UserArea.SMS_LOGIN));
        click(login, R.id.user_init_login_verify_code_register_submit_tv);
        waitStarted(StoreMainActivity.class);
        assertTrue(UserCenter.instance().getLoginStatus());
    }

    // ---- U4 reset a forgotten login password ----

    @Test
    public void u4ResetLoginPasswordV2() throws Exception {
        String phone = "13900000401";
        server.users().create(phone, "old12345");
        UserCenter.instance().setUserInfo(null);
        LoginRetrievePwdActivity retrieve = start(LoginRetrievePwdActivity.class, phoneIntent(phone));
        click(retrieve, R.id.login_phone_send_code_tv);
        waitToast("验证码已发送");
        String code = server.users().smsCode(phone, UserArea.SMS_FIND_PWD);
        type(retrieve, R.id.login_phone_code_et, code);
        click(retrieve, R.id.login_phone_sure_bt);
        Intent next = waitStarted(LoginSetNewPwdActivity.class);
        assertEquals(code, next.getStringExtra(LoginJumpHelper.KEY_VERIFY_CODE));

        LoginSetNewPwdActivity set = start(LoginSetNewPwdActivity.class, next);
        type(set, R.id.login_setPwd_pwd_et, "new12345");
        click(set, R.id.login_setPwd_pwd_next);
        Intent success = waitStarted(LoginSetPwdSuccessActivity.class);
        assertEquals("new12345", server.users().byPhone(phone).password);
        LoginSetPwdSuccessActivity done = start(LoginSetPwdSuccessActivity.class, success);
        assertEquals("去登录", text(done, R.id.login_setpwd_success_tologin));
    }

    /** v1: "忘记密码" on the password login page sends the code and opens ForgetPwdActivity. */
    @Test
    public void u4ResetLoginPasswordV1() throws Exception {
        String phone = "13900000402";
        server.users().create(phone, "old12345");
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra(LoginActivity.EXTRA_PHONE, phone));
        click(login, R.id.user_init_login_login_pwd_forget_pwd_text);
        Intent next = waitStarted(ForgetPwdActivity.class);
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, next);
        type(forget, R.id.et_verification, "123");
        click(forget, R.id.tv_submit);
        assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_verification, server.users().smsCode(phone, UserArea.SMS_FIND_PWD));
        click(forget, R.id.tv_submit);
        Intent reset = waitStarted(ResetPwdActivity.class);

        ResetPwdActivity set = start(ResetPwdActivity.class, reset);
        type(set, R.id.et_new_pwd, "new12345");
        type(set, R.id.et_new_pwd_again, "new12346");
        click(set, R.id.tv_complete);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        again();
        type(set, R.id.et_new_pwd_again, "new12345");
        click(set, R.id.tv_complete);
        waitDialog("登录密码设置成功");
        assertEquals("new12345", server.users().byPhone(phone).password);
    }

    // ---- U5 change the login password ----

    @Test
    public void u5ChangeLoginPassword() throws Exception {
        String phone = "13900000501";
        loginAs(phone);
        UpdatePwdActivity update = start(UpdatePwdActivity.class, new Intent().putExtra("phone", phone));
        type(update, R.id.et_new_pwd, "new12345");
        type(update, R.id.et_new_pwd_again, "new12345");
        assertFalse(update.findViewById(R.id.tv_complete).isEnabled());
        type(update, R.id.et_old_pwd, "wrong123");
        click(update, R.id.tv_complete);
        waitDialog("原密码错误");
        again();
        type(update, R.id.et_old_pwd, "abc123");
        click(update, R.id.tv_complete);
        waitDialog("登录密码修改成功");
        assertEquals("new12345", server.users().byPhone(phone).password);
        clickDialogButton(R.id.fw_alert_positive);
        assertTrue(update.isFinishing());
    }

    // ---- U6-U8 trade password ----

    @Test
    public void u6SetTradePassword() throws Exception {
        UserArea.User user = loginAs("13900000601");
        SetPayPwdActivity set = start(SetPayPwdActivity.class, new Intent());
        keypad(set, "123456");
        keypad(set, "654321");
        assertEquals("两次密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        keypad(set, "123456");
        keypad(set, "123456");
        waitDialog("交易密码设置成功");
        assertEquals("123456", user.payPassword);
        clickDialogButton(R.id.fw_alert_positive);
        assertTrue(set.isFinishing());
    }

    @Test
    public void u7ChangeTradePasswordWithOldThenSms() throws Exception {
        UserArea.User user = loginAs("13900000701");
        user.payPassword = "111111";
        UpdatePayPwdActivity update = start(UpdatePayPwdActivity.class, new Intent());
        keypad(update, "222222");
        waitDialog("交易密码错误，还可以输入2次");
        clickDialogButton(R.id.fw_alert_negative);
        keypad(update, "111111");
        Intent next = waitStarted(ResetPayPwdBySmsActivity.class);

        ResetPayPwdBySmsActivity reset = start(ResetPayPwdBySmsActivity.class, next);
        click(reset, R.id.tv_verification);
        waitToast("验证码已发送");
        type(reset, R.id.et_verification, server.users().smsCode(user.phone, UserArea.SMS_CHANGE_PAY_PWD));
        type(reset, R.id.et_input_pwd, "33333");
        type(reset, R.id.et_confirm_pwd, "33333");
        click(reset, R.id.tv_submit);
        assertEquals("密码长度错误", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_input_pwd, "333333");
        type(reset, R.id.et_confirm_pwd, "333333");
        click(reset, R.id.tv_submit);
        waitDialog("交易密码修改成功");
        assertEquals("333333", user.payPassword);
    }

    @Test
    public void u8ResetForgottenTradePassword() throws Exception {
        UserArea.User user = loginAs("13900000801");
        user.payPassword = "111111";
        user.realname = "张三";
        user.idCard = "110101199001011234";
        ForgetPayPwdActivity forget = start(ForgetPayPwdActivity.class, new Intent());
        type(forget, R.id.et_phone_number, user.phone);
        click(forget, R.id.tv_verification);
        waitToast("验证码已发送");
        type(forget, R.id.et_real_name, "张三");
        type(forget, R.id.et_idcard_num, "11010119900101");
        type(forget, R.id.et_verification, server.users().smsCode(user.phone, UserArea.SMS_FIND_PAY_PWD));
        click(forget, R.id.tv_submit);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_idcard_num, user.idCard);
        click(forget, R.id.tv_submit);
        Intent next = waitStarted(ResetPayPwdActivity.class);
        assertEquals(1, next.getIntExtra("type", 0));

        ResetPayPwdActivity reset = start(ResetPayPwdActivity.class, next);
        type(reset, R.id.et_input_pwd, "444444");
        type(reset, R.id.et_confirm_pwd, "444444");
        click(reset, R.id.tv_submit);
        waitDialog("交易密码修改成功");
        assertEquals("444444", user.payPassword);
    }

    // ---- U9 bank card ----

    @Test
    public void u9BindBankCardWithSmsCode() throws Exception {
        UserArea.User user = loginAs("13900000901");
        user.realname = "李四";
        AddBankCardActivity add = start(AddBankCardActivity.class, new Intent());
        type(add, R.id.et_bankcard_num, "6217000010001234567");
        type(add, R.id.et_phone_num, user.phone);
        click(add, R.id.btn_submit);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        click(add, R.id.layout_choose_bank);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BankListDialog);
        ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.mod_bank_list_lv);
        idle(100);
        // the list shows the row pressed for a moment before it clicks
        tap(banks.getChildAt(3));
        idle(1000);
        waitDialog("由于中国邮政储蓄银行不支持还款代扣，建议优先选择其他银行卡");
        assertEquals("中国邮政储蓄银行", text(add, R.id.tv_bank_name));
        click(add, R.id.tv_send_code);
        waitUntil(() -> server.users().smsCode(user.phone, UserArea.SMS_BIND_CARD) != null);
        type(add, R.id.et_verifycode, server.users().smsCode(user.phone, UserArea.SMS_BIND_CARD));
        again();
        click(add, R.id.btn_submit);
        waitToast("绑定银行卡成功");
        assertTrue(add.isFinishing());
        assertEquals("6217000010001234567", user.cards.get(0).getString("card_no"));
    }

    // ---- U10, U11 feedback ----

    @Test
    public void u10SendProductFeedback() throws Exception {
        FeedBackActivity feedback = start(FeedBackActivity.class, new Intent().putExtra(FeedBackActivity.EXTRA_FRAGMENT, 0));
        assertFalse(feedback.findViewById(R.id.ucenter_feedback_product_submit_text).isEnabled());
        assertEquals("160/160", text(feedback, R.id.ucenter_feedback_product_text_number_text));
        type(feedback, R.id.ucenter_feedback_product_inputFeedback_edit, "分期页面加载慢");
        assertEquals("153/160", text(feedback, R.id.ucenter_feedback_product_text_number_text));
        click(feedback, R.id.ucenter_feedback_product_submit_text);
        waitToast("产品问题反馈成功");
        assertEquals("", text(feedback, R.id.ucenter_feedback_product_inputFeedback_edit));
        JSONObject last = server.info().feedback().get(server.info().feedback().size() - 1);
        assertEquals("分期页面加载慢", last.getString("content"));
    }

    @Test
    public void u11ComplainAboutDebtCollection() throws Exception {
        UserArea.User user = loginAs("13900001101");
        Intent intent = new Intent().putExtra(FeedBackActivity.EXTRA_FRAGMENT, 1)
                .putExtra(FeedBackActivity.EXTRA_COLLECTION_TYPE, 1).putExtra(FeedBackActivity.EXTRA_ORDER_ID, "L20261201");
        FeedBackActivity feedback = start(FeedBackActivity.class, intent);
        type(feedback, R.id.ucenter_feedback_collection_text_inputFeedback_edit, "催收电话太频繁");
        click(feedback, R.id.ucenter_feedback_collection_submit_tv);
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        tap(feedback.findViewById(R.id.ucenter_feedback_collection_type_unableToRepay_rb));
        click(feedback, R.id.ucenter_feedback_collection_submit_tv);
        waitToast("投诉已收到，我们会尽快处理");
        JSONObject last = server.info().feedback().get(server.info().feedback().size() - 1);
        assertEquals(3, last.getIntValue("sub_type"));
        assertEquals("L20261201", last.getString("order_id"));
        assertEquals(user.uid, last.getIntValue("uid"));
    }

    // ---- U12 message centre ----

    @Test
    public void u12ReadMessageCentre() throws Exception {
        loginAs("13900001201");
        MessageActivity messages = start(MessageActivity.class, new Intent());
        TabLayout tabs = messages.findViewById(R.id.ucenter_message_tablayout);
        waitShown(() -> tabs.getTabCount() == 3);
        assertEquals("通知", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.ucenter_message_tab_item_text)).getText().toString());
        assertEquals(View.VISIBLE, tabs.getTabAt(2).getCustomView().findViewById(R.id.ucenter_message_tab_item_redDot).getVisibility());
        waitShown(() -> findText(messages.getWindow().getDecorView(), "暂无记录") != null);
        tap(tabs.getTabAt(2).getCustomView());
        // frames are drawn by hand, so that the pager's scroll to the tab runs
        View decor = messages.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        View[] title = new View[1];
        waitShown(() -> {
            decor.draw(frame);
            return (title[0] = findText(decor, "新品上架")) != null && title[0].getGlobalVisibleRect(new Rect());
        });
        assertEquals(R.id.ucenter_message_adapter_same_item_ll, ((View) title[0].getParent()).getId());
        ImageView unread = ((View) title[0].getParent()).findViewById(R.id.ucenter_message_adapter_same_item_status_image);
        assertTrue(unread.isShown() && unread.getDrawable() != null);
        tap((View) title[0].getParent());
        waitStarted(ProductSeachActivity.class);
        assertTrue(SPApi.app().getMessageIdList().contains("302"));
    }

    // ---- U13 settings, U14 My tab ----

    @Test
    public void u13SettingsListOpensItsRows() throws Exception {
        UserArea.User user = loginAs("13900001301");
        user.payPassword = "121212";
        SettingActivity setting = start(SettingActivity.class, new Intent());
        waitShown(() -> findText(setting.getWindow().getDecorView(), "修改交易密码") != null);
        assertNotNull(findText(setting.getWindow().getDecorView(), "未绑定"));
        View row = findText(setting.getWindow().getDecorView(), "修改交易密码");
        while (row.getId() != R.id.mod_setting_item_row_ll) {
            row = (View) row.getParent();
        }
        tap(row);
        waitStarted(UpdatePayPwdActivity.class);
    }

    /** The header follows the user's state: nothing bought, an order (here a loan), a fee unpaid, then paid. */
    @Test
    public void u14MyTabHeaderFollowsOrdersAndFee() throws Exception {
        UserArea.User user = loginAs("13900001401");
        StoreMainActivity main = start(StoreMainActivity.class, new Intent());
        CommandRouter.convert("{\"type\":17,\"path\":\"/main/my_center\"}").request().setPage(main).router();
        waitHeader(main, R.id.more_main_header_view_shopping_toolBarTitle);
        assertEquals("139****1401", text(main, R.id.more_main_header_view_shopping_phone_tv));
        View row = (View) findText(main.getWindow().getDecorView(), "我的收藏").getParent();
        waitShown(() -> ((ImageView) row.findViewById(R.id.common_item_have_subtitle_bottomline_icon_iv)).getDrawable() != null);
        assertTrue(row.getHeight() < 80 * main.getResources().getDisplayMetrics().density);
        server.money().lend(user, 1000, 30);
        EventBus.getDefault().post(new FragmentRefreshEvent(2));
        waitHeader(main, R.id.more_main_new_header_view_title);
        tap(main.findViewById(R.id.more_main_new_header_view_ccAuth_rl));
        waitStarted(CcActivity.class);
        again();
        tap(main.findViewById(R.id.more_main_new_header_view_loanRecord_rl));
        waitStarted(LoanRecordActivity.class);
        user.feePaid = false;
        EventBus.getDefault().post(new FragmentRefreshEvent(2));
        waitHeader(main, R.id.more_main_header_view_no_arraigned_tittle);
        user.feePaid = true;
        EventBus.getDefault().post(new FragmentRefreshEvent(2));
        waitHeader(main, R.id.more_main_header_view_arraigned_title);
    }

    // ---- helpers ----

    private static Intent phoneIntent(String phone) {
        return new Intent().putExtra(LoginJumpHelper.KEY_PHONE_NUMBER, phone);
    }

    /** A 6-digit code that is not the one the server sent last to the phone. */
    private static String wrongCode(String phone) {
        return "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000";
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets a second tap through NoDoubleClickListener (one second, on either clock). */
    private static void again() throws InterruptedException {
        idle(1100);
        Thread.sleep(1100);
    }

    private static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
        idle(100);
    }

    /** Taps the digits on the screen's own number pad (inside R.id.llCustomerKb). */
    private static void keypad(Activity activity, String digits) throws Exception {
        ViewGroup pad = activity.findViewById(R.id.llCustomerKb);
        waitShown(() -> pad.isShown());
        for (char c : digits.toCharArray()) {
            tap(findText(pad, String.valueOf(c)));
        }
        idle(600);
    }

    /** Like waitUntil, but lets the main looper's clock run too (pages post their loads with delays). */
    private static void waitShown(Callable<Boolean> condition) throws Exception {
        waitUntil(() -> {
            idle(50);
            return condition.call();
        });
    }

    /** Waits until the My tab shows the header that holds the view of that id. */
    private static void waitHeader(Activity activity, int id) throws Exception {
        waitShown(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
    }

    private static void waitToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void waitDialog(String message) throws Exception {
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                return false;
            }
            TextView msg = dialog.findViewById(R.id.fw_alert_msg);
            return msg != null && message.equals(msg.getText().toString());
        });
    }

    private static void clickDialogButton(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
        idle(100);
    }

    /** Waits for the next started activity of that class, skipping others started meanwhile. */
    private static Intent waitStarted(Class<? extends Activity> type) throws Exception {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent intent;
            while ((intent = nextStarted()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A menu item of a style type the list has no row for (7) shows as a spacer; pulling the tab again still works. */
    @Test
    public void u14MyTabMenuItemOfUnknownTypeKeepsListWorking() throws Exception {
        loginAs("13900001402");
        StoreMainActivity main = start(StoreMainActivity.class, new Intent());
        CommandRouter.convert("{\"type\":17,\"path\":\"/main/my_center\"}").request().setPage(main).router();
        waitHeader(main, R.id.more_main_header_view_shopping_toolBarTitle);
        ListView list = main.findViewById(R.id.more_main_sv);
        com.module.user.more.MoreItemAdapter adapter = (com.module.user.more.MoreItemAdapter)
                ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        int count = adapter.getCount();
        java.util.List<com.common.repository.http.entity.user.MoreNewItemBean> items = new java.util.ArrayList<>(adapter.getDatas());
        items.add(0, JSONObject.parseObject("{\"style\":{\"type\":7,\"key\":\"grid\"},\"operate\":{}}",
                com.common.repository.http.entity.user.MoreNewItemBean.class));
        adapter.refresh(items);
        idle(100);
        EventBus.getDefault().post(new FragmentRefreshEvent(2));
        waitShown(() -> adapter.getCount() == count && findText(list, "我的收藏") != null);
    }

    /** U7: submit stays off while the SMS code is empty, even with both passwords typed. */
    @Test
    public void u7ResetTradePasswordBySmsWaitsForTheCode() throws Exception {
        loginAs("13900000702");
        ResetPayPwdBySmsActivity reset = start(ResetPayPwdBySmsActivity.class, new Intent());
        type(reset, R.id.et_input_pwd, "333333");
        type(reset, R.id.et_confirm_pwd, "333333");
        assertFalse(reset.findViewById(R.id.tv_submit).isEnabled());
        type(reset, R.id.et_verification, "123456");
        assertTrue(reset.findViewById(R.id.tv_submit).isEnabled());
    }

    /** U6: a long press on delete clears the typed digits, and their dots with them. */
    @Test
    public void u6ClearingTradePasswordHidesItsDots() throws Exception {
        UserArea.User user = loginAs("13900000602");
        SetPayPwdActivity set = start(SetPayPwdActivity.class, new Intent());
        keypad(set, "987");
        assertEquals(View.VISIBLE, set.findViewById(R.id.ed_pwd_key3).getVisibility());
        findText(set.findViewById(R.id.llCustomerKb), "\u232B").performLongClick();
        idle(100);
        assertEquals(View.INVISIBLE, set.findViewById(R.id.ed_pwd_key1).getVisibility());
        assertEquals(View.INVISIBLE, set.findViewById(R.id.ed_pwd_key3).getVisibility());
        keypad(set, "123456");
        keypad(set, "123456");
        waitDialog("交易密码设置成功");
        assertEquals("123456", user.payPassword);
    }
}
