package com.common.router.entity;

import com.common.router.CommandEntity;

/**
 * 打开网页的指令实体
 */
public class UrlCommandEntity extends CommandEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
