package com.common.events;

/**
 * Asks pages to refresh. type: 0 login/register, 1 logout, 2 loan/repay done, 4 pay password
 * set (message = password), 5 login password reset, 7/8 reload the tab bar after login/logout,
 * 9 cart, 10 collection, 11 browse history, 12 back to the first tab.
 */
public class RefreshUIEvent extends UIBaseEvent {

    private final int type;
    /**
     * 6 with type 0: open the certification centre to raise the limit.
     */
    private int gotoLiftquota;

    public RefreshUIEvent(int type) {
        this.type = type;
    }

    public RefreshUIEvent(int type, int gotoLiftquota) {
        this.type = type;
        this.gotoLiftquota = gotoLiftquota;
    }

    protected RefreshUIEvent(int type, String action, String message) {
        super(action, message);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getGotoLiftquota() {
        return gotoLiftquota;
    }
}
