/*
 * Pairs an int type code with a display name for one relation choice; type reads as 0 until set.
 */
package com.common.repository.http.entity.cc.contact;

public class RelationBean {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
