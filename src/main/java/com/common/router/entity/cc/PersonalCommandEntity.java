package com.common.router.entity.cc;

import com.common.router.CommandEntity;

/**
 * 个人信息: extParams is the partner's parameters (a query string), for the open platform.
 */
public class PersonalCommandEntity extends CommandEntity {
    private String extParams;

    public String getExtParams() {
        return extParams;
    }

    public void setExtParams(String extParams) {
        this.extParams = extParams;
    }
}
