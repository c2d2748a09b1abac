// Stand-in for Baichuan's trade result (not served): what a finished trade reports.
package com.alibaba.baichuan.android.trade.model;

public class TradeResult {
    public ResultType resultType;
    public AlibcPayResult payResult;
}
