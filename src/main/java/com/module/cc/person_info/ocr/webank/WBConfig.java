/*
 * Holds fixed values fed into the face-verification and ID-card OCR SDK setup: SDK version, ID
 * type code, licence key, and OCR screen title, color and mask text.
 */
package com.module.cc.person_info.ocr.webank;

public class WBConfig {

    public final static String WB_VERSION = "1.0.0";

    public final static String FACE_ID_TYPE = "01";

    public static final String OCR_TITLE_NAME = "身份证识别";

    public static final String OCR_TITLE_COLOR = "#FFFFFF";

    public static final String OCR_MASK_TEXT = "仅供本次业务使用";

    public static final String keyLicence = "YOUR_KEY_LICENCE";
}
