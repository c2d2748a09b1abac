package com.common.repository.data;

/**
 * One shown pop-up kept in SPApi.app().getHomePopInfos(): its pop type and the unique id of the
 * last one of that type shown.
 */
public class PagePopStorage {

    private int type;
    private String uid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
