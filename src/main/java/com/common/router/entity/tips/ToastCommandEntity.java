package com.common.router.entity.tips;

import com.common.router.CommandEntity;

public class ToastCommandEntity extends CommandEntity {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
