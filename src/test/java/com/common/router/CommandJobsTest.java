package com.common.router;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.common.events.main.ChangeTabMainEvent;
import com.common.webview.custom.BaiTiaoWebView;
import com.common.webview.page.GameWebViewActivity;
import com.common.webview.page.WebViewActivity;
import com.main.app.R;
import com.module.app.JobTest;
import com.module.app.StoreMainActivity;
import com.module.cc.CcActivity;
import com.module.cc.common.CCAuthSuccessActivity;
import com.module.money.coupon.BenefitActivity;
import com.module.money.coupon.cash_red_envelope.CashRedEnvelopeActivity;
import com.module.money.lend.record.LoanRecordActivity;
import com.module.user.message.MessageActivity;
import com.module.user.password.login.ForgetPwdActivity;
import com.module.user.password.pay.SetPayPwdActivity;
import com.module.user.password.pay.UpdatePayPwdActivity;
import com.module.user.password.pay.forget.ForgetPayPwdActivity;
import com.module.user.setting.SettingActivity;

import android.view.View;
import com.module.cc.accumulationfund.AccumulationFundActivity;
import com.module.cc.work_info.LendWorkDetailsActivity;
import com.module.user.UserCenter;
import com.module.user.bank.card.AddBankCardActivity;
import org.robolectric.shadows.ShadowActivity;
import server.UserArea;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.GridView;
import android.widget.PopupWindow;
import com.module.user.feedback.FeedBackActivity;
import com.module.user.feedback.product.ProductActivity;
import org.robolectric.Robolectric;
import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.LinearLayout;
import com.alibaba.fastjson.JSONObject;
import com.base.weex.page.activity.WeexActivity;
import com.base.weex.page.activity.WeexPageActivity;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import org.robolectric.shadows.ShadowEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Router commands C1-C40, each routed by its type id or path from a page as a push, a web page
 * or a server extra_command does.
 */
public class CommandJobsTest extends JobTest {

    private static final String PAGE_URL = "http://127.0.0.1:18188/h5/help";

    // ---- helpers ----

    /** A plain native screen to route from. */
    private static Activity page() {
        return start(CCAuthSuccessActivity.class, new Intent());
    }

    /** The app's web view page showing a page of the stand-in server. */
    private static WebViewActivity web() {
        Intent intent = new Intent();
        intent.putExtra("url", PAGE_URL);
        return start(WebViewActivity.class, intent);
    }

    /** Routes a command JSON from a native page, as a push or extra_command does. */
    private static void route(Activity page, String json) {
        new CommandRequest<>(json).setPage((com.framework.page.Page) page).router();
        idle(10);
    }

    /**
     * The page's JS calls window.nativeMethod.jump(json). (Robolectric's WebView takes a
     * "javascript:" load as the page url, so a test opens a fresh page after a JS callback.)
     */
    private static void jump(WebViewActivity page, String json) {
        BaiTiaoWebView.JsBridge bridge = (BaiTiaoWebView.JsBridge) webShadow(page).getJavascriptInterface(BaiTiaoWebView.JS_INTERFACE_NAME);
        bridge.jump(json);
        idle(10);
    }

