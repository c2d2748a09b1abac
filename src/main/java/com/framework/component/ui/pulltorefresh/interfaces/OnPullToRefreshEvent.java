package com.framework.component.ui.pulltorefresh.interfaces;

/**
 * Listener of PullToRefreshListView: a pull-down refresh, or loading the next page at the list's end.
 */
public interface OnPullToRefreshEvent {

    void onPullDownRefresh();

    void onPullUpLoad();
}
