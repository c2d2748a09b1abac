package com.common.router.entity;

import com.common.router.CommandEntity;

/**
 * H5人脸识别/OCR指令实体, mode: FACE_LIVENESS, OCR_IDCARD, OCR_IDCARD_FRONT, OCR_IDCARD_BACK, OCR_BANK
 */
public class H5FaceOcrCommandEntity extends CommandEntity {
    private String mode;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
