package com.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions a loan application needs: location, contacts and phone state.
 */
public final class PermissionManager {

    public static final int REQUEST_CODE = 2301;

    private static final String[] LOAN_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE};

    private PermissionManager() {
    }

    /**
     * @return true when all are granted; otherwise asks for the missing ones and returns false
     */
    public static boolean selfPermissionGranted(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : LOAN_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }
}
