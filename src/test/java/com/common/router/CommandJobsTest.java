package com.common.router;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.events.main.ChangeTabMainEvent;
import com.common.webview.page.GameWebViewActivity;
import com.common.webview.page.WebViewActivity;
import com.main.app.R;
import com.module.app.StoreMainActivity;
import com.module.cc.CcActivity;
import com.module.cc.accumulationfund.AccumulationFundActivity;
import com.module.cc.common.CCAuthSuccessActivity;
import com.module.cc.work_info.LendWorkDetailsActivity;
import com.module.money.coupon.BenefitActivity;
import com.module.money.coupon.cash_red_envelope.CashRedEnvelopeActivity;
import com.module.money.lend.record.LoanRecordActivity;
import com.module.user.UserCenter;
import com.module.user.bank.card.AddBankCardActivity;
import com.module.user.message.MessageActivity;
import com.module.user.password.login.ForgetPwdActivity;
import com.module.user.password.pay.SetPayPwdActivity;
import com.module.user.password.pay.UpdatePayPwdActivity;
import com.module.user.password.pay.forget.ForgetPayPwdActivity;
import com.module.user.setting.SettingActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.UserArea;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Router commands of C1-C40 that act from a native screen, each routed by its type id or path from a page as a push, a web page
 * or a server extra_command does.
 */
public class CommandJobsTest extends CommandTest {

    // ---- helpers ----

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    // ---- jobs ----

    @Test
    public void c1CallPhoneDialogDialsWithoutDashes() {
        Activity page = page();
        route(page, "{\"type\":16,\"tele\":\"\"}");
        assertNull(ShadowDialog.getLatestDialog());
        route(page, "{\"type\":16,\"tele\":\"400-123-4567\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("呼叫400-123-4567", dialogText(dialog, R.id.fw_alert_title));
        tap(dialog.findViewById(R.id.fw_alert_positive));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getData().toString());
    }

    public static class TabListener {
        final List<Integer> tabs = new ArrayList<>();

        public void onEvent(ChangeTabMainEvent event) {
            tabs.add(event.getTab());
        }
    }

