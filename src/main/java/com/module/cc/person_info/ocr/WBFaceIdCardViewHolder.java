/*
 * Implements the capture flow on top of WBFaceIdcardHelper and WbCloudOcrSDK, where no image is
 * uploaded and a capture counts only after the server confirms it. Each SDK success builds a file
 * URL with a millis query and posts a notice carrying a mode string, the helper's result sign and
 * the order number for that capture kind. When the notice succeeds, successCallBack fires the
 * matching base listener, taking the front card's name and number from the SDK's stored result,
 * and noticeSuccessPoint records the outcome. The three mode strings tie the listeners, the
 * request and both switches together.
 */
package com.module.cc.person_info.ocr;

import android.content.Intent;

import com.common.BuriedPointCount;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.framework.utils.ViewUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.cc.person_info.ocr.webank.WBFaceIdCardLisenter;
import com.module.cc.person_info.ocr.webank.WBFaceIdcardHelper;
import com.module.cc.person_info.ocr.webank.bean.WBSignRequestBean;
import com.util.CommonCallBack;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

/**
 * 人脸识别，身份证识别 腾讯SDK
 */

public class WBFaceIdCardViewHolder extends BaseFaceCardViewHolder {

    private WBFaceIdcardHelper faceHelper;// 人脸识别帮助类

    public WBFaceIdCardViewHolder(Page page) {
        super(page);
    }

    @Override
    protected void initView() {
        // Created here so that initLisenter, which the superclass constructor calls next, can
        // register listeners on it.
        this.faceHelper = new WBFaceIdcardHelper(page);
    }

    @Override
    public void toFaceLiveness(String facePic) {
        showFaceImageDialog(facePic, new CommonCallBack<Void>() {
            @Override
            public void call(Void aVoid) {
                faceHelper.toFaceLiveness();
            }
        });
    }

    @Override
    public void toIdCardFront() {
        showTakePhotoDialog(page.context(), faceHelper, 1);
    }

    @Override
    public void toIdCardBack() {
        showTakePhotoDialog(page.context(), faceHelper, 2);
    }

    @Override
    protected void initLisenter() {

        //人脸回调
        faceHelper.setOnFaceLisenter(new WBFaceIdCardLisenter() {
            @Override
            public void onSuccess(String imagePath) {

                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_face1, "腾讯-人脸识别SDK识别成功");

                final String facePic = "file://" + imagePath + "?" + System.currentTimeMillis();
                // The face notice pairs the FACE_LIVENESS mode with the face order number; the
                // card branches below use their own modes and order numbers.
                sendWBOcrFaceNotice("FACE_LIVENESS", faceHelper.getResultSign()
                        , faceHelper.getFaceOrderNo(), facePic);
            }

            @Override
            public void onFail() {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_face1, "腾讯-人脸识别SDK识别失败");
                page.showToast("人脸识别失败！");
            }
        });
        //身份证反面回调
        faceHelper.setOnIdCardBackLisenter(new WBFaceIdCardLisenter() {
            @Override
            public void onSuccess(String imagePath) {

                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1, "腾讯-身份证反面SDK识别成功");

                final String idCardBackPic = "file://" + imagePath + "?" + System.currentTimeMillis();
                sendWBOcrFaceNotice("OCR_IDCARD_BACK", faceHelper.getResultSign()
                        , faceHelper.getIdBackOrderNo(), idCardBackPic);
            }

            @Override
            public void onFail() {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1, "腾讯-身份证反面SDK识别失败");
                page.showToast("身份证反面识别失败！");
            }
        });
        //身份证正面回调
        faceHelper.setOnIdCardFrontLisenter(new WBFaceIdCardLisenter() {
            @Override
            public void onSuccess(String imagePath) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf, "腾讯-身份证正面SDK识别成功");

                final String idCardFrontPic = "file://" + imagePath + "?" + System.currentTimeMillis();
                sendWBOcrFaceNotice("OCR_IDCARD_FRONT", faceHelper.getResultSign()
                        , faceHelper.getIdFrontOrderNo(), idCardFrontPic);
            }

            @Override
            public void onFail() {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf, "腾讯-身份证正面SDK识别失败");
                page.showToast("身份证正面识别失败！");
            }
        });


    }

    /**
     * 请求服务器
     */
    private void sendWBOcrFaceNotice(final String mode, String sgin, String orderNo, final String filePath) {
        // The loading view opened here is hidden at the start of both HTTP callbacks.
        MyApplication.loadingDefault(page.activity());
        WBSignRequestBean requestBean = new WBSignRequestBean();
        requestBean.setMode(mode); // 模式
        requestBean.setSign(sgin); // 签名
        requestBean.setOrderNo(orderNo); // 订单号

        HttpApi.app().getWBOcrFaceNotice(page, requestBean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String string) {
                ViewUtil.hideLoading();
                // The listener fires before the tracking event; on failure only the event and a
                // toast with the server's message follow.
                successCallBack(mode, filePath);
                noticeSuccessPoint(mode, null);
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                noticeSuccessPoint(mode, error);
                page.showToast(error.getErrMessage());
            }
        });


    }

    /**
     * A null error means the notice succeeded and a non-null one means it failed; a mode outside
     * the three strings records nothing.
     */
    private void noticeSuccessPoint(String mode, HttpError isSuccess) {
        switch (mode) {
            case "FACE_LIVENESS":
                if (isSuccess == null) {
                    BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_face1, "腾讯-人脸识别通知成功");
                } else {
                    BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_face1, "腾讯-人脸识别通知失败");
                }
                break;
            case "OCR_IDCARD_FRONT":
                if (isSuccess == null) {
                    BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf, "腾讯-身份证正面通知成功");
                } else {
                    BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf, "腾讯-身份证正面通知失败");
                }
                break;
            case "OCR_IDCARD_BACK":
                if (isSuccess == null) {
                    BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1, "腾讯-身份证反面通知成功");
                } else {
                    BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1, "腾讯-身份证反面通知失败");
                }
                break;
        }
    }

    /**
     * 根据类型回调结果
     *
     * @param mode     类型
     * @param filePath 图片路径
     */
    private void successCallBack(String mode, String filePath) {
        // The mode must be one of the three strings passed by the listeners; any other value
        // notifies no one.
        switch (mode) {
            case "FACE_LIVENESS":
                if (faceSuccess != null) {
                    faceSuccess.onFaceSuccess(filePath);
                }
                break;
            case "OCR_IDCARD_FRONT":
                if (idCardFrontSuccess != null) {
                    // Name and card number come from the SDK's last stored result at the moment
                    // the notice succeeds, not from data passed along with the capture.
                    EXIDCardResult result_positive = WbCloudOcrSDK.getInstance().getResultReturn();
                    idCardFrontSuccess.onFaceSuccess(filePath, result_positive.name, result_positive.cardNum);
                }
                break;
            case "OCR_IDCARD_BACK":
                if (idCardBackSuccess != null) {
                    idCardBackSuccess.onFaceSuccess(filePath);
                }
                break;
        }
    }

    /**
     * Results are not forwarded anywhere, so this holder acts on nothing from the host's activity
     * results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
