// Stand-in for the WeBank OCR SDK's bank-card result (not served): the recognised fields.
package com.webank.mbank.ocr.net;

public class EXBankCardResult {
    public String orderNo;
    public String ocrId;
    public String bankcardNo;
}
