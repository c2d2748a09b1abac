package com.common.repository.http.param.cc.afund;

/**
 * One option of a dynamic fund field (the server sends them with error code 1 or 2).
 */
public class DynamicParamsBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
