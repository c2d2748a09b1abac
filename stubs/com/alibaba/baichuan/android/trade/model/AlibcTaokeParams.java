// Stand-in for Baichuan's affiliate (Taoke) parameters (not served).
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {
    private final String pid;
    private final String unionId;
    private final String subPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }

    @Override
    public String toString() {
        return "AlibcTaokeParams{" + pid + ", " + unionId + ", " + subPid + "}";
    }
}
