/*
 * Adapts face liveness and ID-card OCR flows to the IFaceIdCard interface: each call shows a
 * loading view, runs the face or OCR helper, hides loading on either result, and forwards an image
 * location to the matching listener. Face results arrive as base64 image data that is written to a
 * file first, while OCR results already carry front or back image sources. Order numbers and the
 * latest result sign are kept for callers to read after a success.
 */
package com.module.cc.person_info.ocr.webank;

import android.app.Activity;
import android.content.Context;

import com.framework.page.Page;
import com.framework.utils.ViewUtil;
import com.megvii.IFaceIdCard;
import com.module.app.MyApplication;
import com.util.Utils;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

public class WBFaceIdcardHelper extends IFaceIdCard {

    private Activity activity;

    private WBFaceHelper faceHelper;
    private WBOcrHelper ocrHelper;

    /**
     * Fixed name, so each successful face check writes to the same file name.
     */
    private final String faceFileName = "wb_face.png";

    private WBFaceIdCardLisenter onIdCardFrontLisenter, onIdCardBackLisenter, onFaceLisenter;

    /**
     * resultSign is shared by the face check and both OCR sides; whichever succeeded last sets it.
     */
    private String faceOrderNo, idFrontOrderNo, idBackOrderNo, resultSign;

    public WBFaceIdcardHelper(Page page) {
        activity = page.activity();
        faceHelper = new WBFaceHelper(page);
        ocrHelper = new WBOcrHelper(page);
    }

    private Context getContext() {
        return activity;
    }

    @Override
    public void toFaceLiveness() {
        MyApplication.loadingDefault(activity);
        faceHelper.startFace(new WBCallBack<WbFaceVerifyResult>() {
            @Override
            public void onSuccess(WbFaceVerifyResult resultData) {
                ViewUtil.hideLoading();
                // Read after success from the face helper, which stored it when the SDK started.
                faceOrderNo = faceHelper.getOrderNo();
                resultSign = resultData.getSign();
                if (onFaceLisenter != null) {
                    onFaceLisenter.onSuccess(getFilePath(resultData.getUserImageString(), faceFileName));
                }
            }

            @Override
            public void onFail() {
                ViewUtil.hideLoading();
                if (onFaceLisenter != null) {
                    onFaceLisenter.onFail();
                }
            }
        });
    }

    @Override
    public void toIdCrad(final boolean isFront) {
        MyApplication.loadingDefault(activity);
        WbCloudOcrSDK.WBOCRTYPEMODE type
                = isFront ? WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide
                : WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide;
        ocrHelper.startOcr(type, new WBCallBack<WbCloudOcrSDK>() {
            @Override
            public void onSuccess(WbCloudOcrSDK resultData) {
                ViewUtil.hideLoading();
                EXIDCardResult result = resultData.getResultReturn();
                resultSign = result.sign;
                // The order number is recorded only when the matching listener is set, so without
                // a listener the getter keeps its earlier value.
                if (isFront) {
                    if (onIdCardFrontLisenter != null) {
                        idFrontOrderNo = ocrHelper.getOrderNo();
                        onIdCardFrontLisenter.onSuccess(result.frontFullImageSrc);
                    }
                } else {
                    if (onIdCardBackLisenter != null) {
                        idBackOrderNo = ocrHelper.getOrderNo();
                        onIdCardBackLisenter.onSuccess(result.backFullImageSrc);
                    }
                }
            }

            @Override
            public void onFail() {
                ViewUtil.hideLoading();
                if (isFront) {
                    if (onIdCardFrontLisenter != null) {
                        onIdCardFrontLisenter.onFail();
                    }
                } else {
                    if (onIdCardBackLisenter != null) {
                        onIdCardBackLisenter.onFail();
                    }
                }
            }
        });
    }

    /**
     * Writes the base64 face image to a file through Utils and returns that file's path.
     */
    private String getFilePath(String base64ImageData, String fileName) {
        return Utils.base64ImageToPath(getContext(), base64ImageData, fileName);
    }

    public void setOnIdCardFrontLisenter(WBFaceIdCardLisenter onIdCardFrontLisenter) {
        this.onIdCardFrontLisenter = onIdCardFrontLisenter;
    }

    public void setOnIdCardBackLisenter(WBFaceIdCardLisenter onIdCardBackLisenter) {
        this.onIdCardBackLisenter = onIdCardBackLisenter;
    }

    public void setOnFaceLisenter(WBFaceIdCardLisenter onFaceLisenter) {
        this.onFaceLisenter = onFaceLisenter;
    }

    public String getFaceOrderNo() {
        return faceOrderNo;
    }

    public String getIdFrontOrderNo() {
        return idFrontOrderNo;
    }

    public String getIdBackOrderNo() {
        return idBackOrderNo;
    }

    public String getResultSign() {
        return resultSign;
    }
}
