/*
 * Holds one login option as a mutable bean: four text fields plus a list of AFFieldResponseBean
 * entries, each with a getter that returns the stored value and a setter that replaces it without
 * checks. Because the class implements Serializable, serializing it also requires the elements in
 * field to be serializable.
 */
package com.common.repository.http.entity.cc.afund;

import java.io.Serializable;
import java.util.List;

/**
 * 公积金登录方式
 */
public class AFLoginInfoResponseBean implements Serializable {
    private String desc;
    /**
     * sort is kept as a String, so ordering by it compares text unless it is parsed first; as text
     * "10" comes before "9".
     */
    private String sort;
    private String type;
    private String website;
    /**
     * Stays null until setField is called; getField returns this same list, so changes made
     * through it show up here.
     */
    private List<AFFieldResponseBean> field;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public List<AFFieldResponseBean> getField() {
        return field;
    }

    public void setField(List<AFFieldResponseBean> field) {
        this.field = field;
    }
}
