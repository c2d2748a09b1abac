/*
 * Extends StyleBean with a list of MyServeBean entries plus a key and a redhot_timestamp string,
 * all stored as given with no added logic.
 */
package com.galvovo.mcc.repository.http.entity.user;

import com.common.repository.http.entity.base.StyleBean;

import java.util.List;

public class MoreItemStyleBean extends StyleBean {
    private List<MyServeBean> myServe;
    /**
     * MyServeBean carries its own key and redhot_timestamp, and nothing keeps these and the list
     * entries' values in step.
     */
    private String key;
    private String redhot_timestamp;

    public List<MyServeBean> getMyServe() {
        return myServe;
    }

    public void setMyServe(List<MyServeBean> myServe) {
        this.myServe = myServe;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRedhot_timestamp() {
        return redhot_timestamp;
    }

    public void setRedhot_timestamp(String redhot_timestamp) {
        this.redhot_timestamp = redhot_timestamp;
    }
}
