/*
 * Connects a face and ID-card capture helper to an uploader for one page, so that each capture
 * ends in an upload and each upload result reaches the base class's callbacks. toFaceLiveness,
 * toIdCardFront and toIdCardBack start a capture. The capture helper then reports an image path to
 * a listener set in initLisenter, which builds a file URI and calls uploadImage with the matching
 * type constant. The uploader's callbacks hand the URI on to faceSuccess, idCardFrontSuccess or
 * idCardBackSuccess when those are set. Both helpers are created in initView, so setExtParams and
 * initLisenter work only after it has run.
 */
package com.module.openplatform.personal;

import android.content.Intent;

import com.common.BuriedPointCount;
import com.common.repository.http.entity.openapi.CCFileBean;
import com.framework.page.Page;
import com.main.app.R;
import com.megvii.FaceIdcardHelper;
import com.megvii.OnFaceIdCardLisenter;
import com.module.cc.person_info.ocr.BaseFaceCardViewHolder;
import com.util.CommonCallBack;

import java.util.Map;

public class OpenAPIFaceIdCardViewHolder extends BaseFaceCardViewHolder {

    /**
     * Drives face liveness and ID-card capture. It also needs activity results, which
     * onActivityResult forwards to it.
     */
    private FaceIdcardHelper faceHelper;

    /**
     * 上传人脸和身份证的帮助类
     */
    private OpenUploadRecognHelper uploadAndRecognHelper;

    public OpenAPIFaceIdCardViewHolder(Page page) {
        super(page);
    }

    @Override
    protected void initView() {
        faceHelper = new FaceIdcardHelper(page.activity(), R.drawable.cc_personal_facepp_mask_skin);
        uploadAndRecognHelper = new OpenUploadRecognHelper(page);
    }

    /**
     * 设置通用上传接口的参数
     */
    public void setExtParams(Map<String, String> params) {
        // The uploader keeps this map by reference and sends it with every later upload from this
        // holder.
        uploadAndRecognHelper.setParams(params);
    }

    /**
     * 开始人脸识别
     *
     * @param facePic 弹窗中展示的人脸照片
     */
    @Override
    public void toFaceLiveness(final String facePic) {
        // Liveness starts only from the dialog's callback, after the face photo has been shown.
        showFaceImageDialog(facePic, new CommonCallBack<Void>() {
            @Override
            public void call(Void data) {
                faceHelper.toFaceLiveness();
            }
        });
    }

    /**
     * 开始拍照识别（正面）
     */
    @Override
    public void toIdCardFront() {
        // Front passes 1 and back passes 2 as the side argument, with the same capture helper.
        showTakePhotoDialog(page.context(), faceHelper, 1);
    }

    /**
     * 开始拍照识别（背面）
     */
    @Override
    public void toIdCardBack() {
        showTakePhotoDialog(page.context(), faceHelper, 2);
    }

    @Override
    protected void initLisenter() {
        faceHelper.setOnFaceLisenter(new OnFaceIdCardLisenter() {
            @Override
            public void onSuccess(String imagePath) {
                // Each capture success logs an event and uploads the image. A capture failure logs
                // an event and shows a toast, with no upload.
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_face1,"人脸识别SDK识别成功");
                String facePic = "file://" + imagePath + "?" + System.currentTimeMillis();
                // Name and ID number are sent empty for every upload from this holder.
                uploadAndRecognHelper.uploadImage(OpenUploadRecognHelper.TYPE_IDCARD_FACE, "", "", facePic);
            }

            @Override
            public void onFail() {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_face1,"人脸识别SDK识别失败");
                page.showToast("人脸识别失败！");
            }
        });
        faceHelper.setOnIdCardBackLisenter(new OnFaceIdCardLisenter() {
            @Override
            public void onSuccess(final String imagePath) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1,"身份证反面SDK识别成功");
                String facePic = "file://" + imagePath + "?" + System.currentTimeMillis();
                uploadAndRecognHelper.uploadImage(OpenUploadRecognHelper.TYPE_IDCARD_BACK, "", "", facePic);
            }

            @Override
            public void onFail() {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1,"身份证反面SDK识别失败");
                page.showToast("身份证反面识别失败！");
            }
        });
        faceHelper.setOnIdCardFrontLisenter(new OnFaceIdCardLisenter() {
            @Override
            public void onSuccess(String imagePath) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf,"身份证正面SDK识别成功");
                String facePic = "file://" + imagePath + "?" + System.currentTimeMillis();
                uploadAndRecognHelper.uploadImage(OpenUploadRecognHelper.TYPE_IDCARD_FRONT, "", "", facePic);
            }

            @Override
            public void onFail() {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf,"身份证正面SDK识别失败");
                page.showToast("身份证正面识别失败！");
            }
        });

        // Upload failures only log an event here, because the uploader has already shown the error
        // in a dialog.
        uploadAndRecognHelper.setUploadFaceCall(new OpenUploadRecognHelper.UploadFaceOrIdcardCall() {

            @Override
            public void onSuccess(String fileUrl) {
                if (faceSuccess != null) {
                    faceSuccess.onFaceSuccess(fileUrl);
                }
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardz1,"人脸识别上传成功");
            }

            @Override
            public void onFail(String fileUrl) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardz1,"人脸识别上传失败");
            }
        });
        uploadAndRecognHelper.setUploadIdCardFaontCall(new OpenUploadRecognHelper.UploadIdcardNumCall() {
            @Override
            public void onSuccess(final String fileUrl, final CCFileBean.IdCardInfoBean cardInfo) {
                //识别成功回调
                String  name = cardInfo.getName();
                // The recognised name and ID number from the response are passed on together with
                // the local file URI.
                String idcardNumber = cardInfo.getId_number();
                if (idCardFrontSuccess != null) {
                    idCardFrontSuccess.onFaceSuccess(fileUrl, name, idcardNumber);
                }

                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardz1,"身份证正面上传成功");
            }

            @Override
            public void onFail(String fileUrl) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardz1,"身份证正面上传失败");
            }
        });
        uploadAndRecognHelper.setUploadIdCardBackCall(new OpenUploadRecognHelper.UploadFaceOrIdcardCall() {
            @Override
            public void onSuccess(String fileUrl) {
                if (idCardBackSuccess != null) {
                    idCardBackSuccess.onFaceSuccess(fileUrl);
                }
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1,"身份证反面上传成功");
            }

            @Override
            public void onFail(final String fileUrl) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1,"身份证反面上传失败");
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Capture results arrive only through this call, so the hosting page must forward its
        // activity results here.
        faceHelper.onActivityResult(requestCode, resultCode, data);
    }
}
