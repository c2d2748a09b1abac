package com.common.events;

import com.common.repository.http.entity.app.UpdateBean;

/**
 * Asks the main page and its fragments to reload. type follows RefreshUIEvent (0 login,
 * 1 logout, 2 loan/repay done); a plain one follows a config load. updateBean, when set, is a
 * version update to offer.
 */
public class FragmentRefreshEvent {

    private int type;
    private UpdateBean updateBean;

    public FragmentRefreshEvent() {
    }

    public FragmentRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public UpdateBean getUpdateBean() {
        return updateBean;
    }

    public void setUpdateBean(UpdateBean updateBean) {
        this.updateBean = updateBean;
    }
}
