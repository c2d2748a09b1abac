// Stand-in for GrowingIO's VdsAgent (not served): the tracking hooks the instrumented code calls
// record nothing; the real call (show, click handling) has already happened in the caller.
// isRightClass answers whether the class named first is the one named last or a subclass of it,
// so the hook the caller casts for is the right one.
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.Toast;

public final class VdsAgent {

    private VdsAgent() {
    }

    /**
     * Class names are internal names, e.g. "android/app/Dialog". A class that cannot be loaded
     * is never the right one.
     */
    public static boolean isRightClass(String className, String methodName, String methodDesc, String targetClass) {
        try {
            ClassLoader loader = VdsAgent.class.getClassLoader();
            Class<?> actual = Class.forName(className.replace('/', '.'), false, loader);
            Class<?> target = Class.forName(targetClass.replace('/', '.'), false, loader);
            return target.isAssignableFrom(actual);
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    public static void onClick(Object thisObject, View view) {
    }

    public static void onCheckedChanged(Object thisObject, CompoundButton buttonView, boolean isChecked) {
    }

    public static void onFocusChange(Object thisObject, View view, boolean hasFocus) {
    }

    public static void onItemClick(Object thisObject, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onNewIntent(Object thisObject, Intent intent) {
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void showDialog(TimePickerDialog dialog) {
    }

    public static void showToast(Toast toast) {
    }

    public static void showPopupMenu(PopupMenu popupMenu) {
    }

    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
    }
}