    private static ShadowWebView webShadow(WebViewActivity page) {
        return Shadows.shadowOf(page.getWebView());
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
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
        dialog.findViewById(R.id.fw_alert_positive).performClick();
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
        dialog.findViewById(R.id.fw_alert_positive).performClick();
        idle(10);
        assertEquals("来自弹窗", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    /** The phone book: contact 1 has two mobile numbers, contact 2 none. */
    public static class ContactsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.getPath().startsWith("/data/phones")) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if (selection.endsWith("=1")) {
                    phones.addRow(new Object[]{"138-0000-1111"});
                    phones.addRow(new Object[]{"139 0000 2222"});
                }
                return phones;
            }
            long id = ContentUris.parseId(uri);
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(new Object[]{id, id == 1 ? 1 : 0, id == 1 ? "张三" : "李四"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void pickContact(WebViewActivity web, long id) {
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Shadows.shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)));
        idle(10);
    }

    @Test
    public void c2ContactPickerAnswersThePage() {
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        WebViewActivity web = web();
        jump(web, "{\"type\":1024,\"callback\":\"onContact\"}");
        pickContact(web, 2);
        assertEquals("你选择的联系人,未填写手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(webShadow(web).getLastLoadedUrl().startsWith("javascript:onContact('{"));
        assertTrue(webShadow(web).getLastLoadedUrl().contains("\"code\":1"));
        web = web();
        jump(web, "{\"path\":\"/data/get_contact_from_app\",\"callback\":\"onContact\"}");
        pickContact(web, 1);
        String js = webShadow(web).getLastLoadedUrl();
        assertTrue(js, js.contains("\"code\":0"));
        assertTrue(js, js.contains("\"name\":\"张三\""));
        assertTrue(js, js.contains("\"phone\":\"13800001111:13900002222\""));
        assertTrue(js, js.endsWith("','Android')"));
    }

    @Test
    public void c25PushImageDialogRoutesItsJump() {
        Activity page = page();
        route(page, "{\"type\":5003,\"push\":{\"imageUrl\":\"http://127.0.0.1:18188/img/logo.png\",\"jump\":\"{\\\"type\\\":5001,\\\"text\\\":\\\"活动开始\\\"}\"}}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.common_push_dialog_content_iv).performClick();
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
        banner.getContentView().performClick();
        idle(10);
        assertEquals("去还款", ShadowToast.getTextOfLatestToast());
        idle(10000);
        assertFalse(banner.isShowing());
    }

    @Test
    public void c29FeedbackScreensAndWebButton() {
        route(page(), "{\"type\":2101}");
        assertEquals(ProductActivity.class.getName(), target(nextStarted()));
        WebViewActivity web = web();
        jump(web, "{\"type\":11,\"order_id\":\"O29\"}");
        TextView right = web.getToolBarTitleView().getRight_btn_tv();
        assertEquals("催收投诉", right.getText().toString());
        right.performClick();
        Intent feedback = nextStarted();
        assertEquals(FeedBackActivity.class.getName(), target(feedback));
        assertEquals("O29", feedback.getStringExtra("order_id"));
    }

    @Test
    public void c30QqMissingShowsToastAndWebGetsServiceButton() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        route(page(), "{\"type\":12}");
        assertEquals("请确认安装了QQ客户端", ShadowToast.getTextOfLatestToast());
        WebViewActivity web = web();
        jump(web, "{\"path\":\"/app/qq\",\"is_help\":\"0\"}");
        assertEquals("咨询客服", web.getToolBarTitleView().getRight_btn_tv().getText().toString());
    }

    @Test
    public void c31ShareButtonOpensPlatformGrid() {
        WebViewActivity web = web();
        jump(web, "{\"type\":18,\"share\":\"{\\\"type\\\":1,\\\"platform\\\":\\\"WEIXIN,QQ\\\",\\\"share_title\\\":\\\"好物\\\"}\"}");
        TextView right = web.getToolBarTitleView().getRight_btn_tv();
        assertEquals("分享", right.getText().toString());
        right.performClick();
        Dialog grid = ShadowDialog.getLatestDialog();
        GridView platforms = (GridView) grid.findViewById(R.id.gv_share_list);
        assertEquals(2, platforms.getAdapter().getCount());
        View qq = platforms.getAdapter().getView(1, null, platforms);
        assertEquals("QQ", ((TextView) qq.findViewById(R.id.webshare_dialog_item_webshare_tv)).getText().toString());
        qq.performClick();
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(grid.isShowing());
    }

    @Test
    public void c32RightTitleButtonRoutesClickCommand() {
        WebViewActivity web = web();
        jump(web, "{\"type\":19,\"data\":{\"btn_text\":\"规则\",\"click\":\"{\\\"type\\\":5001,\\\"text\\\":\\\"活动规则\\\"}\"}}");
        TextView right = web.getToolBarTitleView().getRight_btn_tv();
        assertEquals("规则", right.getText().toString());
        right.performClick();
        idle(10);
        assertEquals("活动规则", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c33LeftTitleButtonRunsPageCallback() {
        WebViewActivity web = web();
        jump(web, "{\"type\":10025,\"data\":{\"callback\":\"onBackClick\"}}");
        web.getToolBarTitleView().getLeft_btn_iv().performClick();
        assertEquals("javascript:onBackClick()", webShadow(web).getLastLoadedUrl());
        assertFalse(web.isFinishing());
        web = web();
        jump(web, "{\"type\":10025,\"data\":{\"restoreDefaultFunction\":true}}");
        web.getToolBarTitleView().getLeft_btn_iv().performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void c34RedPacketOverlayOffersShare() {
        WebViewActivity web = web();
        idle(10);
        // The overlay lays itself out again on every pass, so the looper is not idled while it
        // shows: the command goes in as the JS bridge hands it on.
        web.getWebView().routeCommand("{\"type\":6,\"item\":{\"type\":2,\"id\":\"rp34\",\"is_open\":\"1\",\"amount\":\"8.88\",\"link_url\":\"http://127.0.0.1:18188/h5/help\",\"share\":{\"share_title\":\"红包\"}}}");
        PopupWindow overlay = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(overlay.isShowing());
        View root = overlay.getContentView();
        root.findViewById(R.id.iv_popup).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_shareplat).getVisibility());
        root.findViewById(R.id.ll_share_qq).performClick();
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.tv_action_detail).performClick();
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), target(detail));
        assertEquals("http://127.0.0.1:18188/h5/help", detail.getStringExtra("url"));
        root.findViewById(R.id.iv_close).performClick();
        assertFalse(overlay.isShowing());
    }

    @Test
    public void c28FaceCheckReportsResultToPage() throws Exception {
        WebViewActivity web = web();
        jump(web, "{\"type\":25,\"mode\":\"FACE_LIVENESS\"}");
        waitUntil(() -> String.valueOf(webShadow(web).getLastLoadedUrl()).startsWith("javascript:wbFaceOcrFail("));
        assertTrue(webShadow(web).getLastLoadedUrl().contains("人脸识别失败"));
        Activity page = page();
        route(page, "{\"path\":\"/h5/faceOcr\",\"mode\":\"OCR_IDCARD\"}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void c35RepaymentVoucherUploadedFromAlbum() throws Exception {
        UserArea.User user = loginAs("13900000635");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent album = new Intent();
        album.setType("image/*");
        album.addCategory(Intent.CATEGORY_OPENABLE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.android.documentsui";
        gallery.activityInfo.name = "com.android.documentsui.PickActivity";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(album, gallery);
        File photo = new File(Environment.getExternalStorageDirectory(), "voucher35.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        WebViewActivity web = web();
        jump(web, "{\"type\":9,\"object_id\":\"R35\"}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        LinearLayout items = (LinearLayout) sheet.findViewById(R.id.fw_sheet_content);
        View fromAlbum = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (item instanceof TextView && "从相册选择".equals(((TextView) item).getText().toString())) {
                fromAlbum = item;
            }
        }
        fromAlbum.performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        Shadows.shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(webShadow(web).getReloadInvocations() > 0);
        JSONObject voucher = server.money().repayVouchers().get(server.money().repayVouchers().size() - 1);
        assertEquals("R35", voucher.getString("object_id"));
        assertEquals(13, voucher.getIntValue("type"));
        assertEquals(user.uid, voucher.getIntValue("uid"));
    }

    public static class WeexCallback implements JSCallback {
        final List<Object> answers = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            answers.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            answers.add(data);
        }
    }

    @Test
    public void c37WeexCommandOpensPageAndReturnsItsData() throws Exception {
        WeexActivity weex = start(WeexActivity.class, new Intent().setData(Uri.parse("http://127.0.0.1:18188/weex/index.js")));
        Field field = WeexPageActivity.class.getDeclaredField("mInstance");
        field.setAccessible(true);
        WXSDKInstance instance = (WXSDKInstance) field.get(weex);
        WeexCallback callback = new WeexCallback();
        instance.callModuleMethod("xybtNative", "command", "{\"type\":2108,\"url\":\"http://127.0.0.1:18188/weex/coupon.js\"}", callback);
        idle(10);
        ShadowActivity.IntentForResult next = Shadows.shadowOf(weex).getNextStartedActivityForResult();
        assertEquals(WeexActivity.class.getName(), target(next.intent));
        assertEquals("http://127.0.0.1:18188/weex/coupon.js", next.intent.getData().toString());
        Intent back = new Intent().putExtra("transparent_transmission_data", "{\"couponId\":\"c37\"}");
        Shadows.shadowOf(weex).receiveResult(next.intent, Activity.RESULT_OK, back);
        idle(10);
        assertEquals(1, callback.answers.size());
        assertEquals("c37", ((JSONObject) callback.answers.get(0)).getString("couponId"));
    }

    @Test
    public void c38AlipayResultReachesPageCallback() throws Exception {
        WebViewActivity web = web();
        jump(web, "{\"type\":6003,\"orderInfo\":\"biz=38\",\"callback\":\"onPay\",\"passthroughData\":\"p38\"}");
        waitUntil(() -> String.valueOf(webShadow(web).getLastLoadedUrl()).startsWith("javascript:onPay('"));
        String js = webShadow(web).getLastLoadedUrl();
        assertTrue(js, js.contains("6001") && js.contains("p38"));
        web.onRequestPermissionsResult(1002, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("无法获取支付宝 SDK 所需的权限, 请到系统设置开启", ShadowToast.getTextOfLatestToast());
    }
}
