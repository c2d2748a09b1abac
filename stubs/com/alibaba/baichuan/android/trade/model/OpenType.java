// Stand-in for Baichuan's open type (not served): how a trade page would be opened.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    H5
}
