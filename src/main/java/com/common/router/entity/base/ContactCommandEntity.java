package com.common.router.entity.base;

import com.common.router.CommandEntity;

/**
 * 选择通讯录联系人, callback为H5回调方法名
 */
public class ContactCommandEntity extends CommandEntity {
    private String callback;

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
