// Stand-in for the WeBank face verification SDK (not served): there is no face service, so init
// answers the login listener with a failure, and a started verification finishes as cancelled.
// Both answers come later on the main thread.
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {

    private static final String TAG = "WbCloudFaceVerifySdk";
    private static WbCloudFaceVerifySdk instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private WbCloudFaceVerifySdk() {
    }

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    /** data carries the InputData under "inputData" plus the page options. */
    public void init(Context context, Bundle data, final WbCloudFaceVeirfyLoginListner listener) {
        Log.d(TAG, "init " + data.getSerializable("inputData"));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainLoginNetwork", "-1",
                        "刷脸服务不可用", "no WeBank face service"));
            }
        });
    }

    public void startWbFaceVeirifySdk(Context context, final WbCloudFaceVeirfyResultListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(new WbFaceVerifyResult(false, new WbFaceError(
                        "WBFaceErrorDomainNativeProcess", "-2", "用户取消", "no WeBank face service")));
            }
        });
    }

    /** Who is verified and the signed order the verification belongs to. */
    public static class InputData implements Serializable {
        private final String name;
        private final String idType;
        private final String idNo;
        private final String orderNo;
        private final String clientIp;
        private final String gps;
        private final String appId;
        private final String version;
        private final String nonce;
        private final String userId;
        private final String sign;
        private final FaceVerifyStatus.Mode mode;
        private final String keyLicence;

        public InputData(String name, String idType, String idNo, String orderNo, String clientIp,
                         String gps, String appId, String version, String nonce, String userId,
                         String sign, FaceVerifyStatus.Mode mode, String keyLicence) {
            this.name = name;
            this.idType = idType;
            this.idNo = idNo;
            this.orderNo = orderNo;
            this.clientIp = clientIp;
            this.gps = gps;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.keyLicence = keyLicence;
        }

        @Override
        public String toString() {
            return "InputData{orderNo=" + orderNo + ", appId=" + appId + ", userId=" + userId
                    + ", mode=" + mode + ", idType=" + idType + "}";
        }
    }
}
