package com.module.cc.person_info.ocr.webank.bean;

/**
 * 微众签名结果, read through its public fields (fastjson fills them by name).
 */
public class SignResponse {
    public String sign;
    public String appId;
    public String nonce;
    public String orderNo;
    public String userId;
    public String keyLicence;
}
