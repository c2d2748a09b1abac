/*
 * Holds two emergency contacts side by side, each as a name, a mobile, a selected relation code
 * and a list of RelationBean choices, plus a special flag and a url. The lineal_* and other_*
 * groups have the same shape and are set independently. Nothing links a selected int to its list,
 * so any matching of lineal_relation or other_relation against RelationBean.type values is left to
 * the caller.
 */
package com.common.repository.http.entity.cc.contact;

import java.util.List;

/**
 * 紧急联系人: lineal = 直系亲属, other = 其他联系人.
 */
public class MyRelationBean {
    private String lineal_name;
    private String lineal_mobile;
    /**
     * The selected relation is stored as an int; it reads as 0 when never set, which cannot be
     * told apart from an explicit 0 code.
     */
    private int lineal_relation;
    /**
     * RelationBean choices for the lineal contact; null until set and returned as the same
     * reference.
     */
    private List<RelationBean> lineal_list;
    private String other_name;
    private String other_mobile;
    private int other_relation;
    private List<RelationBean> other_list;
    private int special;//1 资料补充完成后打开 url
    /**
     * Read together with special, whose note ties opening this url to the value 1; stored as
     * given, possibly null.
     */
    private String url;

    public String getLineal_name() {
        return lineal_name;
    }

    public void setLineal_name(String lineal_name) {
        this.lineal_name = lineal_name;
    }

    public String getLineal_mobile() {
        return lineal_mobile;
    }

    public void setLineal_mobile(String lineal_mobile) {
        this.lineal_mobile = lineal_mobile;
    }

    public int getLineal_relation() {
        return lineal_relation;
    }

    public void setLineal_relation(int lineal_relation) {
        this.lineal_relation = lineal_relation;
    }

    public List<RelationBean> getLineal_list() {
        return lineal_list;
    }

    public void setLineal_list(List<RelationBean> lineal_list) {
        this.lineal_list = lineal_list;
    }

    public String getOther_name() {
        return other_name;
    }

    public void setOther_name(String other_name) {
        this.other_name = other_name;
    }

    public String getOther_mobile() {
        return other_mobile;
    }

    public void setOther_mobile(String other_mobile) {
        this.other_mobile = other_mobile;
    }

    public int getOther_relation() {
        return other_relation;
    }

    public void setOther_relation(int other_relation) {
        this.other_relation = other_relation;
    }

    public List<RelationBean> getOther_list() {
        return other_list;
    }

    public void setOther_list(List<RelationBean> other_list) {
        this.other_list = other_list;
    }

    public int getSpecial() {
        return special;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
