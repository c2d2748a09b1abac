/*
 * Implements the capture flow with FaceIdcardHelper for SDK capture, TakePhotoHelper for plain
 * camera photos and UploadAndRecognHelper for uploads and server OCR. A public to* method opens a
 * sheet dialog, the chosen helper starts its capture, and the host's activity result comes back
 * through onActivityResult into the helper listeners registered in initLisenter. Face and
 * card-back captures notify the base listener at once and then upload, while a card-front capture
 * must first pass server recognition, which supplies the name and ID number before the listener
 * fires and the image is uploaded. Each step also sends a tracking event.
 */
package com.module.cc.person_info.ocr;

import android.content.Intent;
import android.util.Log;

import com.common.BuriedPointCount;
import com.common.repository.http.entity.cc.megvii_face.OCRResponseBean;
import com.framework.page.Page;
import com.main.app.R;
import com.megvii.FaceIdcardHelper;
import com.megvii.OnFaceIdCardLisenter;
import com.module.cc.person_info.TakePhotoHelper;
import com.module.cc.person_info.UploadAndRecognHelper;
import com.util.CommonCallBack;

/**
 * 人脸识别，身份证识别
 */

public class FaceIdCardViewHolder extends BaseFaceCardViewHolder {

    private FaceIdcardHelper faceHelper;// 人脸识别帮助类
    private TakePhotoHelper photoHelper;
    private UploadAndRecognHelper uploadAndRecognHelper; //上传并识别


    public FaceIdCardViewHolder(Page page) {
        super(page);
    }

    @Override
    protected void initView() {
        // All three helpers are created here because the superclass constructor calls initLisenter
        // next, which registers listeners on them; the fields have no initializers, so these
        // assignments survive.
        this.faceHelper = new FaceIdcardHelper(page.activity(), R.drawable.cc_personal_facepp_mask_skin);
        this.uploadAndRecognHelper = new UploadAndRecognHelper(page);
        this.photoHelper = new TakePhotoHelper(page);
    }

    @Override
    public void toFaceLiveness(String facePic) {
        showFaceImageDialog(facePic, new CommonCallBack<Void>() {
            @Override
            public void call(Void aVoid) {
                // Liveness starts only when the user picks the recognition item in the sheet.
                faceHelper.toFaceLiveness();
            }
        });
    }

    @Override
    public void toIdCardFront() {
        // Code 1 makes the shared sheet start a front scan; code 2 below starts a back scan.
        showTakePhotoDialog(page.context(), faceHelper, 1);
    }

    @Override
    public void toIdCardBack() {
        showTakePhotoDialog(page.context(), faceHelper, 2);
    }

