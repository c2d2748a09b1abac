/*
 * Shows an action sheet that lets the user take a photo or pick an image, then compresses the
 * image into a timestamped JPEG under the app's folder on external storage and uploads it with the
 * request's object id. takePhoto and chooseAlbum both call initImgFilePath first, so the fields
 * path, fileName and fileUri name the target file, and then launch an activity with request code
 * 1122 or 1123. onActivityResult sends a successful result to saveFile for the camera or
 * uploadAlbum for the album. Both write the compressed bitmap to getFilePath() and then call
 * upLoadPic, which reads fileUri. These fields are shared state, so a result only makes sense
 * after initImgFilePath has run for that same pick.
 */
package com.galvovo.mcc.common.router.command.webview;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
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
import android.widget.PopupMenu;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.UploadRepaymentVoucherCommandEntity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.param.FileBean;
import com.galvovo.sdk.component.ui.dailog.ActionSheetDialog;
import com.galvovo.sdk.component.ui.dailog.AlertDialog;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.PermissionUtil;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ToastUtil;
import com.galvovo.utils.ViewUtil;
import com.evneren.mall.MyApplication;

import java.io.File;

public class UploadRepaymentVoucherCommand extends Command<UploadRepaymentVoucherCommandEntity> {

    /**
     * Target directory, always ending with "/", so that getFilePath can append fileName directly.
     */
    private String  path;
    private  String fileName;
    private String fileUri = "";

    static {
        // Registers the command under both the numeric type 9 and the route path, so either form
        // of a request resolves to this class.
        register(
            UploadRepaymentVoucherCommand.class,
            UploadRepaymentVoucherCommandEntity.class,
            new int[] { 9 });

        register(
            UploadRepaymentVoucherCommand.class,
            UploadRepaymentVoucherCommandEntity.class,
            new String[] { "/h5/webview/upload/repay_voucher" });
    }

