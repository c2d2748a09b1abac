/*
 * Lets a web page route have the user shoot or pick a repayment voucher image, shrink it, and
 * upload it. start shows an action sheet: the camera path goes through takePhoto with request code
 * 1122, the album path through chooseAlbum with 1123. Both first call initImgFilePath, so path,
 * fileName and fileUri name a fresh timestamped JPEG. onActivityResult then routes the result:
 * saveFile compresses and rotates camera output on a worker thread, uploadAlbum writes a
 * compressed copy of an album pick into the same target file, and both end in upLoadPic. These
 * fields are shared between launching a picker and handling its result, so the launch must have
 * set them first.
 */
package com.common.router.command.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.FileBean;
import com.common.router.Command;
import com.common.router.entity.UploadRepaymentVoucherCommandEntity;
import com.framework.component.ui.dailog.ActionSheetDialog;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.http.bean.HttpError;
import com.framework.utils.ConvertUtil;
import com.framework.utils.PermissionUtil;
import com.framework.utils.StringUtil;
import com.framework.utils.ToastUtil;
import com.framework.utils.ViewUtil;
import com.module.app.MyApplication;

import java.io.File;

/**
 * 文件名：UploadRepaymentVoucherCommand
 * 文件描述：上传还款凭证
 */
public class UploadRepaymentVoucherCommand extends Command<UploadRepaymentVoucherCommandEntity> {
    private String fileUri = "";
    private String path;//图片的路径
    private String fileName;//图片名称

    static {
        // The class is registered twice, once under numeric key 9 and once under the route path,
        // each paired with the same entity class; typeConvertPath returns that same path string.
        register(UploadRepaymentVoucherCommand.class, UploadRepaymentVoucherCommandEntity.class, new int[]{9});
        register(UploadRepaymentVoucherCommand.class, UploadRepaymentVoucherCommandEntity.class, new String[]{"/h5/webview/upload/repay_voucher"});
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/h5/webview/upload/repay_voucher";
    }

