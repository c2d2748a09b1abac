package com.base.bi;

/**
 * BI description of one registered page: its fixed id and title, plus the times it was first
 * shown and last hidden (epoch ms, 0 until set).
 */
public abstract class BiPageInfo {

    private long inTime;
    private long outTime;

    public abstract String pageId();

    public abstract String pageTitle();

    public long getInTime() {
        return inTime;
    }

    public void setInTime(long inTime) {
        this.inTime = inTime;
    }

    public long getOutTime() {
        return outTime;
    }

    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }
}
