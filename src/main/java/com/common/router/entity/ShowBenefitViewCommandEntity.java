/*
 * Command payload wrapping a single RedPackageBean item; the getter returns the stored object
 * itself, so changes made through it show in this entity.
 */
package com.common.router.entity;

import com.common.repository.http.entity.notice.RedPackageBean;
import com.common.router.CommandEntity;

/**
 * 展示红包福利视图的指令实体
 */
public class ShowBenefitViewCommandEntity extends CommandEntity {

    private RedPackageBean item;

    public RedPackageBean getItem() {
        return item;
    }

    public void setItem(RedPackageBean item) {
        this.item = item;
    }
}
