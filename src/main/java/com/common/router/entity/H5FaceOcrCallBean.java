package com.common.router.entity;

/**
 * Result handed to the page's wbFaceOcrSuccess / wbFaceOcrFail as JSON.
 */
public class H5FaceOcrCallBean {
    public String mode;
    public String errorMsg;
    public String userId;
    public String orderNo;
    public String sign;
    public String ocrId;
    public String bankcardNo;
    public String name;
    public String sex;
    public String nation;
    public String birth;
    public String address;
    public String cardNum;
    public String office;
    public String validDate;
}
