/*
 * Uploads a face or ID-card image to the open API together with caller-supplied params. The result
 * goes to one of three optional callbacks, chosen by the type constant. uploadImage shows a
 * loading indicator and sends the request, and the callback built for each request hides it on
 * both outcomes. On success it shows a toast and calls onSuccess with the local image URI, adding
 * the response's ID-card info for the front side. On failure it shows the error message in a
 * dialog, then calls the matching onFail.
 */
package com.module.openplatform.personal;

import android.text.TextUtils;

import com.common.dialog.DialogManager;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.openapi.CCFileBean;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.framework.utils.ToastUtil;
import com.framework.utils.ViewUtil;
import com.module.app.MyApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * 人脸和身份证上传帮助类
 */
public class OpenUploadRecognHelper {

    /**
     * Marks an int parameter as expected to be one of the TYPE constants. With SOURCE retention
     * and no elements, it is not checked at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenAPIOcrType {

    }

    /**
     * These values are sent as ocrType and also select which callback handles the response.
     */
    public final static int TYPE_IDCARD_FRONT = 0;  //身份证正面识别
    public final static int TYPE_IDCARD_BACK = 1;  //身份证反面识别
    public final static int TYPE_IDCARD_FACE = 2;  //人脸识别

    private UploadFaceOrIdcardCall uploadFaceCall;
    private UploadIdcardNumCall uploadIdCardFaontCall;
    private UploadFaceOrIdcardCall uploadIdCardBackCall;

    /**
     * Held by reference and passed as-is, so it is null if setParams was never called.
     */
    private Map<String, String> params;
    private Page page;

    public OpenUploadRecognHelper(Page page) {
        this.page = page;

    }

    /**
     * 设置对应的参数用于通用上传接口
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setUploadFaceCall(UploadFaceOrIdcardCall uploadFaceCall) {
        this.uploadFaceCall = uploadFaceCall;
    }

    public void setUploadIdCardFaontCall(UploadIdcardNumCall uploadIdCardFaontCall) {
        this.uploadIdCardFaontCall = uploadIdCardFaontCall;
    }

    public void setUploadIdCardBackCall(UploadFaceOrIdcardCall uploadIdCardBackCall) {
        this.uploadIdCardBackCall = uploadIdCardBackCall;
    }


    /**
     * 上传图片到服务端
     *
     * @param imgFileUri 识别的图片路径
     */
    public void uploadImage(@OpenAPIOcrType int ocrType, String name, String idNumber, String imgFileUri) {
        // A null or empty URI does nothing: no loading, no request and no callback.
        if (!TextUtils.isEmpty(imgFileUri)) {
            MyApplication.loadingDefault(page.activity());
            // idNumber comes before name in this call, unlike in this method's own signature.
            HttpApi.openApi().uploadFaceIdaCardImage(page,
                    params, ocrType,idNumber, name, imgFileUri, createUpdateImgCallback(ocrType, imgFileUri));
        }
    }

    /**
     * Captures type and URI for each request, so every response is matched to its own upload. The
     * fileUrl passed to every callback is this local URI, not a server address.
     */
    private HttpCallback<CCFileBean> createUpdateImgCallback(final int type, final String imgFileUri) {
        return new HttpCallback<CCFileBean>() {
            @Override
            public void onSuccess(int code, String message, CCFileBean data) {
                ViewUtil.hideLoading();
                // At most one branch runs for a given type. If that callback is null, no toast is
                // shown either.
                if (TYPE_IDCARD_FACE == type && uploadFaceCall != null) {//人脸
                    showToast("人脸识别上传成功");
                    uploadFaceCall.onSuccess(imgFileUri);
                }
                if (type == TYPE_IDCARD_FRONT && uploadIdCardFaontCall != null) {//正面身份证
                    showToast("身份证正面上传成功");
                    //识别成功回调
                    uploadIdCardFaontCall.onSuccess(imgFileUri,data.getId_card_info());
                }
                if (TYPE_IDCARD_BACK == type && uploadIdCardBackCall != null) {//反面身份证
                    showToast("身份证背面上传成功");
                    uploadIdCardBackCall.onSuccess(imgFileUri);
                }
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                // The error dialog is shown for every type, including values outside the three
                // constants, before any onFail call.
                showErrorToast(error.getErrMessage());
                switch (type) {
                    case TYPE_IDCARD_FRONT:
                        if (uploadIdCardFaontCall != null) {
                            uploadIdCardFaontCall.onFail(imgFileUri);
                        }
                        break;
                    case TYPE_IDCARD_BACK:
                        if (uploadIdCardBackCall != null) {
                            uploadIdCardBackCall.onFail(imgFileUri);
                        }
                        break;
                    case TYPE_IDCARD_FACE:
                        if (uploadFaceCall != null) {
                            uploadFaceCall.onFail(imgFileUri);
                        }
                        break;
                }
            }
        };
    }

    private void showToast(String msg) {
        ToastUtil.show(page.activity(), msg);
    }

    /**
     * Shows the message in a normal dialog, not a toast.
     */
    private void showErrorToast(String msg) {
        DialogManager.showNormalDialog(page.activity(), msg);
    }


    public interface UploadFaceOrIdcardCall {

        void onSuccess(String fileUrl);

        void onFail(String fileUrl);
    }

    public interface UploadIdcardNumCall {

        void onSuccess(String fileUrl,CCFileBean.IdCardInfoBean cardInfo);

        void onFail(String fileUrl);
    }
}