    /**
     * Must return the same path string that the static block registers.
     */
    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/h5/webview/upload/repay_voucher";
    }

    @Override
    public void start() {
        ActionSheetDialog dialog = new ActionSheetDialog(request.getActivity())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setTitle("上传还款凭证（上传成功后无法修改）")
                .addSheetItem(
                        "拍摄照片",
                        ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                takePhoto();
                            }
                        })
                .addSheetItem(
                        "从相册选择",
                        ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                chooseAlbum();
                            }
                        })
                .setNegativeButton("取消",false,null);
        dialog.show();
        // Reports the shown dialog to VdsAgent. The candidate classes are checked in order, and
        // the tracked flag stops the checks at the first match, so the dialog is reported at most
        // once.
        boolean tracked = false;
        if (VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }



    private void takePhoto() {
        // If the camera check fails, the user gets the settings prompt. If the storage check
        // fails, checkSD has already shown its own toast and nothing else happens.
        if(PermissionUtil.isCamareAviable(request.getActivity())){
            if(checkSD()){
                try {
                    // Must run before EXTRA_OUTPUT is built, so that the camera writes to the new
                    // timestamped file that saveFile later polls for.
                    initImgFilePath();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The authority is the package name plus ".fileprovider", and it must match a
                    // provider declared for the app for the content URI to be produced.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(request.getActivity(),
                            request.getActivity().getPackageName() + ".fileprovider", new File(getFilePath())));
                    // A null resolveActivity means no app can handle image capture, so a toast is
                    // shown instead of launching.
                    if (intent.resolveActivity(request.getActivity().getPackageManager()) == null ) {
                        request.showToast("无法打开系统相机");
                    }else{
                        request.startActivityForResult(intent, 1122);
                    }
                } catch (ActivityNotFoundException e) {
                    // A failure to launch is treated like a missing camera, and the user is
                    // offered the settings screen.
                    e.printStackTrace();
                    pleaseSetupCamare();
                }
            }
        }else{
            pleaseSetupCamare();
        }
    }

    /**验证sd卡是否存在*/
    private boolean checkSD() {
        boolean isExist;
        // Only MEDIA_MOUNTED counts as present. Any other state shows a toast and returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            isExist = true;
        }else{
            request.showToast("SD卡不存在！");
            isExist = false;
        }
        return isExist;
    }

    /**
     * Shows a dialog that cannot be cancelled. "Go to settings" opens this app's details screen
     * through a "package:" URI, and cancel only records the click.
     */
    private void pleaseSetupCamare() {
        AlertDialog dialog = new AlertDialog(request.getActivity()).builder()
                .setCancelable(false)
                .setMsg("请设置相机权限").setPositiveBold()
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Uri packageURI = Uri.parse("package:" + request.getActivity().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        request.startActivity(intent);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        dialog.show();
        boolean tracked = false;
        if (VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    private void chooseAlbum() {
        try {
            // The picked image is never uploaded directly. It is recompressed into this fresh
            // target file, and the original stays untouched.
            initImgFilePath();
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (intent.resolveActivity(request.getActivity().getPackageManager()) == null ) {
                request.showToast("无法打开系统相册");
            }else{

                // Below API 19 the picker uses ACTION_GET_CONTENT, and from 19 on it uses the
                // Storage Access Framework's ACTION_OPEN_DOCUMENT.
                if (Build.VERSION.SDK_INT < 19) {
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                } else {
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                }
                request.startActivityForResult(intent, 1123);

            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            request.showToast( "无法打开系统相册");
        }

    }

    private void initImgFilePath(){
        path = ViewUtil.getSdCardPath()+"/"+request.getActivity().getApplicationInfo().packageName+"/";
        File file = new File(path);
        if(!file.exists()){
            file.mkdirs();
        }
        fileName = System.currentTimeMillis()+".jpg";
        fileUri = "file://" + getFilePath();
    }

    @NonNull
    private String getFilePath() {
        return path+fileName;
    }

    private void upLoadPic(){
        // A blank object id shows a toast and uploads nothing.
        if(StringUtil.isBlank(request.getData().getObject_id())){
            ToastUtil.show(request.getActivity(), "数据异常");
        }else{
            // The loading indicator shown here is hidden in both the success and failure
            // callbacks.
            MyApplication.loadingDefault(request.getActivity());
            FileBean file = new FileBean();
            file.setUpLoadKey("attach");
            // The form sends the file under key "attach" with the extra fields type "13" and
            // object_id.
            file.addExtraParms("type","13");
            String objectId = request.getData().getObject_id();
            file.addExtraParms("object_id",objectId);
            file.setFileSrc(Uri.parse(fileUri).getPath());
            HttpApi.picture().uploadRepayImage(request.getPage(), file, new HttpCallback<String>() {
                @Override
                public void onSuccess(int code, String message, String data) {
                    ViewUtil.hideLoading();
                    // On success the web view reloads, so the page shows the newly uploaded
                    // voucher.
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
        // Only RESULT_OK is handled here. Codes 1122 and 1123 consume the result by returning
        // true, and anything else, including a cancel, falls through to super. The return value of
        // uploadAlbum is ignored.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case 1122:
                    saveFile();
                    return true;
                case 1123:
                    uploadAlbum(data);
                    return true;
            }
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }

    private void saveFile() {
        // Polling and bitmap decoding run on a background thread, so the UI thread does not block
        // while the camera file is written.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isPhotoSave=false;
                File file;
                // Checks up to 6 times with a 500 ms sleep between tries, about 3 seconds in all,
                // for the camera's output file to appear, and stops at the first hit.
                for(int i=0;i<6;i++){
                    file = new File(path);
                    if(file.exists()){
                        file = new File(getFilePath());
                        if (file.exists()) {
                            isPhotoSave=true;
                            break;
                        }
                    }
                    try {
                        Thread.sleep(500);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(!isPhotoSave){
                    // The toast is posted back to the UI thread because this code runs on the
                    // worker thread.
                    request.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            request.showToast("图片保存失败");
                        }
                    });
                }else{
                    // 按拍摄角度旋转并压缩后覆盖原图,再上传
                    int bitmapDegree = ConvertUtil.getBitmapDegree(getFilePath());
                    Bitmap bitmap = ConvertUtil.getCompressedBmp(getFilePath());
                    // Rotation only happens when the reported degree is positive. A degree of 0
                    // keeps the compressed bitmap as it is.
                    if ( bitmapDegree > 0) {
                        bitmap = ConvertUtil.rotateBitmapByDegree(bitmap, bitmapDegree);
                    }
                    ConvertUtil.saveBitmap(getFilePath(), bitmap);
                    // The bitmap is recycled only after saveBitmap has written it, which frees its
                    // memory before the upload starts.
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    // upLoadPic shows a loading dialog and toasts, so it is posted to the UI
                    // thread.
                    request.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            upLoadPic();
                        }
                    });
                }
            }
        }).start();
    }

    private boolean uploadAlbum(Intent data) {
        if (!checkSD()) {
            return true;
        }
        // Resolves the picked content URI to a filesystem path. A null result means the image
        // cannot be read, and a toast is shown.
        String path = ConvertUtil.getPath(request.getActivity(), data.getData());
        if (path == null) {
            request.showToast("图片保存失败");
            return false;
        }
        File file = new File(path);
        // This local path shadows the field. The source image is read from here, but the
        // compressed copy is written to getFilePath(), the target built by initImgFilePath, and
        // that copy is what upLoadPic sends.
        if(file.exists()){
            try {
                Thread.sleep(500);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap bitmap = ConvertUtil.getCompressedBmp(path);
            ConvertUtil.saveBitmap(getFilePath(), bitmap);
            if(bitmap!=null){
                bitmap.recycle();
            }
            upLoadPic();
        } else {
            request.showToast("图片保存失败");
        }
        return false;
    }
}
