/*
 * Gets a sign from the server for the scan mode, logs in to the WeBank OCR SDK with it, and then
 * starts the SDK's scan screen. The callback fires once per run: onFail if the sign or the login
 * fails or the scan ends with a non-zero code, and onSuccess otherwise. orderNo and userid come
 * from the latest sign, so read them only after onSuccess.
 */
package com.module.cc.person_info.ocr.webank;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.framework.page.Page;
import com.module.cc.person_info.ocr.webank.bean.SignResponse;
import com.webank.mbank.ocr.WbCloudOcrSDK;

/**
 * Requests a sign for the OCR mode, then runs the WeBank OCR SDK (ID card front or back, or bank
 * card) and reports one result through the callback: the SDK, whose last result the caller reads.
 * Each run overwrites orderNo and userid.
 */
public class WBOcrHelper {
    private static final String TAG = "WBOcrHelper";
    /**
     * Result code of a finished scan.
     */
    private static final String RESULT_SUCCESS = "0";

    /**
     * This is the page's context, used for SDK login, the scan screen and the login failure toast.
     */
    private Context context;
    private WBSign wbSign;
    private String orderNo;
    private String userid;

    public WBOcrHelper(Page page) {
        this.context = page.context();
        wbSign = new WBSign(page);
    }

    /**
     * This is the only entry point: the scan starts only after the sign request succeeds, and a
     * failed sign goes straight to onFail.
     */
    public void startOcr(final WbCloudOcrSDK.WBOCRTYPEMODE type, final WBCallBack<WbCloudOcrSDK> resultCallback) {
        wbSign.startSign(getSignMode(type), new WBCallBack<SignResponse>() {
            @Override
            public void onSuccess(SignResponse data) {
                startOcr(type, data, resultCallback);
            }

            @Override
            public void onFail() {
                resultCallback.onFail();
            }
        });
    }

    private void startOcr(final WbCloudOcrSDK.WBOCRTYPEMODE type, SignResponse signResponse, final WBCallBack<WbCloudOcrSDK> resultCallback) {
        // These are saved before SDK login, so after a failed login or scan they still hold this
        // run's sign values.
        userid = signResponse.userId;
        orderNo = signResponse.orderNo;
        Bundle data = new Bundle();
        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(signResponse.orderNo, signResponse.appId,
                WBConfig.WB_VERSION, signResponse.nonce, signResponse.userId, signResponse.sign,
                "ip=xxx.xxx.xxx.xxx", "lgt=xxx,xxx;lat=xxx.xxx");
        // The SDK reads its settings from this Bundle by key: the login data, title bar colour and
        // text, and watermark.
        data.putSerializable("inputData", inputData);
        data.putString("title_bar_color", WBConfig.OCR_TITLE_COLOR);
        data.putString("title_bar_content", WBConfig.OCR_TITLE_NAME);
        data.putString("watermark_content", WBConfig.OCR_MASK_TEXT);

        WbCloudOcrSDK.getInstance().init(context, data, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {
                // The scan screen opens only after a successful login with this sign.
                WbCloudOcrSDK.getInstance().startActivityForOcr(context, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void onFinish(String resultCode, String resultMsg) {
                        // Only the code "0" counts as a finished scan; any other code is logged
                        // and reported as failure.
                        if (RESULT_SUCCESS.equals(resultCode)) {
                            // The SDK singleton is passed on, and the caller reads the scan result
                            // from it.
                            resultCallback.onSuccess(WbCloudOcrSDK.getInstance());
                        } else {
                            Log.d(TAG, "识别失败！code=" + resultCode + ", msg=" + resultMsg);
                            resultCallback.onFail();
                        }
                    }
                }, type);
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                Log.d(TAG, "登录OCR sdk失败！code=" + errorCode + ", msg=" + errorMsg);
                // A failed login is shown to the user as well as reported.
                Toast.makeText(context, "登录OCR sdk失败！" + errorMsg, Toast.LENGTH_SHORT).show();
                resultCallback.onFail();
            }
        });
    }

    /**
     * The sign mode that matches the scan type (WBSign.MODE_*).
     */
    private String getSignMode(WbCloudOcrSDK.WBOCRTYPEMODE type) {
        // Each scan type maps to its own sign mode. Any other type falls back to the plain ID card
        // mode.
        if (type == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide) {
            return WBSign.MODE_OCR_IDCARD_FRONT;
        } else if (type == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide) {
            return WBSign.MODE_OCR_IDCARD_BACK;
        } else if (type == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBankSide) {
            return WBSign.MODE_OCR_BANK;
        }
        return WBSign.MODE_OCR_IDCARD;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUserid() {
        return userid;
    }
}
