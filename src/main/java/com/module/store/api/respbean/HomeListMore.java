/*
 * Title and jump string for a home section's "more" link, stored and returned unchanged;
 * Serializable so it can travel with other serialized beans.
 */
package com.module.store.api.respbean;

import java.io.Serializable;

/**
 * 首页模块的"更多"
 */
public class HomeListMore implements Serializable {
    private String title;
    private String jump;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
