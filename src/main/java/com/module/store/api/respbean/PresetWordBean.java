/*
 * Search-box preset word: the text to show and the jump string for it, both stored and returned as
 * set.
 */
package com.module.store.api.respbean;

import java.io.Serializable;

/**
 * 搜索框预置词
 */
public class PresetWordBean implements Serializable {
    private String name;
    private String jump;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
