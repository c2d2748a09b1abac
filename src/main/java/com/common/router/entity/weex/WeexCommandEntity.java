package com.common.router.entity.weex;

import com.common.router.CommandEntity;

/**
 * 打开weex页面
 */
public class WeexCommandEntity extends CommandEntity {
    private String url;
    private boolean debugEnter;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDebugEnter() {
        return debugEnter;
    }

    public void setDebugEnter(boolean debugEnter) {
        this.debugEnter = debugEnter;
    }
}
