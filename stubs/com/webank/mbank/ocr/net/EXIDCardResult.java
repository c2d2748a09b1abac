// Stand-in for the WeBank OCR SDK's ID-card result (not served): the recognised fields.
package com.webank.mbank.ocr.net;

public class EXIDCardResult {
    public String orderNo;
    public String sign;
    public String ocrId;
    public String name;
    public String sex;
    public String nation;
    public String birth;
    public String address;
    public String cardNum;
    public String office;
    public String validDate;
    public String frontFullImageSrc;
    public String backFullImageSrc;
}