    @Override
    protected void initLisenter() {
        //人脸回调
        faceHelper.setOnFaceLisenter(new OnFaceIdCardLisenter() {
            @Override
            public void onSuccess(String imagePath) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_face1, "人脸识别SDK识别成功");

                String facePic = "file://" + imagePath + "?" + System.currentTimeMillis();
                Log.e("setOnFaceLisenter", "facePic" + facePic);
                if (faceSuccess != null) {
                    faceSuccess.onFaceSuccess(facePic);
                }
                // The upload is given the raw imagePath, not the file URL built above.
                uploadAndRecognHelper.uploadImage("1", "10", imagePath);
            }

            @Override
            public void onFail() {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_face1, "人脸识别SDK识别失败");
                page.showToast("人脸识别失败！");
            }
        });

        //身份证反面回调
        faceHelper.setOnIdCardBackLisenter(new OnFaceIdCardLisenter() {
            @Override
            public void onSuccess(String imagePath) {

                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1, "身份证反面SDK识别成功");

                String idCardBackPic = "file://" + imagePath + "?" + System.currentTimeMillis();
                if (idCardBackSuccess != null) {
                    idCardBackSuccess.onFaceSuccess(idCardBackPic);
                }
                // Unlike the face branch, this upload is given the file URL with its millis query,
                // not the raw path.
                uploadAndRecognHelper.uploadImage("1", "12", idCardBackPic);
            }

            @Override
            public void onFail() {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1, "身份证反面SDK识别失败");
                page.showToast("身份证反面识别失败！");
            }
        });

        //身份证正面回调
        faceHelper.setOnIdCardFrontLisenter(new OnFaceIdCardLisenter() {
            @Override
            public void onSuccess(String imagePath) {

                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf, "身份证正面SDK识别成功");

                String idCardFrontPic = "file://" + imagePath + "?" + System.currentTimeMillis();
                // The front listener is not called here; recognitionIdcard calls it only after
                // server OCR succeeds.
                recognitionIdcard(idCardFrontPic);
            }

            @Override
            public void onFail() {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf, "身份证正面SDK识别失败");
                page.showToast("身份证正面识别失败！");
            }
        });

        //拍照回调
        photoHelper.setTakePhotoCallLisenter(new TakePhotoHelper.TakePhotoCallLisenter() {
            @Override
            public void onSuccess(int requestCode, String imgUrl) {
                if (requestCode == 1) {//拍照的身份正面回调
                    String idCardFrontPic = imgUrl + "?" + System.currentTimeMillis();
                    recognitionIdcard(idCardFrontPic);
                } else if (requestCode == 2) { //拍照的身份证反面
                    String idCardBackPic = imgUrl + "?" + System.currentTimeMillis();
                    if (idCardBackSuccess != null) {
                        idCardBackSuccess.onFaceSuccess(idCardBackPic);
                    }
                }
            }
        });

        // These three upload callbacks only record tracking events and change no state.
        uploadAndRecognHelper.setUploadFaceCall(new UploadAndRecognHelper.UploadFaceOrIdcardCall() {
            @Override
            public void onSuccess(String fileUrl) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardz1, "人脸识别上传成功");
            }

            @Override
            public void onFail(String fileUrl) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardz1, "人脸识别上传失败");
            }
        });

        uploadAndRecognHelper.setUploadIdCardFaontCall(new UploadAndRecognHelper.UploadFaceOrIdcardCall() {
            @Override
            public void onSuccess(String fileUrl) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardz1, "身份证正面上传成功");
            }

            @Override
            public void onFail(String fileUrl) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardz1, "身份证正面上传失败");
            }
        });

        uploadAndRecognHelper.setUploadIdCardBackCall(new UploadAndRecognHelper.UploadFaceOrIdcardCall() {
            @Override
            public void onSuccess(String fileUrl) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1, "身份证反面上传成功");
            }

            @Override
            public void onFail(String fileUrl) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1, "身份证反面上传失败");
            }
        });

    }

    //识别身份证正面
    private void recognitionIdcard(final String fileUrl) {
        // On success the front listener gets the same URL that was recognized, and only then is
        // that URL uploaded; on failure only an event and a toast follow.
        uploadAndRecognHelper.serverRecognitionIdcard(true, page.activity(), fileUrl,
                new UploadAndRecognHelper.RecognitionIdcardCall() {
                    @Override
                    public void onSuccess(OCRResponseBean data) {
                        String name = data.getName();
                        String idcardNumber = data.getId_card_number();
                        if (idCardFrontSuccess != null) {
                            idCardFrontSuccess.onFaceSuccess(fileUrl, name, idcardNumber);
                        }
                        BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardz1, "身份证正面上传识别成功");
                        uploadAndRecognHelper.uploadImage("1", "11", fileUrl);
                    }

                    @Override
                    public void onFail(String fileUrl) {
                        BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardz1, "身份证正面上传识别失败");

                        page.showToast("身份证正面识别失败！");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to both helpers, the photo helper first.
        photoHelper.onActivityResult(requestCode, resultCode, data);
        faceHelper.onActivityResult(requestCode, resultCode, data);
    }
}
