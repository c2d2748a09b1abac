/*
 * One tab header of the message centre as returned by the server: a type code, a title, a
 * timestamp key with its text, and whether to show a red dot.
 */
package com.common.repository.http.entity.app;

public class MessageTabItemResponseBean {
    private int type;
    private String title;
    /**
     * timestampKey and timestampStr are stored separately; this class neither parses nor compares
     * them.
     */
    private String timestampKey;
    private String timestampStr;
    private boolean showRedDot;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimestampKey() {
        return timestampKey;
    }

    public void setTimestampKey(String timestampKey) {
        this.timestampKey = timestampKey;
    }

    public String getTimestampStr() {
        return timestampStr;
    }

    public void setTimestampStr(String timestampStr) {
        this.timestampStr = timestampStr;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }
}
