/*
 * Checks connectivity and shows a cancelable alert only when no network is connected. The alert's
 * two buttons open the system Wi-Fi settings screen or the data roaming settings screen.
 */
package com.common.dialog.network;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.framework.component.ui.dailog.AlertDialog;
import com.framework.utils.NetworkUtils;
import com.main.app.R;

/**
 * 弹出打开网络对话框
 */
public class NetworkDialogHelper {

    /**
     * Does nothing when a connection is reported; otherwise a new alert is built and shown on
     * every call.
     */
    public static void showNetworkTipDialogIfNeed(Activity mContext) {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            showOpenNetworkDialog(mContext);
        }
    }

    private static void showOpenNetworkDialog(final Activity mContext) {
        new AlertDialog(mContext).builder()
                .setCancelable(true)
                .setMsg("您的网络连接出现问题，请重新设置网络")
                .setPositiveBold()
                .setPositiveColor(R.color.theme_color)
                .setPositiveButton("开启WiFi", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                    }
                }).setNegativeColor(R.color.theme_color)
                .setNegativeButton("开启流量", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The negative button opens the roaming settings screen. The intent is
                        // started from the activity passed in, so that activity must still be
                        // alive when the button is pressed.
                        mContext.startActivity(new Intent(android.provider.Settings.ACTION_DATA_ROAMING_SETTINGS));
                    }
                }).show();
    }
}
