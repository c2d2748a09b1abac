/*
 * Request body carrying a single tab id, which stays null unless set.
 */
package com.module.store.api.requbean;

import com.common.repository.http.param.BaseRequestBean;

public class IndexTabRequestBean extends BaseRequestBean {
    private String tabId;

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }
}
