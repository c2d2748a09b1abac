package com.common.router.entity;

import com.common.router.CommandEntity;

/**
 * 切换首页tab的指令实体
 */
public class MainViewCommandEntity extends CommandEntity {
    private int tag;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
