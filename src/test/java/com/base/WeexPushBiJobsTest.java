package com.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.bi.BiEvent;
import com.base.bi.BiHelper;
import com.base.bi.BiPageInfo;
import com.base.page.BaseActivity;
import com.base.push.JpushReceiver;
import com.base.weex.adapter.WeexImageAdapter;
import com.base.weex.page.activity.WeexActivity;
import com.base.weex.page.activity.WeexPageActivity;
import com.common.router.CommandRouter;
import com.common.router.command.weex.WeexCommand;
import com.main.app.R;
import com.module.app.JobTest;
import com.module.user.register.InputPhoneActivity;
import com.module.app.StoreMainActivity;
import com.module.app.guide.SelectURLActivity;
import com.module.store.home.tab.StoreMainFragmentHelper;
import com.module.store.home.tab.model.TabBarBean;
import com.module.store.mine.record.collect.CollectActivity;
import com.taobao.weex.WXSDKInstance;
import com.util.ConfigUtil;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.dom.WXImageQuality;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.UserArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeexPushBiJobsTest extends JobTest {

    private static final String BUNDLE = "http://127.0.0.1:18188/weex/home.js";

    @Test
    public void s45OpenWeexPage() throws Exception {
        route("{\"path\":\"/app/weex\",\"url\":\"" + BUNDLE + "\",\"debugEnter\":true}");
        Intent intent = nextStarted();
        assertEquals(WeexActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("debug", false));
        WeexActivity page = start(WeexActivity.class, intent);
        final ViewGroup container = page.findViewById(R.id.weex_container);
        waitUntil(() -> container.getChildCount() > 0);
        assertEquals(View.GONE, page.findViewById(R.id.weex_progress).getVisibility());
        assertEquals("home.js", page.getSupportActionBar().getTitle().toString());
        // no page address: the page says so and closes
        WeexActivity empty = start(WeexActivity.class, new Intent());
        assertEquals("the uri is empty!", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void s46WeexPageAsMainTab() throws Exception {
        HostPage host = start(HostPage.class, new Intent());
        StoreMainFragmentHelper tabs = new StoreMainFragmentHelper(host.getSupportFragmentManager());
        tabs.clear();
        TabBarBean tab = new TabBarBean();
        tab.setUrl(BUNDLE);
        tabs.changeFragment(1000, android.R.id.content, tab);
        waitUntil(() -> host.findViewById(R.id.weex_fragment_container) != null
                && ((ViewGroup) host.findViewById(R.id.weex_fragment_container)).getChildCount() > 0);
        tabs.changeFragment(1001, android.R.id.content, new TabBarBean());
        idle(100);
        assertEquals("fragment the uri is empty!", ShadowToast.getTextOfLatestToast());
        tabs.clear();
    }

    @Test
    public void s47LoadWeexPageFromClipboard() throws Exception {
        WeexActivity page = openWeex(true);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        shadowOf(page).clickMenuItem(android.R.id.copyUrl);
        assertEquals("剪切板没有内容", ShadowToast.getTextOfLatestToast());
        clipboard.setPrimaryClip(ClipData.newPlainText("url", "hello"));
        shadowOf(page).clickMenuItem(android.R.id.copyUrl);
        assertEquals("剪切板内容：hello", ShadowToast.getTextOfLatestToast());
        clipboard.setPrimaryClip(ClipData.newPlainText("url", "http://127.0.0.1:18188/weex/other.js"));
        shadowOf(page).clickMenuItem(android.R.id.copyUrl);
        assertEquals("other.js", page.getSupportActionBar().getTitle().toString());
        waitUntil(() -> server.lastCall("weex") != null && server.lastCall("weex").rest().equals("other.js"));
    }

    @Test
    public void s48WeexCallsNative() throws Exception {
        WeexActivity page = openWeex(false);
        WXSDKInstance instance = instanceOf(page);
        instance.callModuleMethod("xybtNative", "command", "{\"path\":\"/user/collect\"}", new Calls());
        assertEquals(CollectActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(ConfigUtil.CUR_SERVICE_BASE_URL, instance.callModuleMethod("xybtNative", "getBaseUrl"));
        JSONObject headers = JSON.parseObject((String) instance.callModuleMethod("xybtNative", "getHeaders"));
        assertEquals("android", headers.getString("clientType"));
        Calls login = new Calls();
        instance.callModuleMethod("xybtNative", "toLogin", login);
        assertEquals(InputPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
        loginAs("13900004801");
        assertEquals("[login success]", login.toString());
    }

    @Test
    public void s49WeexFollowsLifecycle() throws Exception {
        ActivityController<WeexActivity> controller = Robolectric.buildActivity(WeexActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(BUNDLE))).setup();
        Calls events = new Calls();
        instanceOf(controller.get()).callModuleMethod("xybtLifecycle", "lifecycle", events);
        controller.pause().resume().pause().stop().destroy();
        assertEquals("[pause, resume, pause, stop, destroy]", events.toString());
    }

    @Test
    public void s50WeexNavigatesPages() throws Exception {
        WeexActivity first = openWeex(false);
        Calls back = new Calls();
        instanceOf(first).callModuleMethod("xybtNavigator", "push", "http://127.0.0.1:18188/weex/next.js", back);
        Intent intent = nextStarted();
        assertEquals("http://127.0.0.1:18188/weex/next.js", intent.getDataString());
        WeexActivity next = start(WeexActivity.class, intent);
        instanceOf(next).callModuleMethod("xybtNavigator", "pop", "{\"picked\":\"a\"}");
        assertTrue(next.isFinishing());
        shadowOf(first).receiveResult(intent, shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
        assertEquals("[{\"picked\":\"a\"}]", back.toString());
    }

    @Test
    public void s51WeexRequestsCarryAppHeaders() throws Exception {
        WeexActivity page = openWeex(false);
        server.Call call = server.lastCall("weex");
        assertEquals("android", call.params().get("clientType"));
        assertEquals("3.4.0", call.params().get("appVersion"));
        // images go through Glide, but not for a page that is closing
        ImageView image = new ImageView(page);
        new WeexImageAdapter().setImage("http://127.0.0.1:18188/img/p1001-d1.png", image, WXImageQuality.NORMAL, null);
        assertNotNull(image.getTag());
        page.finish();
        ImageView late = new ImageView(page);
        new WeexImageAdapter().setImage("http://127.0.0.1:18188/img/p1001-d1.png", late, WXImageQuality.NORMAL, null);
        assertEquals(null, late.getTag());
    }

    @Test
    public void s52PushArrivesRaisesBadge() {
        // Android makes a new receiver object for each broadcast to a manifest receiver
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        new JpushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        int badge = lastBadge();
        new JpushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        assertEquals(badge + 1, lastBadge());
    }

    @Test
    public void s53TappedPushOpensWithItsData() {
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"path\":\"/user/collect\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        Intent opened = nextStarted();
        assertEquals(SelectURLActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("{\"path\":\"/user/collect\"}", opened.getStringExtra(JpushReceiver.PUSH_DATA));
        assertEquals(0, lastBadge());
    }

    @Test
    public void s54LoginSetsPushAlias() {
        UserArea.User user = loginAs("13900005401");
        idle(10);
        boolean set = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushInterface")) {
            set |= item.msg.endsWith("alias=" + user.uid);
        }
        assertTrue(set);
    }

    @Test
    public void s55SendBiEvent() throws Exception {
        UserArea.User user = loginAs("13900005501");
        HostPage host = start(HostPage.class, new Intent());
        BiHelper.addPage(host, new BiPageInfo() {
            @Override
            public String pageId() {
                return "cart_test";
            }

            @Override
            public String pageTitle() {
                return "购物车";
            }
        });
        new BiEvent.Builder("cart_test").eventId("buy_click").setBottonTitle("结算").send(host);
        new BiEvent.Builder("no_such_page").eventId("other").send(host);
        waitUntil(() -> biEvent("buy_click") != null && biEvent("other") != null);
        JSONObject event = biEvent("buy_click");
        assertEquals("结算", event.getJSONObject("props").getString("button_title"));
        JSONObject pages = event.getJSONObject("pages");
        assertEquals("购物车", pages.getString("page_title"));
        assertEquals(String.valueOf(user.uid), pages.getString("uid"));
        assertEquals("3.4.0", pages.getString("clientVersion"));
        assertEquals("", biEvent("other").getJSONObject("pages").getString("page_title"));
        // the store home registers its page, so the feed's events carry its title
        StoreMainActivity main = start(StoreMainActivity.class, new Intent());
        waitUntil(() -> main.findViewById(R.id.home_item_ui_shopCard) != null);
        tap(main.findViewById(R.id.home_item_ui_shopCard));
        waitUntil(() -> homeEvent("免费开通") != null);
        assertEquals("首页", homeEvent("免费开通").getJSONObject("pages").getString("page_title"));
    }

    @Test
    public void s56ReleaseBuildOffersNoServerChoice() {
        String base = ConfigUtil.CUR_SERVICE_BASE_URL;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectURLActivity.class);
        intent.putExtra(JpushReceiver.PUSH_DATA, "{\"path\":\"/user/collect\"}");
        SelectURLActivity page = start(SelectURLActivity.class, intent);
        List<String> opened = Arrays.asList(nextStarted().getComponent().getClassName(),
                nextStarted().getComponent().getClassName());
        assertTrue(opened.contains(StoreMainActivity.class.getName()));
        assertTrue(opened.contains(CollectActivity.class.getName()));
        assertTrue(page.isFinishing());
        assertEquals(base, ConfigUtil.CUR_SERVICE_BASE_URL);
    }

    // ---- helpers ----

    private WeexActivity openWeex(boolean debug) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BUNDLE));
        intent.putExtra("debug", debug);
        WeexActivity page = start(WeexActivity.class, intent);
        final ViewGroup container = page.findViewById(R.id.weex_container);
        waitUntil(() -> container.getChildCount() > 0);
        return page;
    }

    private static WXSDKInstance instanceOf(WeexPageActivity page) throws Exception {
        Field field = WeexPageActivity.class.getDeclaredField("mInstance");
        field.setAccessible(true);
        return (WXSDKInstance) field.get(page);
    }

    private static JSONObject biEvent(String eventId) {
        for (JSONObject event : server.notices().biEvents()) {
            if (eventId.equals(event.getString("eventId"))) {
                return event;
            }
        }
        return null;
    }

    private static JSONObject homeEvent(String buttonTitle) {
        for (JSONObject event : server.notices().biEvents()) {
            if ("homepage".equals(event.getJSONObject("pages").getString("page_id"))
                    && buttonTitle.equals(event.getJSONObject("props").getString("button_title"))) {
                return event;
            }
        }
        return null;
    }

    private static int lastBadge() {
        int badge = -1;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(intent.getAction())) {
                badge = intent.getIntExtra("badge_count", -1);
            }
        }
        return badge;
    }

    private static HostPage route(String json) {
        HostPage host = start(HostPage.class, new Intent());
        CommandRouter.convert(json).request().setPage(host).router();
        return host;
    }

    /** What a script callback was given, in order. */
    private static class Calls implements JSCallback {
        private final List<Object> data = new ArrayList<>();

        @Override
        public void invoke(Object value) {
            data.add(value instanceof JSONObject ? ((JSONObject) value).toJSONString() : value);
        }

        @Override
        public void invokeAndKeepAlive(Object value) {
            invoke(value);
        }

        @Override
        public String toString() {
            return data.toString();
        }
    }

    /** A bare screen of the app to route commands from. */
    public static class HostPage extends BaseActivity {
        @Override
        protected int getContentViewId() {
            return 0;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
        }

        @Override
        public void initListener() {
        }

        @Override
        public void loadData() {
        }
    }

    @Test
    public void s51WeexRequestsCarryTheLoginSession() throws Exception {
        UserArea.User user = loginAs("13900005102");
        openWeex(false);
        assertEquals(user.sessionId, server.lastCall("weex").sessionId());
    }
}