    @Override
    public void start() {
        // Tapping outside does not close the sheet, and the cancel button has a null listener, so
        // it only closes the sheet.
        new ActionSheetDialog(request.getActivity())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setTitle("上传还款凭证（上传成功后无法修改）")
                .addSheetItem("拍摄照片", ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        takePhoto();
                    }
                })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        chooseAlbum();
                    }
                })
                .setNegativeButton("取消", false, null)
                .show();
    }

    /**
     * SD卡是否存在
     */
    private boolean checkSD() {
        // True only when the external storage state equals MEDIA_MOUNTED; otherwise it shows a
        // toast itself, so callers just return.
        boolean result;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            result = true;
        } else {
            result = false;
            request.showToast("SD卡不存在！");
        }
        return result;
    }

    /**
     * 跳转到系统相机
     */
    private void takePhoto() {
        // If the camera check fails, the user is sent to the settings prompt instead of the
        // camera.
        if (PermissionUtil.isCamareAviable(request.getActivity())) {
            if (!checkSD()) {
                return;
            }
            // 调用系统相机
            try {
                // Must run before getFilePath, because path and fileName are null until it has
                // been called.
                initImgFilePath();
                Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full-size image into the target file through a
                // FileProvider content URI whose authority is the package name plus
                // ".fileprovider".
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(request.getActivity(),
                        request.getActivity().getPackageName() + ".fileprovider", new File(getFilePath())));
                // A null result means no installed app handles image capture.
                if (intent.resolveActivity(request.getActivity().getPackageManager()) == null) {
                    request.showToast("无法打开系统相机");
                } else {
                    request.startActivityForResult(intent, 1122);
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                // A launch failure is handled the same way as a failed camera check, by offering
                // the settings page.
                pleaseSetupCamare();
            }
        } else {
            pleaseSetupCamare();
        }
    }

    /**
     * 提示用户打开相机权限
     */
    private void pleaseSetupCamare() {
        new AlertDialog(request.getActivity())
                .builder()
                .setCancelable(false)
                .setMsg("请设置相机权限")
                .setPositiveBold()
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "package:" URI opens this app's own details page in system settings.
                        Uri packageURI = Uri.parse("package:" + request.getActivity().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        request.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    /**
     * 从相册选择图片
     */
    private void chooseAlbum() {
        try {
            // Prepares the target file that uploadAlbum later fills with the compressed copy of
            // the picked image.
            initImgFilePath();
            // 调用系统相册
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (intent.resolveActivity(request.getActivity().getPackageManager()) == null) {
                request.showToast("无法打开系统相册");
            } else {
                // Below KitKat the generic ACTION_GET_CONTENT picker is used; from KitKat on it is
                // ACTION_OPEN_DOCUMENT.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                } else {
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                }
                request.startActivityForResult(intent, 1123);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            request.showToast("无法打开系统相册");
        }
    }

    // 初始化图片保存的路径
    private void initImgFilePath() {
        // The directory is the SD card path plus the package name; mkdirs also creates any missing
        // parent folders.
        path = ViewUtil.getSdCardPath() + "/" + request.getActivity().getApplicationInfo().packageName + "/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        fileName = System.currentTimeMillis() + ".jpg";
        fileUri = "file://" + getFilePath();
    }

    @NonNull
    private String getFilePath() {
        return path + fileName;
    }

    private void upLoadPic() {
        // With no object id nothing is uploaded and a data error toast is shown.
        if (StringUtil.isBlank(request.getData().getObject_id())) {
            ToastUtil.show(request.getActivity(), "数据异常");
        } else {
            // The loading indicator shown here is hidden in both the success and the failure
            // callback.
            MyApplication.loadingDefault(request.getActivity());
            FileBean bean = new FileBean();
            bean.setUpLoadKey("attach");
            bean.addExtraParms("type", "13");
            String objectId = request.getData().getObject_id();
            bean.addExtraParms("object_id", objectId);
            bean.setFileSrc(Uri.parse(fileUri).getPath());
            HttpApi.picture().uploadRepayImage(request.getPage(), bean, new HttpCallback<String>() {
                @Override
                public void onSuccess(int code, String message, String data) {
                    ViewUtil.hideLoading();
                    // The reload runs only when the request came from a web view page, so that
                    // page can show the newly uploaded voucher.
                    if (request.isWebViewPage()) {
                        request.getWebViewPage().getWebView().reload();
                    }
                    request.showToast("上传图片成功");
                }

                @Override
                public void onFailed(HttpError error) {
                    ViewUtil.hideLoading();
                    request.showToast("上传图片失败");
                }
            });
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results with one of the two request codes are handled here; cancelled
        // picks and other codes fall through to super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1122:
                    saveFile();
                    return true;
                case 1123:
                    // The return value of uploadAlbum is ignored; this case reports the result as
                    // handled either way.
                    uploadAlbum(data);
                    return true;
                default:
                    break;
            }
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }

    // 保存图片至本地,压缩图片，旋转图片，避免图片文件过大
    private void saveFile() {
        // Decoding, compressing and rewriting the bitmap run off the UI thread, and toasts and the
        // upload are posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean flag = false;
                // Polls at most six times with 500 ms pauses, about three seconds in total, for
                // the camera file to appear; if it already exists, the loop exits at once.
                for (int i = 0; i < 6; i++) {
                    if (new File(path).exists() && new File(getFilePath()).exists()) {
                        flag = true;
                        break;
                    } else {
                        try {
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // After six misses the user sees a save failure and no upload happens.
                if (!flag) {
                    request.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            request.showToast("图片保存失败");
                        }
                    });
                    return;
                }
                // Only a positive degree triggers a rotation, and the result overwrites the same
                // file, so the upload sends the processed image.
                int degree = ConvertUtil.getBitmapDegree(getFilePath());
                Bitmap bitmap = ConvertUtil.getCompressedBmp(getFilePath());
                if (degree > 0) {
                    bitmap = ConvertUtil.rotateBitmapByDegree(bitmap, degree);
                }
                ConvertUtil.saveBitmap(getFilePath(), bitmap);
                // Recycling frees the pixel memory once the file is written; bitmap can be null,
                // hence the check.
                if (bitmap != null) {
                    bitmap.recycle();
                }
                request.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // upLoadPic touches dialogs and toasts, so it is posted to the UI thread.
                        upLoadPic();
                    }
                });
            }
        }).start();
    }

    // 给相册的图片进行转化变小
    private boolean uploadAlbum(Intent data) {
        // Returns true when it stops early (no storage, or an unresolvable or missing file) and
        // false after starting the upload.
        if (!checkSD()) {
            return true;
        }
        // Turns the picker's URI into a file path; null or a nonexistent file ends in the save
        // failure toast.
        String selectPath = ConvertUtil.getPath(request.getActivity(), data.getData());
        if (selectPath != null && new File(selectPath).exists()) {
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap bmp = ConvertUtil.getCompressedBmp(selectPath);
            // The compressed copy goes to the target file from chooseAlbum, leaving the album
            // original untouched; unlike saveFile, this runs on the calling thread.
            ConvertUtil.saveBitmap(getFilePath(), bmp);
            if (bmp != null) {
                bmp.recycle();
            }
        } else {
            request.showToast("图片保存失败");
            return true;
        }
        upLoadPic();
        return false;
    }
}
