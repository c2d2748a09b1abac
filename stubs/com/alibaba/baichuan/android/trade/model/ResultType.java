// Stand-in for Baichuan's trade result kinds (not served).
package com.alibaba.baichuan.android.trade.model;

public enum ResultType {
    TYPECART,
    TYPEPAY
}