    @Test
    public void c3MainTabCommandsBringMainToFront() {
        Activity page = page();
        TabListener listener = new TabListener();
        EventBus.getDefault().register(listener);
        try {
            route(page, "{\"path\":\"/main/repay\"}");
            Intent main = nextStarted();
            assertEquals(StoreMainActivity.class.getName(), target(main));
            assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            route(page, "{\"type\":7,\"tag\":2}");
            assertEquals(StoreMainActivity.class.getName(), target(nextStarted()));
            assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("app", 0).getBoolean("show_future_popup", false));
            assertEquals(2, listener.tabs.size());
            assertEquals(1, (int) listener.tabs.get(0));
            assertEquals(2, (int) listener.tabs.get(1));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void c4SettingAndPayPasswordScreensOpen() {
        Activity page = page();
        route(page, "{\"type\":2008}");
        assertEquals(SettingActivity.class.getName(), target(nextStarted()));
        route(page, "{\"path\":\"/user/password/pay/set\"}");
        assertEquals(SetPayPwdActivity.class.getName(), target(nextStarted()));
        route(page, "{\"type\":4013}");
        assertEquals(UpdatePayPwdActivity.class.getName(), target(nextStarted()));
    }

    @Test
    public void c6AccountScreensOpen() {
        loginAs("13900000601");
        Activity page = page();
        route(page, "{\"type\":1}");
        Intent forget = nextStarted();
        assertEquals(ForgetPwdActivity.class.getName(), target(forget));
        assertEquals("13900000601", forget.getStringExtra("user_name"));
        route(page, "{\"type\":2}");
        assertEquals(ForgetPayPwdActivity.class.getName(), target(nextStarted()));
        route(page, "{\"type\":8}");
        assertEquals(LoanRecordActivity.class.getName(), target(nextStarted()));
        route(page, "{\"type\":2005}");
        assertEquals(BenefitActivity.class.getName(), target(nextStarted()));
        route(page, "{\"path\":\"/user/xjhb\"}");
        assertEquals(CashRedEnvelopeActivity.class.getName(), target(nextStarted()));
        route(page, "{\"type\":4017}");
        assertEquals(MessageActivity.class.getName(), target(nextStarted()));
    }

    @Test
    public void c7WeChatMissingShowsToast() {
        route(page(), "{\"type\":14}");
        assertEquals("请检查是否安装微信或手动打开微信订阅", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c8UrlCommandOpensWebView() {
        route(page(), "{\"type\":2103,\"url\":\"http://127.0.0.1:18188/h5/help\"}");
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), target(web));
        assertEquals("http://127.0.0.1:18188/h5/help", web.getStringExtra("url"));
    }

    @Test
    public void c10BrowserCommandOpensExternalBrowser() {
        route(page(), "{\"type\":10,\"url\":\"http://127.0.0.1:18188/h5/help\"}");
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:18188/h5/help", view.getData().toString());
    }

    @Test
    public void c11GameCommandOpensLandscapeWebView() {
        route(page(), "{\"path\":\"/h5/x5/horizontal\",\"url\":\"http://127.0.0.1:18188/h5/help\"}");
        Intent game = nextStarted();
        assertEquals(GameWebViewActivity.class.getName(), target(game));
        assertEquals("http://127.0.0.1:18188/h5/help", game.getStringExtra("url"));
    }

    @Test
    public void c12AuthCenterOpensWithVerifyType() {
        route(page(), "{\"type\":3,\"verify_type\":2}");
        Intent cc = nextStarted();
        assertEquals(CcActivity.class.getName(), target(cc));
        assertEquals(2, cc.getIntExtra("certification_auth_type", -1));
    }

    @Test
    public void c23ToastCommandShowsText() {
        route(page(), "{\"type\":5001,\"text\":\"已复制\"}");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c27BackFinishesPageOrOpensHome() {
        Activity page = page();
        route(page, "{\"type\":0}");
        assertTrue(page.isFinishing());
        Intent intent = new Intent();
        intent.putExtra("url", PAGE_URL);
        intent.putExtra("JumpToHome", "1");
        WebViewActivity web = start(WebViewActivity.class, intent);
        jump(web, "{\"path\":\"/app/back\"}");
        assertEquals(StoreMainActivity.class.getName(), target(nextStarted()));
        assertTrue(web.isFinishing());
    }

    @Test
    public void c5LogoutEndsSessionAndLocalLogin() throws Exception {
        UserArea.User user = loginAs("13900000605");
        final String session = user.sessionId;
        route(page(), "{\"type\":4014}");
        waitUntil(() -> !UserCenter.instance().getLoginStatus());
        assertNull(server.users().bySession(session));
    }

    @Test
    public void c9DiversionLoginOpensPartnerPage() throws Exception {
        UserArea.User user = loginAs("13900000609");
        Activity page = page();
        route(page, "{\"type\":24,\"url\":\"http://127.0.0.1:18188/creditUserDiversionCheck?partner=\"}");
        waitUntil(() -> "合作方不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        route(page, "{\"type\":24,\"url\":\"http://127.0.0.1:18188/creditUserDiversionCheck?partner=hb\"}");
        Intent[] web = new Intent[1];
        waitUntil(() -> (web[0] = nextStarted()) != null);
        assertEquals(WebViewActivity.class.getName(), target(web[0]));
        assertEquals("http://127.0.0.1:18188/h5/partner_login?partner=hb&uid=" + user.uid, web[0].getStringExtra("url"));
    }

    @Test
    public void c13ZhimaNeedsVerificationThenOpensAuthUrl() throws Exception {
        UserArea.User user = loginAs("13900000613");
        Activity page = page();
        route(page, "{\"type\":1008,\"verify_info\":{\"real_verify_status\":0}}");
        assertEquals("请先认证个人信息", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        route(page, "{\"path\":\"/certifice/zmxy/verify\",\"verify_info\":{\"real_verify_status\":1}}");
        Intent[] web = new Intent[1];
        waitUntil(() -> (web[0] = nextStarted()) != null);
        assertEquals(WebViewActivity.class.getName(), target(web[0]));
        assertEquals("http://127.0.0.1:18188/h5/zmxy_auth?uid=" + user.uid, web[0].getStringExtra("url"));
    }

    @Test
    public void c14PayPasswordFromCertificationPrompt() {
        Activity page = page();
        route(page, "{\"type\":2106,\"verify_info\":{\"real_verify_status\":1,\"real_pay_pwd_status\":1}}");
        assertEquals(UpdatePayPwdActivity.class.getName(), target(nextStarted()));
        route(page, "{\"type\":2106,\"verify_info\":{\"real_verify_status\":1,\"real_pay_pwd_status\":0}}");
        assertEquals(SetPayPwdActivity.class.getName(), target(nextStarted()));
    }

    @Test
    public void c15WorkInfoGatedAndUngated() {
        Activity page = page();
        route(page, "{\"type\":1002,\"verify_info\":{\"real_verify_status\":0}}");
        assertEquals("请先认证个人信息", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        route(page, "{\"type\":4004}");
        assertEquals(LendWorkDetailsActivity.class.getName(), target(nextStarted()));
    }

    @Test
    public void c16BindBankOpensFormOrCardPage() {
        Activity page = page();
        route(page, "{\"type\":1004,\"url\":\"http://127.0.0.1:18188/h5/help\",\"verify_info\":{\"real_verify_status\":1,\"real_bind_bank_card_status\":0}}");
        assertEquals(AddBankCardActivity.class.getName(), target(nextStarted()));
        route(page, "{\"type\":1004,\"url\":\"http://127.0.0.1:18188/h5/help\",\"verify_info\":{\"real_verify_status\":1,\"real_bind_bank_card_status\":1}}");
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), target(web));
        assertEquals("http://127.0.0.1:18188/h5/help", web.getStringExtra("url"));
    }

    @Test
    public void c17HousingFundByStatus() {
        Activity page = page();
        String verified = "\"verify_info\":{\"real_verify_status\":1,\"real_base_auth_status\":1,\"real_work_status\":1}";
        route(page, "{\"type\":1013,\"verify_info\":{\"real_base_auth_status\":1,\"real_work_status\":0},\"accumulcatoin_fund_info\":{\"status\":0}}");
        assertEquals("请先认证工作信息", ShadowToast.getTextOfLatestToast());
        route(page, "{\"type\":1013," + verified + ",\"accumulcatoin_fund_info\":{\"status\":3}}");
        Intent success = nextStarted();
        assertEquals(CCAuthSuccessActivity.class.getName(), target(success));
        assertEquals("您的公积金已认证成功", success.getStringExtra("extra_message"));
        route(page, "{\"type\":1023," + verified + ",\"accumulcatoin_fund_info\":{\"status\":2,\"error_message\":\"账号或密码错误\"}}");
        Intent form = nextStarted();
        assertEquals(AccumulationFundActivity.class.getName(), target(form));
        assertEquals("账号或密码错误", form.getStringExtra("error_msg"));
    }

    @Test
    public void c18PartnerVerificationPagesOpenUrl() {
        Activity page = page();
        route(page, "{\"type\":1005,\"url\":\"http://127.0.0.1:18188/h5/help\",\"verify_info\":{\"real_verify_status\":0}}");
        assertEquals("请先认证个人信息", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        route(page, "{\"type\":1014,\"url\":\"http://127.0.0.1:18188/h5/help\",\"verify_info\":{\"real_verify_status\":1}}");
        assertEquals("http://127.0.0.1:18188/h5/help", nextStarted().getStringExtra("url"));
        route(page, "{\"type\":4010,\"url\":\"http://127.0.0.1:18188/h5/register_protocol\"}");
        assertEquals("http://127.0.0.1:18188/h5/register_protocol", nextStarted().getStringExtra("url"));
    }

    @Test
    public void c19MoxieAlipayFlowAndResult() {
        Activity page = page();
        route(page, "{\"type\":1009,\"verify_info\":{\"real_verify_status\":1,\"real_alipay_status\":3}}");
        assertEquals("您的支付宝已认证成功", nextStarted().getStringExtra("extra_message"));
        route(page, "{\"type\":4011,\"mxDataPassthrough\":\"p1\"}");
        ShadowActivity.IntentForResult moxie = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1101, moxie.requestCode);
        Intent result = new Intent();
        result.putExtra("result", "{\"code\":1,\"taskType\":\"alipay\"}");
        Shadows.shadowOf(page).receiveResult(moxie.intent, Activity.RESULT_OK, result);
        idle(10);
        assertEquals("采集成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c21OperationLogReachesServer() throws Exception {
        route(page(), "{\"type\":20,\"operationLogType\":77}");
        waitUntil(() -> server.notices().operationLogs().stream().anyMatch(l -> l.getIntValue("type") == 77));
    }

    @Test
    public void c22BiDataPostedFromPage() throws Exception {
        route(page(), "{\"type\":7007,\"biData\":\"{\\\"event\\\":\\\"c22_click\\\"}\"}");
        waitUntil(() -> server.notices().biEvents().stream().anyMatch(e -> "c22_click".equals(e.getString("event"))));
    }

    @Test
    public void c24ServerDialogButtonsRouteTheirJumps() {
        Activity page = page();
        route(page, "{\"type\":5002,\"dialog\":{\"title\":\"提示\",\"text\":\"<b>额度已更新</b>\",\"leftBtn\":\"\",\"rightBtn\":\"去看看\",\"rightJump\":\"{\\\"type\\\":5001,\\\"text\\\":\\\"来自弹窗\\\"}\"}}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("额度已更新", dialogText(dialog, R.id.fw_alert_msg));
        assertEquals(View.GONE, dialog.findViewById(R.id.fw_alert_negative).getVisibility());
        tap(dialog.findViewById(R.id.fw_alert_positive));
        idle(10);
        assertEquals("来自弹窗", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void c25PushImageDialogRoutesItsJump() {
        Activity page = page();
        route(page, "{\"type\":5003,\"push\":{\"imageUrl\":\"http://127.0.0.1:18188/img/logo.png\",\"jump\":\"{\\\"type\\\":5001,\\\"text\\\":\\\"活动开始\\\"}\"}}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.common_push_dialog_content_iv));
        idle(10);
        assertEquals("活动开始", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void c26PushBannerShowsAndClosesAfterTenSeconds() {
        Activity page = page();
        route(page, "{\"type\":5004,\"push\":{\"title\":\"还款提醒\",\"describe\":\"明天是还款日\",\"jump\":\"{\\\"type\\\":5001,\\\"text\\\":\\\"去还款\\\"}\"}}");
        idle(500);
        PopupWindow banner = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(banner.isShowing());
        assertEquals("还款提醒", ((TextView) banner.getContentView().findViewById(R.id.common_push_dialog_title_tv)).getText().toString());
        tap(banner.getContentView());
        idle(10);
        assertEquals("去还款", ShadowToast.getTextOfLatestToast());
        idle(10000);
        assertFalse(banner.isShowing());
    }

    @Test
    public void c20BaiRongReportReachesServer() throws Exception {
        UserArea.User user = loginAs("13900000620");
        route(page(), "{\"type\":22,\"baiRongType\":1}");
        waitUntil(() -> server.cc().bairongReports().stream().anyMatch(r -> r.getIntValue("uid") == user.uid));
        com.alibaba.fastjson.JSONObject report = server.cc().bairongReports().stream().filter(r -> r.getIntValue("uid") == user.uid).findFirst().get();
        assertEquals("login", report.getString("event"));
        assertTrue(report.getString("af_swift_number").contains("_login_"));
    }
}
