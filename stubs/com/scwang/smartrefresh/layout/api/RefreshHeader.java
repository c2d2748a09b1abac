// Stand-in for SmartRefreshLayout 1.x (not served): a header shown above the content while
// pulling down and refreshing. getView() is the view the layout adds; onStateChanged lets the
// header show the state (optional).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    View getView();

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
