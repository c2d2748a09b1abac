package com.module.cc.person_info;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.common.dialog.DialogManager;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.PermissionUtil;
import com.framework.utils.ViewUtil;

import java.io.File;

public class TakePhotoHelper {
    private String imgPath;
    private String imgFileName;
    private TakePhotoCallLisenter takePhotoCallLisenter;
    /**
     * Stays 0 until TakecPhoto runs, so before that only a result with request code 0 matches.
     */
    private int requestCode4Camera;
    private boolean isDialogTips;
    private Page page;


    public TakePhotoHelper(Page page){
        this.page=page;
    }

    public void setDialogTips(boolean dialogTips) {
        isDialogTips = dialogTips;
    }

    /**
     * Each call picks a new file name from the current time in milliseconds, so every shot writes
     * its own file under the package-named img folder.
     */
    private void initFilePath() {
        imgPath = ViewUtil.getSdCardPath() + "/" + page.context().getApplicationInfo().packageName + "/img/";
        File filePath = new File(imgPath);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        imgFileName = System.currentTimeMillis() + ".jpg";
    }

    /**
     * 打开摄像头
     */
    public void TakecPhoto(Context context, int requestCode4Camera) {
        if (PermissionUtil.isCamareAviable(context)) {
            if (checkSD(context)) {
                try {
                    this.requestCode4Camera = requestCode4Camera;
                    initFilePath();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The authority is the package name plus ".fileprovider", which must match a
                    // FileProvider declared by the app, or getUriForFile throws.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context,
                            context.getPackageName() + ".fileprovider", new File(imgPath + imgFileName)));
                    // When no app can handle the capture intent, a toast is shown instead of
                    // starting it; an ActivityNotFoundException still leads to the permission
                    // dialog.
                    if (intent.resolveActivity(page.context().getPackageManager()) == null) {
                        showToast("无法打开系统相机");
                    } else {
                        page.startActivityForResult(intent, requestCode4Camera);
                    }
                } catch (ActivityNotFoundException anf) {
                    DialogManager.showNoCamarePermissionDialog(context);
                }
            }
        } else {
            DialogManager.showNoCamarePermissionDialog(context);
        }
    }


    public void setTakePhotoCallLisenter(TakePhotoCallLisenter takePhotoCallLisenter) {
        this.takePhotoCallLisenter = takePhotoCallLisenter;
    }

    /**
     * check SD card is availiable
     */
    private boolean checkSD(Context context) {
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            showToast("SD卡不存在！");
            return false;
        }
        return true;
    }


    private void saveBitmap() {
        String filepath = imgPath + imgFileName;
        File imgFile = new File(filepath);
        // If the camera returned OK without writing the file, a save-failed message is shown and
        // the listener is not called.
        if (imgFile.exists()) {
            SaveFileTask saveFileTask = new SaveFileTask();
            saveFileTask.execute(new String[]{filepath});
        } else {
            showToast("图片保存失败！");
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == requestCode4Camera) {
            if (resultCode == Activity.RESULT_OK) {
                saveBitmap();
            }
        }
    }

    /**
     * 保存照片到磁盘异步任务
     */
    private class SaveFileTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String imgpath = params[0];
            try {
                int degree = ConvertUtil.getBitmapDegree(imgpath);
                Bitmap mBitmap = ConvertUtil.getCompressedBmp(imgpath);
                if (degree > 0) {
                    mBitmap = ConvertUtil.rotateBitmapByDegree(mBitmap, degree);
                }
                ConvertUtil.saveBitmap(imgpath, mBitmap);
                if (mBitmap != null) {
                    mBitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return imgpath;
        }

        @Override
        protected void onPostExecute(String imgUrl) {
            super.onPostExecute(imgUrl);
            if (takePhotoCallLisenter != null) {
                takePhotoCallLisenter.onSuccess(requestCode4Camera, "file://" + imgUrl);
            }
        }
    }

    /**
     * 拍照结果监听
     */
    public interface TakePhotoCallLisenter {
        void onSuccess(int requestCode, String filePath);
    }

    /**
     * isDialogTips chooses a dialog over the page toast for every message this helper shows.
     */
    private void showToast(String msg) {
        if (isDialogTips) {
            DialogManager.showNormalDialog(page.context(), msg);
        } else {
            page.showToast(msg);
        }
    }
}
