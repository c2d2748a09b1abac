/*
 * Shows a prompt, built with setCancelable(false), whose positive button sends the user to this
 * app's notification settings; the negative button has no action of its own. The settings intent
 * is chosen by API level, and any exception while building or starting it leads to the fallback
 * screen.
 */
package com.module.app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.framework.component.ui.dailog.AlertDialog;
import com.framework.page.Page;
import com.main.app.R;

/**
 * Asks the user to turn on notifications for the app and opens the system notification settings
 * (the app details page where those are not available).
 */
public class OpenNoticeDialog {

    /**
     * Supplies the context for the dialog and the package name, and starts the settings activity.
     */
    private final Page page;

    public OpenNoticeDialog(Page page) {
        this.page = page;
    }

    public void show() {
        new AlertDialog(page.context()).builder().setCancelable(false)
                .setMsg("开启通知，及时获取借款、还款和订单提醒")
                .setPositiveColor(R.color.theme_color)
                .setPositiveBold()
                .setPositiveButton("去开启", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openNotificationSettings();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    private void openNotificationSettings() {
        try {
            Intent intent = new Intent();
            // From API 26 the public action takes the package through EXTRA_APP_PACKAGE.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, page.context().getPackageName());
            } else {
                // Before API 26 the same action string is sent with "app_package" and "app_uid"
                // extras. The uid comes from the app's own ApplicationInfo.
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", page.context().getPackageName());
                intent.putExtra("app_uid", page.context().getApplicationInfo().uid);
            }
            page.startActivity(intent);
        } catch (Exception e) {
            // Opens the details page of this package, identified by a package: URI.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", page.context().getPackageName(), null));
            page.startActivity(intent);
        }
    }
}
