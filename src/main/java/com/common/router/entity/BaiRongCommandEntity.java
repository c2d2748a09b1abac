/*
 * Command payload carrying a single integer, baiRongType, read and written through plain
 * accessors.
 */
package com.common.router.entity;

import com.common.router.CommandEntity;

public class BaiRongCommandEntity extends CommandEntity {

    private int baiRongType;

    public int getBaiRongType() {
        return baiRongType;
    }

    public void setBaiRongType(int baiRongType) {
        this.baiRongType = baiRongType;
    }
}
