package com.common.router.entity;

import com.common.router.CommandEntity;

/**
 * 上传还款凭证指令实体
 */
public class UploadRepaymentVoucherCommandEntity extends CommandEntity {
    private String object_id;

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }
}
