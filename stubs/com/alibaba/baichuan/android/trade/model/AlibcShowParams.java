// Stand-in for Baichuan's page display options (not served).
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private final OpenType openType;
    private final boolean showTitleBar;

    public AlibcShowParams(OpenType openType, boolean showTitleBar) {
        this.openType = openType;
        this.showTitleBar = showTitleBar;
    }

    @Override
    public String toString() {
        return "AlibcShowParams{" + openType + ", titleBar=" + showTitleBar + "}";
    }
}
