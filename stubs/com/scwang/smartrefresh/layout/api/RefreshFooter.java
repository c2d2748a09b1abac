// Stand-in for SmartRefreshLayout 1.x (not served): a footer shown below the content while
// pulling up and loading more. getView() is the view the layout adds; onStateChanged lets the
// footer show the state (optional).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
