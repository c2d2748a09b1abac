// Stand-in for the WeBank face SDK's verification result (not served).
package com.webank.facelight.contants;

public class WbFaceVerifyResult {
    private final boolean success;
    private final WbFaceError error;
    private String sign;
    private String liveRate;
    private String similarity;
    private String userImageString;

    public WbFaceVerifyResult(boolean success, WbFaceError error) {
        this.success = success;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public WbFaceError getError() {
        return error;
    }

    public String getSign() {
        return sign;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    /** The captured face as a base64 image. */
    public String getUserImageString() {
        return userImageString;
    }
}
