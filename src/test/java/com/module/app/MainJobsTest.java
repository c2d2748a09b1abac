package com.module.app;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.events.RefreshUIEvent;
import com.common.repository.http.entity.app.ConfigItemBean;
import com.common.repository.http.entity.app.UpdateBean;
import com.common.repository.http.param.user.LoginRequestBean;
import com.common.repository.share_preference.SPApi;
import com.common.router.CommandRouter;
import com.common.webview.page.WebViewActivity;
import com.framework.component.ui.dailog.SweetAlertDialog;
import com.framework.utils.ConvertUtil;
import com.main.app.R;
import com.module.cc.CcActivity;
import com.module.cc.emergency_contact.AuthEmergencyContactActivity;
import com.module.store.cart.ShoppingCartFragment;
import com.module.store.home.tab.StoreMainFragmentHelper;
import com.module.store.product.classify.ProductClassifyFragment;
import com.module.store.product.detail.ProductDetailsActivity;
import com.module.user.login.LoginHelper;
import com.module.user.register.InputPhoneActivity;

import de.greenrobot.event.EventBus;

import server.UserArea;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs S3-S10: the main screen StoreMainActivity, its tabs, pop-ups, prompts and extras. */
public class MainJobsTest extends JobTest {

    private ActivityController<StoreMainActivity> controller;

    /** The main screen of a test leaves (its fragment helper and EventBus hold statics). */
    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void s3SwitchTabsAndLoginForCart() throws Exception {
        StoreMainActivity main = startMain(new Intent());
        // the tab bar lies below the content
        View content = main.findViewById(R.id.main_activity_container);
        int[] bar = new int[2];
        int[] top = new int[2];
        tabs(main).getLocationInWindow(bar);
        content.getLocationInWindow(top);
        assertTrue(bar[1] >= top[1] + content.getHeight());
        tap(tab(main, "分类"));
        assertEquals("分类", selected(main));
        assertTrue(StoreMainFragmentHelper.getLastFragment() instanceof ProductClassifyFragment);
        waitUntil(() -> server.notices().biEvents().stream()
                .anyMatch(e -> e.toJSONString().contains("分类")));
        // the cart needs login: one tap opens the login page once, and the tab stays where it was
        tap(tab(main, "购物车"));
        assertEquals(InputPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
        assertEquals("分类", selected(main));
        // after login the tab list reloads and the wanted tab is selected
        loginAs("13800000301");
        waitUntil(() -> "购物车".equals(selected(main)));
        assertTrue(StoreMainFragmentHelper.getLastFragment() instanceof ShoppingCartFragment);
    }

    @Test
    public void s4BackTwiceExits() {
        StoreMainActivity main = startMain(new Intent());
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        final int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            back(main);
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
        assertEquals(0, exitStatus[0]);
    }

    @Test
    public void s5PopUpsOneAfterAnother() throws Exception {
        // a user repaying a loan: the start (page type 1: image ad) and the first tab (type 0:
        // repay reminder) both have a pop-up; they show one after the other
        server.money().lend(loginAs("13800000305"), 1000, 30);
        StoreMainActivity main = startMain(new Intent());
        waitUntil(() -> asked("0") && asked("1") && !shown().isEmpty());
        Thread.sleep(1000);
        idle(1000);
        assertEquals(1, shown().size());
        Dialog first = shown().get(0);
        boolean imageFirst = first.findViewById(R.id.iv_activity) != null;
        tap(first.findViewById(imageFirst ? R.id.img_cloose : R.id.btn_left));
        waitUntil(() -> shown().size() == 1 && shown().get(0) != first);
        assertEquals(imageFirst, shown().get(0).findViewById(R.id.btn_left) != null);
        tap(shown().get(0).findViewById(imageFirst ? R.id.btn_left : R.id.img_cloose));
        assertTrue(shown().isEmpty());
        // the coupon pop-up of the "mine" tab (page type 3, for users)
        tap(tab(main, "我的"));
        waitUntil(() -> shown().size() == 1);
        assertEquals("50", ((TextView) shown().get(0).findViewById(R.id.tv_money)).getText().toString());
        // each page type is asked for once per main screen
        int asked = server.calls("popAllBox").size();
        tap(tab(main, "首页"));
        tap(tab(main, "我的"));
        idle(500);
        assertEquals(asked, server.calls("popAllBox").size());
    }

    @Test
    public void s6NotificationPromptOpensSettings() throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Shadows.shadowOf(nm).setNotificationsEnabled(false);
        startMain(new Intent());
        // the config asks for the prompt (is_show_notice_info "1"); the guide lines come from the server
        waitUntil(() -> notificationPrompt() != null && ((ListView) notificationPrompt()
                .findViewById(R.id.main_activity_notification_dialog_describe_lv)).getCount() == 3);
        Dialog prompt = notificationPrompt();
        started();
        tap(prompt.findViewById(R.id.main_activity_notification_dialog_sure_bt));
        Intent settings = nextStarted();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertFalse(prompt.isShowing());
    }

