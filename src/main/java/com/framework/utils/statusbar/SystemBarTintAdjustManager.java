/*
 * Colours the status bar of whichever activity was last passed to the shared instance, so
 * setActivity must run before setStatusBar on the same object. The window flags depend on the
 * Android version: a solid colour with optional dark icons from 5.0, translucency only on 4.4, and
 * nothing on older versions.
 */
package com.framework.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of one activity: setActivity(a).setStatusBar(colorRes, darkIcons).
 */
public class SystemBarTintAdjustManager {

    private static final SystemBarTintAdjustManager INSTANCE = new SystemBarTintAdjustManager();

    /**
     * Shared by every caller of the single instance; setStatusBar does nothing while it is still
     * null.
     */
    private Activity activity;

    private SystemBarTintAdjustManager() {
    }

    public static SystemBarTintAdjustManager getInstance() {
        return INSTANCE;
    }

    public SystemBarTintAdjustManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Sets the status bar colour (a colour resource) and, from Android 6, dark icons when darkIcons is
     * true (for light colours). Before Android 5 the bar can only be made translucent.
     */
    public SystemBarTintAdjustManager setStatusBar(int colorRes, boolean darkIcons) {
        if (activity == null) {
            return this;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect when the translucent flag is cleared and the
            // window draws the system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                // Reads the current flags and changes only the light-status-bar bit, so other
                // system UI flags already on the decor view are kept.
                int flags = decor.getSystemUiVisibility();
                if (darkIcons) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(flags);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // colorRes and darkIcons are not used on this path.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return this;
    }
}
