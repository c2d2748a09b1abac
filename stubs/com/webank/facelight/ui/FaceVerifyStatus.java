// Stand-in for the WeBank face SDK's status holder (not served): the liveness mode asked for.
package com.webank.facelight.ui;

public class FaceVerifyStatus {
    public enum Mode {
        REFLECTION
    }
}
