// Stand-in for Weex's HTTP response (not served): status as text, raw body, and error details.
package com.taobao.weex.common;

public class WXResponse {
    public String statusCode;
    public byte[] originalData;
    public String errorCode;
    public String errorMsg;
}
