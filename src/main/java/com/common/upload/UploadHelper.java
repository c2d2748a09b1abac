package com.common.upload;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.common.db.bean.AppInstallBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads after a loan application.
 */
public final class UploadHelper {

    private UploadHelper() {
    }

    /**
     * Sends the phone book and the list of installed apps.
     */
    public static void sendInfosAfterApplyLend(Context context) {
        UploadContactService.UploadInfoRequestBean bean = new UploadContactService.UploadInfoRequestBean();
        bean.setContacts(UploadContactService.readContacts(context));
        bean.setApps(installedApps(context));
        UploadContactService.upload(bean);
    }

    static List<AppInstallBean> installedApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<AppInstallBean> apps = new ArrayList<>();
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            AppInstallBean app = new AppInstallBean();
            app.setPackageName(info.packageName);
            app.setVersionName(info.versionName);
            app.setVersionCode(info.versionCode);
            app.setFirstInstallTime(info.firstInstallTime);
            app.setLastUpdateTime(info.lastUpdateTime);
            if (info.applicationInfo != null) {
                app.setAppName(String.valueOf(info.applicationInfo.loadLabel(packageManager)));
            }
            apps.add(app);
        }
        return apps;
    }
}
