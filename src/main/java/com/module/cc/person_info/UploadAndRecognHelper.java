/*
 * Uploads face and ID-card photos to the server and runs server-side ID-card recognition,
 * reporting through listener interfaces. uploadImage sends a file with a photo type ("10", "11" or
 * "12") and an OCR type. The callback built for each upload passes the result to whichever of
 * three optional listeners matches that type. serverRecognitionIdcard uploads an ID-card image,
 * checks that the recognized side matches the side asked for, and reports success or failure to
 * the caller's listener. Short notices appear as toasts, while errors appear as dialogs.
 */
package com.module.cc.person_info;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.common.dialog.DialogManager;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.cc.megvii_face.OCRResponseBean;
import com.common.repository.http.param.FileBean;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.framework.utils.ToastUtil;
import com.framework.utils.ViewUtil;
import com.module.app.MyApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UploadAndRecognHelper {

    /**
     * Values sent as the "ocrtype" field of an upload.
     */
    public static final String TYPE_OCR="1";
    public static final String TYPE_UNOCR="2";
    private Page page;
    /**
     * Source-only marker annotations for the uploadImage parameters; they are dropped at compile
     * time and have no members, so they do not limit which strings are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface OCRType{}

    @Retention(RetentionPolicy.SOURCE)
    @interface TakePhotoType {
    }

    public UploadAndRecognHelper(Page page){
        this.page=page;
    }


    /**
     * Each of the three listeners is optional; an unset one just means that photo type's result is
     * not reported.
     */
    private UploadFaceOrIdcardCall uploadFaceCall;
    public void setUploadFaceCall(UploadFaceOrIdcardCall uploadFaceCall) {
        this.uploadFaceCall = uploadFaceCall;
    }

    private UploadFaceOrIdcardCall uploadIdCardFaontCall;
    public void setUploadIdCardFaontCall(UploadFaceOrIdcardCall uploadIdCardFaontCall) {
        this.uploadIdCardFaontCall = uploadIdCardFaontCall;
    }

    private UploadFaceOrIdcardCall uploadIdCardBackCall;
    public void setUploadIdCardBackCall(UploadFaceOrIdcardCall uploadIdCardBackCall) {
        this.uploadIdCardBackCall = uploadIdCardBackCall;
    }

    /**
     * 上传图片
     * @param ocrType OCR识别类型
     * @param type 上传的图片类型（"10"人脸、"11"身份证正面、"12"身份证背面）
     * @param imgFileUri 文件路径
     */
    public void uploadImage(@OCRType String ocrType, @TakePhotoType String type, String imgFileUri) {
        // A null or empty URI sends no request and shows no loading view.
        if (!TextUtils.isEmpty(imgFileUri)) {
            MyApplication.loadingDefault(page.activity());
            FileBean fileBean = new FileBean();
            // The file is sent under the "attach" key, with the photo type and OCR type as extra
            // form fields.
            fileBean.setUpLoadKey("attach");
            fileBean.addExtraParms("type",type);
            fileBean.addExtraParms("ocrtype",ocrType);

            fileBean.setFileSrc(Uri.parse(imgFileUri).getPath());
            HttpApi.cc().uploadImage(page, fileBean, createUpdateImgCallback(type,imgFileUri));
        }
    }

    /**
     * Captures the photo type and URI, so each upload's result reaches the right listener with the
     * URI that was sent.
     */
    private HttpCallback<String> createUpdateImgCallback(String type,String imgFileUri) {
        return new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                ViewUtil.hideLoading();
                // The branches are independent checks on type; a type other than "10", "11" or
                // "12" only hides the loading view on success.
                if (type.equals("10")&&uploadFaceCall!=null) {
                    showToast("人脸识别上传成功");
                    uploadFaceCall.onSuccess(imgFileUri);
                }

                if (type.equals("11")&&uploadIdCardFaontCall!=null) {
                    showToast("身份证正面上传成功");
                    uploadIdCardFaontCall.onSuccess(imgFileUri);
                }

                if (type.equals("12")&&uploadIdCardBackCall!=null) {
                    showToast("身份证背面上传成功");
                    uploadIdCardBackCall.onSuccess(imgFileUri);
                }
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                showErrorToast(error.getErrMessage());

                // The error dialog is always shown; the listener for the matching type, if set,
                // then receives the failed URI.
                switch (type){
                    case "10":
                        if (uploadFaceCall!=null){
                            uploadFaceCall.onFail(imgFileUri);
                        }
                        break;
                    case "11":
                        if (uploadIdCardFaontCall!=null){
                            uploadIdCardFaontCall.onFail(imgFileUri);
                        }
                        break;
                    case "12":
                        if (uploadIdCardBackCall!= null){
                            uploadIdCardBackCall.onFail(imgFileUri);
                        }
                        break;
                }
            }
        };
    }


    /**
     * 身份证识别
     */
    public void serverRecognitionIdcard(boolean isFront, Activity context, String idcardUrl, RecognitionIdcardCall recognitionIdcardCall) {
        Uri imgUri = Uri.parse(idcardUrl);
        MyApplication.loadingDefault(context);
        FileBean fileBean = new FileBean();
        fileBean.setUpLoadKey("image_file");
        fileBean.setFileSrc(imgUri.getPath());
        HttpApi.cc().uploadFacePlusIdcard(page, fileBean, new HttpCallback<OCRResponseBean>() {
            @Override
            public void onSuccess(int code, String message, OCRResponseBean data) {
                MyApplication.hideLoading();
                if ((!isFront && "back".equals(data.getSide())) || (isFront && "front".equals(data.getSide()))) {
                    // 回调识别成功
                    if (recognitionIdcardCall != null) {
                        recognitionIdcardCall.onSuccess(data);
                    }
                } else {
                    // The dialog asks for the other side when the wrong side was recognized, and
                    // for an ID card at all when the side is neither value.
                    if(!isFront && "front".equals(data.getSide())){
                        showErrorToast("请拍摄身份证反面！");
                    }else if(isFront && "back".equals(data.getSide())){
                        showErrorToast("请拍摄身份证正面！");
                    }else{
                        showErrorToast("请拍摄身份证!");
                    }

                    // 回调识别失败
                    if (recognitionIdcardCall != null) {
                        // Failure hands back the original URI so the caller can retake or discard
                        // that photo.
                        recognitionIdcardCall.onFail(idcardUrl);
                    }
                }
            }

            @Override
            public void onFailed(HttpError error) {
                MyApplication.hideLoading();
                showErrorToast("身份证识别失败");
                if (recognitionIdcardCall != null) {
                    recognitionIdcardCall.onFail(idcardUrl);
                }
            }
        });
    }

    /**
     * A short toast, used for upload success.
     */
    private void showToast(String msg){
        ToastUtil.show(page.activity(), msg);
    }

    /**
     * A dialog the user must dismiss, used for every error.
     */
    private void showErrorToast(String msg){
        DialogManager.showNormalDialog(page.activity(), msg);
    }

    /**
     * 身份证识别回调
     */
    public interface RecognitionIdcardCall {
        void onSuccess(OCRResponseBean data);

        void onFail(String idcardUrl);
    }

    /**
     * 人脸或身份证上传结果回调
     */
    public interface UploadFaceOrIdcardCall {
        /**
         * Receives the local URI of the uploaded image, not a server URL.
         */
        void onSuccess(String faceUri);

        void onFail(String faceUri);
    }


}
