/*
 * Requests a signature from the app server for a given mode and reports it through a WBCallBack. A
 * response counts as success only when its sign is non-empty and not the text "null"; a null body,
 * an HTTP failure or a bad sign all lead to onFail. The callback lives in a field, so each
 * startSign call replaces the one that earlier pending requests will answer to.
 */
package com.module.cc.person_info.ocr.webank;

import android.text.TextUtils;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.module.cc.person_info.ocr.webank.bean.SignResponse;
import com.module.cc.person_info.ocr.webank.bean.WBSignRequestBean;
import com.webank.normal.tools.WLogger;

/**
 * 签名获取类
 */
public class WBSign {

    /**
     * Mode strings sent in the request; the face helper uses MODE_FACE_LIVENESS.
     */
    public static final String MODE_FACE_LIVENESS = "FACE_LIVENESS";
    public static final String MODE_OCR_IDCARD = "OCR_IDCARD";
    public static final String MODE_OCR_IDCARD_FRONT = "OCR_IDCARD_FRONT";
    public static final String MODE_OCR_IDCARD_BACK = "OCR_IDCARD_BACK";
    public static final String MODE_OCR_BANK = "OCR_BANK";

    private final static String TAG = "WBSign";
    private WBCallBack<SignResponse> signCallBack;
    private Page page;

    public WBSign(Page page) {
        this.page = page;
    }

    public void startSign(String model, WBCallBack<SignResponse> result
    ) {
        signCallBack = result;
        WBSignRequestBean wbSignRequestBean = new WBSignRequestBean();
        wbSignRequestBean.setMode(model);
        HttpApi.app().getWBOcrFaceSign(page, wbSignRequestBean, new HttpCallback<SignResponse>() {
            @Override
            public void onSuccess(int code, String message, SignResponse response) {
                // A success status with no body is still a failure and is passed on with the
                // server's code.
                if (response != null) {
                    processBody(response);
                } else {
                    requestError(code, "get response is null");
                }
            }

            @Override
            public void onFailed(HttpError error) {
                requestError(error.getErrCode(), error.getErrMessage());
            }
        });
    }

    private void requestError(int errorCode, String message) {
        WLogger.d(TAG, "签名请求失败:code=" + errorCode + ",message=" + message);
        onSginFail();
    }

    private void processBody(SignResponse body) {
        // Rejects both an empty sign and the literal string "null".
        if (!TextUtils.isEmpty(body.sign) && !"null".equals(body.sign)) {
            WLogger.d(TAG, "签名请求成功");
            if (signCallBack != null) {
                signCallBack.onSuccess(body);
            }
        } else {
            // Code 0 marks a bad sign, as opposed to a code coming from an HTTP error.
            requestError(0, "sign is null.");
        }
    }


    private void onSginFail() {
        if (signCallBack != null) {
            signCallBack.onFail();
        }
    }
}
