/*
 * One sort tag: a type that picks whether the single key or the keys list applies, a display name,
 * and UI state for selection and tab position. Which of key and keys is filled depends on type,
 * and the other may be null.
 */
package com.module.store.api.respbean;

import java.util.List;

/**
 * 排序标签; type 0 normal (one key), 1 price (keys ascending/descending).
 */
public class SortTagsBean {
    private int type;
    private String name;
    private String key;
    private List<String> keys;
    /**
     * A boolean defaults to false, so a freshly built tag starts unselected until setSelect(true).
     */
    private boolean select;
    /**
     * Defaults to 0 when never set.
     */
    private int tabIndex;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
