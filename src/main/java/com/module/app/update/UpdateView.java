package com.module.app.update;

import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.module.app.MyApplication;

import java.io.File;

/**
 * Downloads a new APK with a loading view over the page, reports the result to its listener, then
 * hands the file to the system installer.
 */
public class UpdateView {

    private static final String TAG = "UpdateView";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final Page page;
    private final UpdateListener listener;

    public UpdateView(Page page, UpdateListener listener) {
        this.page = page;
        this.listener = listener;
    }

    public void downloadNewVersionApk(String url, String fileName) {
        File dir = page.context().getExternalFilesDir(null);
        if (dir == null) {
            dir = page.context().getFilesDir();
        }
        final File apkFile = new File(dir, fileName);
        // An older download of the same name would otherwise be installed if this one fails.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        MyApplication.loadingContent(page.activity(), "正在下载新版本...");
        HttpApi.app().download(page, url, apkFile.getPath(), new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                MyApplication.hideLoading();
                listener.onUpdateComplete();
                installApk(apkFile);
            }

            @Override
            public void onFailed(HttpError error) {
                MyApplication.hideLoading();
                listener.onUpdateFailed();
            }
        });
    }

    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(page.context(), page.context().getPackageName() + ".fileprovider", apkFile), APK_MIME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            page.context().startActivity(intent);
        } catch (Exception e) {
            // No installer: the APK stays in place.
            Log.w(TAG, "install failed: " + e.getMessage());
        }
    }

    public interface UpdateListener {
        void onUpdateFailed();

        void onUpdateComplete();
    }
}
