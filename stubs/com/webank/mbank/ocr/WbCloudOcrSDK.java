// Stand-in for the WeBank OCR SDK (not served): there is no OCR service, so init answers the
// login listener with a failure and a started scan finishes as cancelled, later on the main
// thread. The results stay empty.
package com.webank.mbank.ocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.webank.mbank.ocr.net.EXBankCardResult;
import com.webank.mbank.ocr.net.EXIDCardResult;

import java.io.Serializable;

public class WbCloudOcrSDK {

    private static final String TAG = "WbCloudOcrSDK";
    private static WbCloudOcrSDK instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EXIDCardResult resultReturn = new EXIDCardResult();
    private final EXBankCardResult bankCardResult = new EXBankCardResult();

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal,
        WBOCRSDKTypeFrontSide,
        WBOCRSDKTypeBackSide,
        WBOCRSDKTypeBankSide
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    /** The signed order a scan belongs to; passed to init under "inputData". */
    public static class InputData implements Serializable {
        private final String orderNo;
        private final String appId;
        private final String version;
        private final String nonce;
        private final String userId;
        private final String sign;
        private final String clientIp;
        private final String gps;

        public InputData(String orderNo, String appId, String version, String nonce, String userId, String sign,
                         String clientIp, String gps) {
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.clientIp = clientIp;
            this.gps = gps;
        }

        @Override
        public String toString() {
            return "InputData{orderNo=" + orderNo + ", appId=" + appId + ", userId=" + userId + "}";
        }
    }

    private WbCloudOcrSDK() {
    }

    public static synchronized WbCloudOcrSDK getInstance() {
        if (instance == null) {
            instance = new WbCloudOcrSDK();
        }
        return instance;
    }

    public void init(Context context, Bundle data, final OcrLoginListener listener) {
        Log.d(TAG, "init " + data.getSerializable("inputData"));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFailed("-1", "OCR服务不可用");
            }
        });
    }

    public void startActivityForOcr(Context context, final IDCardScanResultListener listener, WBOCRTYPEMODE type) {
        Log.d(TAG, "startActivityForOcr " + type);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish("-2", "用户取消");
            }
        });
    }

    public EXIDCardResult getResultReturn() {
        return resultReturn;
    }

    public EXBankCardResult getBankCardResult() {
        return bankCardResult;
    }
}
