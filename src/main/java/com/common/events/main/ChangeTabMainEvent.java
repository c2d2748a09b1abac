package com.common.events.main;

import com.common.events.UIBaseEvent;

/**
 * Selects the main page's tab with this tag.
 */
public class ChangeTabMainEvent extends UIBaseEvent {

    private final int tab;

    public ChangeTabMainEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
