package com.common.router.entity.store.pay;

import com.common.router.CommandEntity;

/**
 * 微信支付, 作为Serializable传给WXPayEntryActivity
 */
public class WxPayCommandEntity extends CommandEntity {
    private String partnerid;
    private String prepayid;
    private String packagestr;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String callback;
    private String passthroughData;

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackagestr() {
        return packagestr;
    }

    public void setPackagestr(String packagestr) {
        this.packagestr = packagestr;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getPassthroughData() {
        return passthroughData;
    }

    public void setPassthroughData(String passthroughData) {
        this.passthroughData = passthroughData;
    }
}
