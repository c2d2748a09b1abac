package com.module.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.repository.http.entity.user.UserInfoBean;
import com.common.repository.http.fun.HttpEventController;
import com.module.user.UserCenter;
import com.util.CommonPopupWindowUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import server.StubServer;
import server.UserArea;

import static org.junit.Assert.assertTrue;

/**
 * Shared set-up of the job tests: the stand-in server runs once for all tests, the program's own
 * Application (MyApplication, from the manifest) is created by Robolectric for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    /**
     * A test starts as a fresh process would: Robolectric makes a new Application for each test,
     * but statics live on, so the event bus is made anew (with the HTTP event handler the
     * Application registers), no screen of an earlier test is listed as open, ButterKnife's
     * click guard (turned back on by a main-looper task an earlier test may have left) is open,
     * and no user is logged in.
     */
    @Before
    public void freshProcess() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        CommonPopupWindowUtil.activities.clear();
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        new HttpEventController(RuntimeEnvironment.getApplication());
        UserCenter.instance().loginExpired(RuntimeEnvironment.getApplication());
    }

    /**
     * Lets the answers still on their way from the server arrive while this test runs, so that
     * none reaches the next test's set-up (Robolectric runs the main looper there before the new
     * Application exists, and a late answer would lay out a screen of this test).
     */
    @After
    public void letAnswersArrive() throws InterruptedException {
        int seen;
        do {
            seen = server.calls().size();
            Thread.sleep(100);
        } while (server.calls().size() != seen);
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static Intent nextStarted() {
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A user the server knows, logged in on the app as a finished login would leave it. */
    protected static UserArea.User loginAs(String phone) {
        UserArea.User user = server.users().byPhone(phone);
        if (user == null) {
            user = server.users().create(phone, "abc123");
        }
        UserInfoBean info = new UserInfoBean();
        info.setUid(user.uid);
        info.setUsername(phone);
        info.setSessionid(server.users().openSession(user));
        UserCenter.instance().login(RuntimeEnvironment.getApplication(), info);
        return user;
    }

    /** The first TextView under view (itself included) that shows exactly text, or null. */
    protected static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps view as a finger does: it must show with a size on its laid-out screen; it is scrolled
     * into sight, then a press and a release land on its middle through its window's root view.
     */
    protected static void tap(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue("no size on screen: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** A camera app that answers image captures, with the camera allowed and the SD card in. */
    protected static void installCamera() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    protected static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }
}
