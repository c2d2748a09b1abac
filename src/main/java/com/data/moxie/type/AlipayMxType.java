package com.data.moxie.type;

/**
 * The user's Alipay account data.
 */
public class AlipayMxType extends MxType {

    @Override
    public String getFunction() {
        return "alipay";
    }
}
