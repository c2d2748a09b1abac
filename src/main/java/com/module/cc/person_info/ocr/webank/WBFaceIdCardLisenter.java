/*
 * Receives a captured image's location on success, or a failure signal.
 */
package com.module.cc.person_info.ocr.webank;

public interface WBFaceIdCardLisenter {
    void onSuccess(String fileUrl);

    void onFail();
}