    @Test
    public void s7UpdateDownloadsNewVersion() throws Exception {
        // a config with no newer version shows nothing
        setUpdate("3.4.0", 0, SERVER_APK + "xyfq-3.4.0.apk");
        startMain(new Intent());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SweetAlertDialog));
        closeMain();
        // a forced update offers no "取消"; a file the server does not have fails it and closes main
        setUpdate("3.5.0", 1, SERVER_APK + "xyfq-3.5.1.apk");
        StoreMainActivity main = startMain(new Intent());
        Dialog update = sweetDialog();
        assertEquals(View.GONE, update.findViewById(R.id.fw_sweet_cancel).getVisibility());
        tap(update.findViewById(R.id.fw_sweet_confirm));
        waitUntil(() -> "更新失败，请重新尝试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(main.isFinishing());
        closeMain();
        setUpdate("3.5.0", 0, SERVER_APK + "xyfq-3.5.0.apk");
        startMain(new Intent());
        update = sweetDialog();
        assertEquals("更新提示", ((TextView) update.findViewById(R.id.fw_sweet_title)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.fw_sweet_cancel).getVisibility());
        started();
        tap(update.findViewById(R.id.fw_sweet_confirm));
        waitUntil(() -> "已更新完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("xyfq-3.5.0.apk", server.lastCall("apk").rest());
        // the downloaded package goes to the installer through the app's file provider
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.welriza.xyfq.fileprovider", install.getData().getScheme() + "://" + install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void s8PendingDeepLinkAndPushUrl() throws Exception {
        // a loaded config that carries a pending jump (jumpJson), kept by SPConfig
        JSONObject config = (JSONObject) JSON.toJSON(MyApplication.getConfig().getConfigItemBean());
        config.put("jumpJson", "{\"type\":4018,\"path\":\"/product/detail\",\"pid\":\"1001\",\"skuid\":\"100101\"}");
        MyApplication.getConfig().initServiceConfig(ConvertUtil.toObject(config.toJSONString(), ConfigItemBean.class));
        String push = "http://127.0.0.1:18188/h5/help";
        SPApi.app().setXgPushUrl(push);
        ActivityController<StoreMainActivity> c = Robolectric.buildActivity(StoreMainActivity.class, new Intent());
        controller = c;
        c.setup();
        List<Intent> started = started();
        assertTrue(started.stream().anyMatch(i -> i.getComponent().getClassName().equals(ProductDetailsActivity.class.getName())
                && "1001".equals(i.getStringExtra("product_detail_id"))));
        assertTrue(started.stream().anyMatch(i -> i.getComponent().getClassName().equals(WebViewActivity.class.getName())
                && push.equals(i.getStringExtra("url")) && "".equals(i.getStringExtra("title"))));
        // the push address is used once
        assertEquals("", SPApi.app().getXgPushUrl());
        c.pause().resume();
        assertNull(nextStarted());
    }

    @Test
    public void s9EmergencyContactsAskedAfterLogin() throws Exception {
        // a user with no emergency contacts logs in: asked to fill them in, main opens with the extra
        UserArea.User user = server.users().create("13800000309", "abc12345");
        StoreMainActivity page = startMain(new Intent());
        LoginHelper.login(page, new EditText(page), login(user));
        waitUntil(() -> shownText("立即补充资料") != null);
        started();
        tap(shownText("立即补充资料"));
        Intent main = nextStarted();
        assertEquals(1, main.getIntExtra(StoreMainActivity.EXTRA_SPECIAL, 0));
        closeMain();
        controller = Robolectric.buildActivity(StoreMainActivity.class, main).setup();
        assertEquals(AuthEmergencyContactActivity.class.getName(), nextStarted().getComponent().getClassName());
        controller.pause().resume();
        assertNull(nextStarted());
        // with contacts saved, a login goes straight to main
        server.cc().contacts(user, "张三", "13800000310", 1, "李四", "13800000311", 1);
        LoginHelper.login(controller.get(), new EditText(controller.get()), login(user));
        waitUntil(() -> controller.get().isFinishing());
        assertEquals(0, nextStarted().getIntExtra(StoreMainActivity.EXTRA_SPECIAL, 0));
    }

    @Test
    public void s10RouterAndEventsSwitchTabs() throws Exception {
        StoreMainActivity main = startMain(new Intent());
        TabLayout tabs = tabs(main);
        CommandRouter.convert("{\"type\":7,\"path\":\"/main/home\",\"tag\":3001}").request().setPage(main).router();
        idle(100);
        assertEquals("分类", selected(main));
        assertTrue(StoreMainFragmentHelper.getLastFragment() instanceof ProductClassifyFragment);
        // an unknown tag leaves the selection
        CommandRouter.convert("{\"type\":7,\"path\":\"/main/home\",\"tag\":9999}").request().setPage(main).router();
        idle(100);
        assertEquals("分类", selected(main));
        EventBus.getDefault().post(new RefreshUIEvent(12));
        idle(100);
        assertEquals(0, tabs.getSelectedTabPosition());
        started();
        EventBus.getDefault().post(new RefreshUIEvent(0, 6));
        assertEquals(CcActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- helpers ----

    /** Starts the main screen and waits for the server's tab list (it replaces the two defaults). */
    private StoreMainActivity startMain(Intent intent) {
        controller = Robolectric.buildActivity(StoreMainActivity.class, intent);
        StoreMainActivity main = controller.setup().get();
        try {
            waitUntil(() -> tab(main, "分类") != null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return main;
    }

    private static TabLayout tabs(StoreMainActivity main) {
        return (TabLayout) main.findViewById(R.id.main_activity_tabs);
    }

    /** The shown cell of the tab with this title, or null. */
    private static View tab(StoreMainActivity main, String title) {
        TabLayout tabs = tabs(main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View cell = tabs.getTabAt(i).getCustomView();
            if (title.equals(((TextView) cell.findViewById(R.id.tv_tab_title)).getText().toString())) {
                return cell;
            }
        }
        return null;
    }

    /** The title of the selected tab. */
    private static String selected(StoreMainActivity main) {
        TabLayout tabs = tabs(main);
        View cell = tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView();
        return ((TextView) cell.findViewById(R.id.tv_tab_title)).getText().toString();
    }

    /** The dialogs showing now. */
    private static List<Dialog> shown() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                open.add(d);
            }
        }
        return open;
    }

    /** A view showing exactly this text in one of the dialogs showing now, or null. */
    private static View shownText(String text) {
        for (Dialog d : shown()) {
            View found = findText(d.getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean asked(String pageType) {
        return server.calls("popAllBox").stream().anyMatch(c -> pageType.equals(c.params().get("type")));
    }

    private static LoginRequestBean login(UserArea.User user) {
        LoginRequestBean bean = new LoginRequestBean();
        bean.setUsername(user.phone);
        bean.setPassword(user.password);
        return bean;
    }

    /** The back key as the system hands it to the activity. */
    private static void back(StoreMainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static Dialog notificationPrompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.main_activity_notification_dialog_describe_lv) != null) {
                return d;
            }
        }
        return null;
    }

    private static List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            intents.add(i);
        }
        return intents;
    }

    private static final String SERVER_APK = "http://127.0.0.1:18188/apk/";

    /** A config (as loaded at start) that announces this version. */
    private static void setUpdate(String version, int force, String url) {
        UpdateBean update = new UpdateBean();
        update.setNew_version(version);
        update.setHas_upgrade(1);
        update.setIs_force_upgrade(force);
        update.setArd_size("12.3M");
        update.setArd_url(url);
        ConfigItemBean item = MyApplication.getConfig().getConfigItemBean();
        item.setUpdate_msg(update);
        MyApplication.getConfig().initServiceConfig(item);
    }

    private static Dialog sweetDialog() throws Exception {
        waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof SweetAlertDialog && d.isShowing()));
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof SweetAlertDialog && d.isShowing())
                .findFirst().get();
    }
}
