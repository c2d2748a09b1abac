/*
 * Builds an app-details intent for this package. If starting it throws, the general settings
 * screen opens instead.
 */
package com.util.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system screen where the user can grant the app's permissions.
 */
public final class JumpPermissionManagement {

    private JumpPermissionManagement() {
    }

    public static void goToSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI with this app's package name picks this app's own details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
