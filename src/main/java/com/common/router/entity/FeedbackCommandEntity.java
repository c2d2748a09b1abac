package com.common.router.entity;

import com.common.router.CommandEntity;

/**
 * 投诉指令实体
 */
public class FeedbackCommandEntity extends CommandEntity {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
