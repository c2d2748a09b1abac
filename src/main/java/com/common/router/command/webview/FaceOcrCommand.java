/*
 * Bridges a web page's request for face liveness, ID-card or bank-card recognition to helper
 * classes, then reports the outcome back to that page as a JavaScript call. start picks a path
 * from the request's mode; each path shows a loading indicator, runs a helper with a callback, and
 * hides the indicator in both callback branches. Every callback fills an H5FaceOcrCallBean and
 * hands it to h5CallMethod, which serializes it and runs wbFaceOcrSuccess or wbFaceOcrFail in the
 * page's WebView.
 */
package com.common.router.command.webview;

import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.entity.H5FaceOcrCallBean;
import com.common.router.entity.H5FaceOcrCommandEntity;
import com.framework.utils.ConvertUtil;
import com.framework.utils.ViewUtil;
import com.module.app.MyApplication;
import com.module.cc.person_info.ocr.webank.WBCallBack;
import com.module.cc.person_info.ocr.webank.WBFaceHelper;
import com.module.cc.person_info.ocr.webank.WBOcrHelper;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXBankCardResult;
import com.webank.mbank.ocr.net.EXIDCardResult;

public class FaceOcrCommand extends Command<H5FaceOcrCommandEntity> {

    static {
        // The command is registered under both the numeric key 25 and the path "/h5/faceOcr"; the
        // path must match what typeConvertPath returns.
        register(FaceOcrCommand.class, H5FaceOcrCommandEntity.class, new int[]{25});
        register(FaceOcrCommand.class, H5FaceOcrCommandEntity.class, new String[]{"/h5/faceOcr"});
    }

    @Override
    public void start() {
        // Results go back through the page's WebView, so a request from any other page closes its
        // activity instead and produces no callback.
        if (!request.isWebViewPage()) {
            request.getActivity().finish();
            return;
        }

        // An unlisted mode matches no case, so nothing runs and the page gets no callback; a null
        // mode makes the string switch throw a NullPointerException.
        switch (request.getData().getMode()) {
            case "FACE_LIVENESS":// 人脸识别
                toFaceLiveness();
                break;
            case "OCR_IDCARD":// 身份证识别
            case "OCR_IDCARD_FRONT":// 身份证识别-正面
            case "OCR_IDCARD_BACK":// 身份证识别-反面
            case "OCR_BANK":// 银行卡识别
                toIdCrad(request.getData().getMode());
                break;
        }
    }

    /**
     * 人脸识别
     */
    private void toFaceLiveness() {
        final WBFaceHelper faceHelper = new WBFaceHelper(request.getPage());
        MyApplication.loadingDefault(request.getActivity());
        faceHelper.startFace(new WBCallBack<WbFaceVerifyResult>() {

            @Override
            public void onFail() {
                ViewUtil.hideLoading();
                // The failure bean carries only errorMsg, with no mode, unlike the OCR failure
                // path.
                H5FaceOcrCallBean callBean = new H5FaceOcrCallBean();
                callBean.errorMsg = "人脸识别失败";
                h5CallMethod(false, callBean);
            }

            @Override
            public void onSuccess(WbFaceVerifyResult resultData) {
                ViewUtil.hideLoading();
                H5FaceOcrCallBean callBean = new H5FaceOcrCallBean();
                callBean.mode = "FACE_LIVENESS";
                // userId and orderNo come from the helper instance captured above, so they
                // describe the session this same helper started.
                callBean.userId = faceHelper.getUserid();
                callBean.orderNo = faceHelper.getOrderNo();

                callBean.sign = resultData.getSign();
                h5CallMethod(true, callBean);
            }
        });
    }

    /**
     * 身份证及银行卡识别
     */
    private void toIdCrad(final String mode) {
        final WBOcrHelper ocrHelper = new WBOcrHelper(request.getPage());
        MyApplication.loadingDefault(request.getActivity());
        // getSDKType turns the mode into the SDK's scan type, for example "OCR_IDCARD_BACK"
        // becomes WBOCRSDKTypeBackSide.
        ocrHelper.startOcr(getSDKType(mode), new WBCallBack<WbCloudOcrSDK>() {

            @Override
            public void onFail() {
                ViewUtil.hideLoading();
                H5FaceOcrCallBean callBean = new H5FaceOcrCallBean();
                callBean.mode = mode;
                callBean.errorMsg = mode.equals("OCR_BANK") ? "银行卡识别失败" : "身份证识别失败";
                h5CallMethod(false, callBean);
            }

            @Override
            public void onSuccess(WbCloudOcrSDK resultData) {
                ViewUtil.hideLoading();
                EXIDCardResult result = resultData.getResultReturn();
                H5FaceOcrCallBean callBean = new H5FaceOcrCallBean();
                callBean.mode = mode;
                callBean.userId = ocrHelper.getUserid();
                callBean.orderNo = ocrHelper.getOrderNo();
                // Bank mode, or an ID result of null, reads the bank-card result held by the SDK
                // singleton; if that is null too, success is still reported with only mode, userId
                // and the helper's orderNo.
                if (mode.equals("OCR_BANK") || result == null) {
                    // 银行卡识别
                    EXBankCardResult bankCardResult = WbCloudOcrSDK.getInstance().getBankCardResult();
                    if (bankCardResult != null) {
                        // The bank-card branch sends an empty sign and replaces the helper's
                        // orderNo with the order number from the card result.
                        callBean.sign = "";
                        callBean.ocrId = bankCardResult.ocrId;
                        callBean.orderNo = bankCardResult.orderNo;
                        callBean.bankcardNo = bankCardResult.bankcardNo;
                    }
                } else {
                    // 身份证
                    callBean.orderNo = result.orderNo;
                    callBean.sign = result.sign;
                    callBean.name = result.name;
                    callBean.sex = result.sex;
                    callBean.nation = result.nation;
                    callBean.birth = result.birth;
                    callBean.address = result.address;
                    callBean.cardNum = result.cardNum;
                    callBean.ocrId = result.ocrId;
                    callBean.office = result.office;
                    callBean.validDate = result.validDate;
                }
                h5CallMethod(true, callBean);
            }
        });

    }

    /**
     * h5方法调用
     *
     * @param isSuccess 是否成功
     * @param callBean  回调参数
     */
    private void h5CallMethod(boolean isSuccess, H5FaceOcrCallBean callBean) {
        String json = ConvertUtil.toJsonString(callBean);
        // The bean's JSON is placed directly as the call's argument, so the page gets an object
        // literal such as wbFaceOcrFail({...}).
        String methodName = isSuccess ? "wbFaceOcrSuccess" : "wbFaceOcrFail";
        request.getWebViewPage().getWebView()
                .loadUrl("javascript:" + methodName + "(" + json + ")");
    }

    /**
     * 获取识别类型
     *
     * @param mode 识别方式
     */
    private WbCloudOcrSDK.WBOCRTYPEMODE getSDKType(String mode) {
        // Normal is the default, so "OCR_IDCARD" and any mode not listed below both use it.
        WbCloudOcrSDK.WBOCRTYPEMODE sdkType = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal;
        switch (mode) {
            case "OCR_IDCARD_FRONT":
                sdkType = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide;
                break;
            case "OCR_IDCARD_BACK":
                sdkType = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide;
                break;
            case "OCR_BANK":
                sdkType = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBankSide;
                break;
        }
        return sdkType;
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "/h5/faceOcr";
    }
}
