package com.common.repository.http.entity.cc.afund;

import java.io.Serializable;

/**
 * 公积金登录表单的一个字段; grab 0 static field, else dynamic (shown after the server asks for it).
 */
public class AFFieldResponseBean implements Serializable {
    private String code;
    private String name;
    private String type;//text, password, select
    private int grab;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getGrab() {
        return grab;
    }

    public void setGrab(int grab) {
        this.grab = grab;
    }
}
