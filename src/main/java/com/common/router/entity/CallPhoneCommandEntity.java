/*
 * Command payload holding one string field, tele, exposed through a plain getter and setter.
 */
package com.common.router.entity;

import com.common.router.CommandEntity;

/**
 * 调用电话实体
 */
public class CallPhoneCommandEntity extends CommandEntity {

    private String tele;

    public String getTele() {
        return tele;
    }

    public void setTele(String tele) {
        this.tele = tele;
    }
}
