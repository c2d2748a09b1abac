package com.module.app;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.events.RefreshUIEvent;
import com.common.repository.http.entity.app.ConfigItemBean;
import com.common.repository.http.entity.app.UpdateBean;
import com.common.repository.share_preference.SPApi;
import com.common.router.CommandRouter;
import com.common.webview.page.WebViewActivity;
import com.framework.component.ui.dailog.SweetAlertDialog;
import com.main.app.R;
import com.module.cc.CcActivity;
import com.module.cc.emergency_contact.AuthEmergencyContactActivity;
import com.module.store.cart.ShoppingCartFragment;
import com.module.store.home.tab.StoreMainFragmentHelper;
import com.module.store.product.classify.ProductClassifyFragment;
import com.module.store.product.detail.ProductDetailsActivity;
import com.module.user.UserCenter;
import com.module.user.register.InputPhoneActivity;

import de.greenrobot.event.EventBus;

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

    /**
     * Each test starts as a fresh process would: logged out (UserCenter is a singleton that outlives
     * a test's Application) and with an EventBus that holds only this Application's subscriber, not
     * the main screens other test classes left open.
     */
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
        TabLayout tabs = tabs(main);
        tap(tabs, 1);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(StoreMainFragmentHelper.getLastFragment() instanceof ProductClassifyFragment);
        waitUntil(() -> server.notices().biEvents().stream()
                .anyMatch(e -> e.toJSONString().contains("分类")));
        // the cart needs login: the login page opens and the tab stays where it was
        tap(tabs, 2);
        assertEquals(InputPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, tabs.getSelectedTabPosition());
        // after login the tab list reloads and the wanted tab is selected
        loginAs("13800000301");
        waitUntil(() -> tabs.getSelectedTabPosition() == 2);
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
    public void s5PopUpsOnStartAndMineTab() throws Exception {
        StoreMainActivity main = startMain(new Intent());
        // the image pop-up of page type 1 (start) shows once its picture has loaded
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.findViewById(R.id.iv_activity) != null);
        image.findViewById(R.id.img_cloose).performClick();
        assertFalse(image.isShowing());
        // the coupon pop-up of the "mine" tab (page type 3, for users)
        loginAs("13800000305");
        waitUntil(() -> tabs(main).getTabCount() == 4);
        tap(tabs(main), 3);
        waitUntil(() -> ShadowDialog.getLatestDialog() != image && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("50", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString());
        // each page type is asked for once per main screen
        int asked = server.calls("popAllBox").size();
        tap(tabs(main), 0);
        tap(tabs(main), 3);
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
        prompt.findViewById(R.id.main_activity_notification_dialog_sure_bt).performClick();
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
        setUpdate("3.5.0", 0, SERVER_APK + "xyfq-3.5.0.apk");
        startMain(new Intent());
        Dialog update = sweetDialog();
        assertEquals("更新提示", ((TextView) update.findViewById(R.id.fw_sweet_title)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.fw_sweet_cancel).getVisibility());
        started();
        update.findViewById(R.id.fw_sweet_confirm).performClick();
        waitUntil(() -> "已更新完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("xyfq-3.5.0.apk", server.lastCall("apk").rest());
        // the downloaded package goes to the installer
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void s7ForcedUpdateThatFailsClosesMain() throws Exception {
        setUpdate("3.5.0", 1, "http://127.0.0.1:1/xyfq-3.5.0.apk");
        StoreMainActivity main = startMain(new Intent());
        Dialog update = sweetDialog();
        // a forced update offers no "取消"
        assertEquals(View.GONE, update.findViewById(R.id.fw_sweet_cancel).getVisibility());
        update.findViewById(R.id.fw_sweet_confirm).performClick();
        waitUntil(() -> "更新失败，请重新尝试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(main.isFinishing());
    }

    @Test
    public void s8PendingDeepLinkAndPushUrl() throws Exception {
        // the stored service jump of the config (ConfigItemBean.jumpJson, kept by SPConfig)
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("service_jump_json", "{\"type\":4018,\"path\":\"/product/detail\",\"pid\":\"1001\",\"skuid\":\"100101\"}")
                .commit();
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
    public void s9EmergencyContactExtraOpensOnce() {
        ActivityController<StoreMainActivity> c = Robolectric.buildActivity(StoreMainActivity.class,
                new Intent().putExtra(StoreMainActivity.EXTRA_SPECIAL, 1));
        controller = c;
        c.setup();
        assertEquals(AuthEmergencyContactActivity.class.getName(), nextStarted().getComponent().getClassName());
        c.pause().resume();
        assertNull(nextStarted());
    }

    @Test
    public void s10RouterAndEventsSwitchTabs() throws Exception {
        StoreMainActivity main = startMain(new Intent());
        TabLayout tabs = tabs(main);
        CommandRouter.convert("{\"type\":7,\"path\":\"/main/home\",\"tag\":3001}").request().setPage(main).router();
        idle(100);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(StoreMainFragmentHelper.getLastFragment() instanceof ProductClassifyFragment);
        // an unknown tag leaves the selection
        CommandRouter.convert("{\"type\":7,\"path\":\"/main/home\",\"tag\":9999}").request().setPage(main).router();
        idle(100);
        assertEquals(1, tabs.getSelectedTabPosition());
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
            waitUntil(() -> tabs(main).getTabCount() == 4);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return main;
    }

    private static TabLayout tabs(StoreMainActivity main) {
        return (TabLayout) main.findViewById(R.id.main_activity_tabs);
    }

    /** A finger tap on a tab: down and up in the middle of the tab's own view. */
    private static void tap(TabLayout tabs, int i) {
        View cell = tabs.getTabAt(i).getCustomView();
        View tabView = (View) cell.getParent();
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        tabView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        tabView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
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
