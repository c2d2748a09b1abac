/*
 * Command payload with one string, is_help, which stays null until its setter is called.
 */
package com.common.router.entity;

import com.common.router.CommandEntity;

/**
 * QQ指令实体
 */
public class QQCommandEntity extends CommandEntity {

    private String is_help;//是否是咨询客服

    public String getIs_help() {
        return is_help;
    }

    public void setIs_help(String is_help) {
        this.is_help = is_help;
    }
}
